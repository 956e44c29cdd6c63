package lanvitro;

/**
 * A player, with a backpack of its own.
 */
public class Jogador {

    String nome;
    int id;
    boolean vez;
    Mochila mochila = new Mochila();

    public Jogador(String nome, int id) {
        this.nome = nome;
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setVez(boolean vez) {
        this.vez = vez;
    }
}
