package lanvitro;

import java.util.Arrays;

import javax.swing.JOptionPane;

/**
 * One board square, holding a question or a luck (1) or bad-luck (2) marker.
 */
public class Posicao {

    int id; //determina qual posição no vetor é
    int ocupada = 0; // define se posição está ocupada ou vazia
    //ocupada = 0 --> vazia
    //ocupada = 1 --> ocupada
    Pergunta pergunta; //Pergunta atribuida ao campo
    int sorte; //determina se é sorte ou azar
    //sorte == 1 --> Sorte
    //sorte == 2 --> Azar
    //qualquer outro número, e nesse campo vai pergunta

    public Posicao(int id, Pergunta pergunta, int sorte) {
        this.id = id;
        this.pergunta = pergunta;
        this.sorte = sorte;
    }

    public Pergunta getPergunta() {
        return pergunta;
    }

    public void setPergunta(Pergunta pergunta) {
        this.pergunta = pergunta;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOcupada() {
        return ocupada;
    }

    public void setOcupada(int ocupada) {
        this.ocupada = ocupada;
    }

    /**
     * The options are sorted alphabetically so the correct one, listed last, does not always
     * appear last. A closed dialog gives null and counts as wrong. The question is marked used
     * only on a right answer.
     */
    public boolean mostrarPergunta() {  //método para mostrar a pergunta de determinada posição
        Object[] possibilities = {pergunta.alt1, pergunta.alt2, pergunta.alt3, pergunta.altCorreta};
        Arrays.sort(possibilities);
        String s1 = (String) JOptionPane.showInputDialog(
                null,
                pergunta.pergunta, //coloca pergunta na tela
                "Pergunta",
                JOptionPane.PLAIN_MESSAGE,
                null,
                possibilities,
                "Escolha uma opção");
        if ((s1 == pergunta.altCorreta)) {
            JOptionPane.showMessageDialog(null, "Acertou Miseraví");
            pergunta.usada = true;
            return true;
        } else {
            return false;
        }

    }

    public void mostrarSorte() {
        JOptionPane.showMessageDialog(null, "Tirou Sorte, Avance duas casas");
    }

    public void mostrarAzar() {
        JOptionPane.showMessageDialog(null, "Tirou Azar, Retroceda duas casas");
    }

}
