package lanvitro;

import java.util.Random;

public class Dado {

    Random random = new Random();

    /**
     * A whole number from 1 to 6.
     */
    public int gerarNumeroAleatorio() {
        return random.nextInt(6) + 1;
    }
}
