/*
 * Starts the program; the Controller constructor opens the start screen.
 */
package lanvitro;

public class LanviTro {

    public static void main(String[] args) {
        new Controller();
    }
}
