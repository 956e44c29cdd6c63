/*
 * Runs one side of a two-player networked board game: it opens the start screen, connects to the
 * game server, builds the logical board (Trilha) and its window, and moves the local pawn. Shared
 * state is jogadas1 and jogadas2 (the two pawns' squares), vez (whether the local player may move)
 * and mochila1/mochila2 (whether each backpack aid is still unused). A local turn runs alocarPeao
 * and then verificaVencedor, which sends the move over the network; the opponent's move comes back
 * through atualizaTrilha and recebeJogada, which return the turn. conectar must succeed before
 * jogar, because jogar uses jogador1 and the wait screen that conectar creates.
 */
package lanvitro;

import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;

import gui.AtorJogador;
import gui.Inicial;
import gui.TrilhaInterface;
import gui.Wait;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import rede.AtorNetGames;
import rede.RedeJogada;

public class Controller {

    AtorJogador atorJogador;
    Inicial telaInicial;
    TrilhaInterface trilha;
    Wait telaEspera;
    Jogador jogador1;
    Jogador jogador2;
    String servidor;
    boolean conectado;
    int ganhou = 0;
    AtorNetGames netGames;
    /**
     * Local pawn square; values 1 to 10 are drawn on labels c1 to c10, and anything above 10
     * counts as a win in verificaVencedor.
     */
    int jogadas1 = 1;
    /**
     * Opponent pawn square; it starts at 11 because calculaPos draws values 11 to 20 with the
     * second pawn icon.
     */
    int jogadas2 = 11;
    boolean vez = false;
    /**
     * True while this player's backpack aid is unused; alocarPeao clears it once the aid is
     * accepted.
     */
    boolean mochila1 = true;
    boolean mochila2 = true;
    int teste;
    Trilha trilhaLogica;

    public Controller() {
        atorJogador = new AtorJogador(this);
        telaInicial = new Inicial(this, atorJogador);
        telaInicial.setVisible(true);
        netGames = new AtorNetGames(this);
    }

    /**
     * Draws both pawns, clears the win flag and applies the current turn before it hides the wait
     * screen; telaEspera exists only after a successful conectar.
     */
    public void jogar(String nomeAdv) {
        trilha = new TrilhaInterface(this, atorJogador);
        iniciaTrilha(nomeAdv);
        trilha.setVisible(true);
        calculaPos(jogadas1);
        calculaPos(jogadas2);
        ganhou = 0;
        possoJogar();
        telaEspera.setVisible(false);
    }

    public void conectar(String nJogador1) {
        jogador1 = new Jogador(nJogador1, 1);

        // 200 is the only result treated as connected; any other value leaves the start screen
        // open.
        int result = netGames.conectar("venus.inf.ufsc.br", jogador1.getNome());
        if (result == 200) {
            conectado = true;
            System.out.println("Conectouu!!");
            telaInicial.setVisible(false);
            telaEspera = new Wait(this, atorJogador);
            telaEspera.setVisible(true);
        } else {
            System.out.println("Não esta conctado");
        }
    }

    public void setVez(boolean vez) {
        this.vez = vez;
    }

    /**
     * Picks the label by square number: 1 to 10 get the first pawn icon, 11 to 20 the second. 100
     * and 200 draw nothing, and any other value, e.g. 21, opens a message dialog instead.
     */
    public void calculaPos(int j) {
        switch (j) {
            case 1:
                trilha.c1.setIcon(trilha.peao1.getIcon());
                break;
            case 2:
                trilha.c2.setIcon(trilha.peao1.getIcon());
                break;
            case 3:
                trilha.c3.setIcon(trilha.peao1.getIcon());
                break;
            case 4:
                trilha.c4.setIcon(trilha.peao1.getIcon());
                break;
            case 5:
                trilha.c5.setIcon(trilha.peao1.getIcon());
                break;
            case 6:
                trilha.c6.setIcon(trilha.peao1.getIcon());
                break;
            case 7:
                trilha.c7.setIcon(trilha.peao1.getIcon());
                break;
            case 8:
                trilha.c8.setIcon(trilha.peao1.getIcon());
                break;
            case 9:
                trilha.c9.setIcon(trilha.peao1.getIcon());
                break;
            case 10:
                trilha.c10.setIcon(trilha.peao1.getIcon());
                break;
            case 11:
                trilha.c11.setIcon(trilha.peao2.getIcon());
                break;
            case 12:
                trilha.c12.setIcon(trilha.peao2.getIcon());
                break;
            case 13:
                trilha.c13.setIcon(trilha.peao2.getIcon());
                break;
            case 14:
                trilha.c14.setIcon(trilha.peao2.getIcon());
                break;
            case 15:
                trilha.c15.setIcon(trilha.peao2.getIcon());
                break;
            case 16:
                trilha.c16.setIcon(trilha.peao2.getIcon());
                break;
            case 17:
                trilha.c17.setIcon(trilha.peao2.getIcon());
                break;
            case 18:
                trilha.c18.setIcon(trilha.peao2.getIcon());
                break;
            case 19:
                trilha.c19.setIcon(trilha.peao2.getIcon());
                break;
            case 20:
                trilha.c20.setIcon(trilha.peao2.getIcon());
                break;
            case 100:
                break;
            case 200:
                break;
            default:
                JOptionPane.showMessageDialog(trilha, "tem zoeira aqui");
                break;
        }

    }

    public void mostraVez() {
        trilha.setImgVez(vez);
    }

    public void informarVencedor(String nome) {
        JOptionPane.showMessageDialog(trilha, nome + " Ganhou!");
    }

    public void encerrarPartida() {
        try {
            netGames.encerrarPartida();
        } catch (NaoJogandoException ex) {
            Logger.getLogger(Controller.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void setMochila() {
        trilhaLogica.jogador1.mochila.setUsada(mochila1);
        trilhaLogica.jogador2.mochila.setUsada(mochila2);
        trilha.usaMochila(mochila1, mochila2);
    }

    /**
     * Plays one local turn on posicoes[jogadas1]: a sorte square moves 2 ahead, an azar square 2
     * back but not below 1, and a question square moves the dice value ahead on a right answer, or
     * on a wrong one if the unused backpack aid is accepted. Example: from square 9 with sorte 1,
     * jogadas1 becomes 11, a win. Every branch ends in verificaVencedor.
     */
    public void alocarPeao() {
        int numeroDado = trilhaLogica.dado.gerarNumeroAleatorio();
        trilha.setNumeroDado(numeroDado);
        // posicoes has indices 0 to 10, so this keeps the lookup in range; a pawn past 10 only
        // reruns the winner check.
        if (jogadas1 <= 10) {
            if (trilhaLogica.posicoes[jogadas1].sorte == 1) {
                trilhaLogica.posicoes[jogadas1].mostrarSorte();
                trilhaLogica.posicoes[jogadas1].ocupada = 1;
                jogadas1 += 2;
                verificaVencedor();
            } else if (trilhaLogica.posicoes[jogadas1].sorte == 2) {
                trilhaLogica.posicoes[jogadas1].mostrarAzar();
                // From square 1 or 2, going back 2 would leave the board, so the pawn is held at
                // square 1.
                if (jogadas1 <= 2) {
                    jogadas1 = 1;
                    trilhaLogica.posicoes[jogadas1].ocupada = 1;
                    verificaVencedor();
                } else {
                    jogadas1 -= 2;
                    trilhaLogica.posicoes[jogadas1].ocupada = 1;
                    verificaVencedor();
                }
            } else {
                boolean resposta = trilhaLogica.posicoes[jogadas1].mostrarPergunta();
                if (resposta) {
                    jogadas1 += numeroDado;
                    verificaVencedor();
                } else {
                    if (mochila1) {
                        // The aid can be spent once; accepting it clears mochila1 and counts the
                        // wrong answer as right.
                        boolean ret = trilhaLogica.jogador1.mochila.questionaMochila();
                        if (ret) {
                            mochila1 = false;
                            setMochila();
                            jogadas1 += numeroDado;
                            verificaVencedor();
                        } else {
                            JOptionPane.showMessageDialog(trilha, "Você errou e o Baidu foi instalado");
                            verificaVencedor();
                        }
                    } else {
                        JOptionPane.showMessageDialog(trilha, "Você errou e o Baidu foi instalado");
                        verificaVencedor();
                    }
                }
            }
        } else {
            verificaVencedor();
        }

    }

    /**
     * Sends the current state with the fifth argument true and code 0; the answer comes back
     * through receberReiniciar.
     */
    public void reiniciar() {
        netGames.enviarJogada(new RedeJogada(jogadas1, mochila1, ganhou, false, true, 0));
        JOptionPane.showMessageDialog(trilha, "Aguarde a resposta do seu adversário");
    }

    /**
     * Code 0 is a request, answered with 1 to refuse or 2 to accept; code 2 means the opponent
     * accepted and only local state is reset; any other code is shown as a refusal. A reset puts
     * the pawns on 1 and 11, clears the turn and restores both backpacks.
     */
    public void receberReiniciar(int reiniciar) throws NaoConectadoException {
        if (reiniciar == 0) {
            Object[] possibilities = {"Sim", "Não"};
            String s1 = (String) JOptionPane.showInputDialog(
                    null,
                    "Seu adversário deseja reiniciar a partidade, você aceita?",
                    "Pergunta",
                    JOptionPane.PLAIN_MESSAGE,
                    null,
                    possibilities,
                    "Escolha uma opção");
            if (s1 != "Sim") {
                netGames.enviarJogada(new RedeJogada(jogadas1, mochila1, ganhou, false, false, 1));
            } else {
                trilha.setVisible(false);
                jogadas1 = 1;
                jogadas2 = 11;
                vez = false;
                mochila1 = true;
                mochila2 = true;
                calculaPos(jogadas1);
                calculaPos(jogadas2);
                // Sends code 2, the value the reiniciar == 2 branch handles, and then calls
                // reiniciarPartida.
                netGames.enviarJogada(new RedeJogada(jogadas1, mochila1, ganhou, false, true, 2));
                netGames.reiniciarPartida();
            }

        } else if (reiniciar == 2) {
            trilha.setVisible(false);
            jogadas1 = 1;
            jogadas2 = 11;
            vez = false;
            mochila1 = true;
            mochila2 = true;
            calculaPos(jogadas1);
            calculaPos(jogadas2);
        } else {
            JOptionPane.showMessageDialog(trilha, "è Djow... o cara não aceitou seu pedido de reinicio");
        }
    }

    /**
     * Past square 10 the state goes out with ganhou 1 and the winner is announced; otherwise the
     * board is redrawn, the turn passes to the opponent and the move is sent with the fourth
     * argument true.
     */
    public void verificaVencedor() {
        if (jogadas1 > 10) {
            ganhou = 1;
            netGames.enviarJogada(new RedeJogada(jogadas1, mochila1, ganhou, false, false, 0));
            informarVencedor(trilhaLogica.jogador1.getNome());

        } else {
            trilha.limparCampos();
            calculaPos(jogadas1);
            calculaPos(jogadas2);
            setVez(false);
            possoJogar();
            netGames.enviarJogada(new RedeJogada(jogadas1, mochila1, ganhou, true, false, 0));

        }
    }

    /**
     * Stores the opponent's backpack flag, redraws both pawns and gives the turn back to the local
     * player.
     */
    public void recebeJogada(boolean mochila) {
        mochila2 = mochila;
        setMochila();
        trilha.limparCampos();
        calculaPos(jogadas1);
        calculaPos(jogadas2);
        setVez(true);
        possoJogar();
        JOptionPane.showMessageDialog(trilha, "É sua vez");
    }

    /**
     * casa becomes the opponent's square before either the loss is announced (ganhou 1) or the
     * turn is taken over.
     */
    public void atualizaTrilha(int casa, boolean mochila, int ganhou, boolean vez) {
        jogadas2 = casa;
        if (ganhou == 1) {
            informarVencedor(trilhaLogica.jogador2.getNome());
        } else {
            recebeJogada(mochila);
        }
    }

    public void iniciarJogo() {
        netGames.iniciarPartida();
    }

    /**
     * Builds a new Trilha, so each match gets fresh squares and a new dice; jogador1 must already
     * exist from conectar. Errors while labelling the window are printed and skipped.
     */
    public void iniciaTrilha(String nomeAdv) {
        jogador2 = new Jogador(nomeAdv, 3);
        trilhaLogica = new Trilha(jogador1, jogador2);
        try {
            trilha.setNomeJogador(trilhaLogica.jogador1.getNome(), trilhaLogica.jogador2.getNome());
            calculaPos(jogadas1);
            calculaPos(jogadas2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exactly one of the two logical players gets the turn, matching vez, and the window's turn
     * image follows it; returns vez unchanged.
     */
    public boolean possoJogar() {
        if (vez) {
            trilhaLogica.jogador1.setVez(true);
            trilhaLogica.jogador2.setVez(false);
            trilha.setImgVez(true);
            return vez;
        } else {
            trilhaLogica.jogador1.setVez(false);
            trilhaLogica.jogador2.setVez(true);
            trilha.setImgVez(false);
            return vez;
        }

    }
}
