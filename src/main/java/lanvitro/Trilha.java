/*
 * Builds the logical board: squares at indices 1 to 10, each tied to one of ten survival
 * questions, plus a dice. criaPocicoes creates the questions and then fills each square through
 * escolhePergunta, which marks each question used as it hands it out and, for codes 11 and 12,
 * sets the shared sorte field that later squares are built with. Controller reads posicoes, dado
 * and both players directly.
 */
package lanvitro;

import java.util.Arrays;

public class Trilha {

    Posicao posicoes[] = new Posicao[11]; // Essa é a trilha em si. Posição [0] nao existe, peões começam na posição [1]
    Jogador jogador1; //jogador1
    Jogador jogador2; //jogador2
    int sorte; //identificar se é campo de sorte ou azar. 1 == sorte. 2 == azar
    Dado dado;
    int perguntas[] = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}; //1 a 12 determina qual pergunta, sendo 11 sorte e 12 azar
    /**
     * The ten questions; escolhePergunta hands each out once by setting its usada flag.
     */
    Pergunta p1;
    Pergunta p2;
    Pergunta p3;
    Pergunta p4;
    Pergunta p5;
    Pergunta p6;
    Pergunta p7;
    Pergunta p8;
    Pergunta p9;
    Pergunta p10;

    /**
     * Squares are built before the dice; Controller creates one Trilha per match in iniciaTrilha.
     */
    public Trilha(Jogador jogador1, Jogador jogador2) {
        this.jogador1 = jogador1;
        this.jogador2 = jogador2;
        criaPocicoes();
        dado = new Dado();
    }

    public Jogador getJogador1() {
        return jogador1;
    }

    public void setJogador1(Jogador jogador1) {
        this.jogador1 = jogador1;
    }

    public Jogador getJogador2() {
        return jogador2;
    }

    public void setJogador2(Jogador jogador2) {
        this.jogador2 = jogador2;
    }

    /**
     * Must run before any square is built, since escolhePergunta reads p1 to p10 and their usada
     * flags; a second call replaces all ten questions but leaves sorte as it was.
     */
    public void criaPocicoes() {
        p1 = new Pergunta("Quanto tempo você pode sobreviver sem água?", "1 dia", "5 dias", "7 dias", "3 dias");
        p2 = new Pergunta("Quanto tempo você pode sobreviver sem comida?", "7 semanas", "3 semanas", "5 semanas", "1 semana");
        p3 = new Pergunta("Qual a cor de frutas silvestres que quase sempre são tóxicas?", "Roxo", "Branco", "Vermelho", "Verde");
        p4 = new Pergunta("Qual é a melhor coisa para se queimar em uma fogueira?", "Madeira seca", "Madeira verde", "Folhas", "Esterco seco");
        p5 = new Pergunta("Qual é a melhor fonte de água que se pode encontrar?", "Córrego", "Lago", "Oceano", "Nascente");
        p6 = new Pergunta("Qual deve ser a primeira coisa a garantir?", "Comida", "Abrigo", "Fogo", "Água");
        p7 = new Pergunta("Qual é a principal regra a se lembrar quando você se encontra em um cenário de sobrevivência?", "Começar a correr", "Gritar por ajuda", "Ficar Imóvel", "Não entre em pânico");
        p8 = new Pergunta("Qual é o principal fator de higiene que você precisa manter em uma situação de sobrevivência a longo prazo?", "Lavar o cabelo", "Lavar o rosto", "Lavar as mãos", "Escovar os dentes");
        p9 = new Pergunta("Se você vê um helicóptero ou avião no ar e você quer ser resgatado, o que você não deve fazer?", "Ondas", "Corra", "Ascenda uma fogueira", "Coloque os braços para cima em um \"y\" ");
        p10 = new Pergunta("Qual é a melhor maneira de construir um abrigo?", "Construir um abrigo em um lugar fechado, suspenso a meio metro do chão e com iluminação", "Construir um abrigo em lugar um lugar fechado, sem iluminação e diretamente no chão", "NDA", "Construir um abrigo numa clareira, suspenso a meio metro do chão, e com iluminação");

        //ordena o vetor das perguntas
        Arrays.sort(perguntas);
        //cria as posições no vetor
        for (int i = 1; i < posicoes.length; i++) {
            // sorte is read after escolhePergunta runs, so a marker set there applies to this
            // square and every later one. After sorting, perguntas[i - 1] is i: square i gets
            // question i, and the codes 11 and 12 are left over.
            posicoes[i] = new Posicao(i, escolhePergunta(perguntas[i - 1]), sorte);
        }

    }

    /**
     * Returns question num and marks it used. A used question falls through into the next case, so
     * the next unused one is returned instead; e.g. num 3 with p3 and p4 used returns p5. Falling
     * past case 10, or asking for 11 or 12, sets sorte to 1 or 2 and returns p10; any other number
     * returns p1 without marking it.
     */
    public Pergunta escolhePergunta(int num) {
        switch (num) {
            case 1:
                if (p1.usada) {
                } else {
                    p1.usada = true;
                    return p1;
                }
            case 2:
                if (p2.usada) {
                } else {
                    p2.usada = true;
                    return p2;
                }
            case 3:
                if (p3.usada) {
                } else {
                    p3.usada = true;
                    return p3;
                }
            case 4:
                if (p4.usada) {
                } else {
                    p4.usada = true;
                    return p4;
                }
            case 5:
                if (p5.usada) {
                } else {
                    p5.usada = true;
                    return p5;
                }
            case 6:
                if (p6.usada) {
                } else {
                    p6.usada = true;
                    return p6;
                }
            case 7:
                if (p7.usada) {
                } else {
                    p7.usada = true;
                    return p7;
                }
            case 8:
                if (p8.usada) {
                } else {
                    p8.usada = true;
                    return p8;
                }
            case 9:
                if (p9.usada) {
                } else {
                    p9.usada = true;
                    return p9;
                }
            case 10:
                if (p10.usada) {
                } else {
                    p10.usada = true;
                    return p10;
                }
            // Also reached by falling through from case 10 when p10 is already used.
            case 11:
                sorte = 1;
                return p10;
            case 12:
                sorte = 2;
                return p10;
            default:
                return p1;
        }
    }
}
