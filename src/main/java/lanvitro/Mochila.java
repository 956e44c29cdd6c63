/*
 * Holds one player's backpack aid flag and asks through a Sim/Não dialog whether to spend it after
 * a wrong answer; questionaMochila returns true only for "Sim", and false for "Não" or a closed
 * dialog.
 */
package lanvitro;

import javax.swing.JOptionPane;

public class Mochila {

    boolean usada = false;

    public Mochila() {
    }

    public boolean isUsada() {
        return usada;
    }

    public void setUsada(boolean usada) {
        this.usada = usada;
    }

    public boolean questionaMochila() {
        Object[] possibilities = {"Sim", "Não"};
        String s = (String) JOptionPane.showInputDialog(
                null,
                "Você errou, deseja usar seu recurso da mochila??", //coloca pergunta na tela
                "Pergunta",
                JOptionPane.PLAIN_MESSAGE,
                null,
                possibilities,
                "Escolha uma opção");
        if (s == "Sim") {
            return true;
        } else {
            return false;
        }
    }
}
