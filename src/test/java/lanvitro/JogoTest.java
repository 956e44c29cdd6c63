/*
 * Runs the real game client against a local game server and drives it the way a person would:
 * typing a name, clicking buttons, clicking the die label and answering JOptionPane dialogs. Each
 * test starts its own Servidor and connects two Controllers, Ana and then Bia, so that Ana asks
 * for the match and gets position 1. Clicks are queued on the Swing event thread and return at
 * once, so a modal dialog they open does not block the test thread. The test thread then polls for
 * that dialog and answers it with responder.
 */
package lanvitro;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.ufsc.inf.leobr.servidor.Servidor;

import gui.Inicial;
import gui.TrilhaInterface;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * One test a job of the game, two players in this JVM, each a real Controller, reaching each other
 * through the game server stand-in on this machine. The dialogs are answered as a player would.
 */
class JogoTest {

    Servidor servidor;

    @BeforeAll
    static void servidorLocal() {
        // The Proxy reads this property ahead of the host name given to conectar, so every
        // Controller created later connects to this machine.
        System.setProperty("netgames.servidor", "localhost");
    }

    @BeforeEach
    void iniciarServidor() throws Exception {
        // A new server each test binds Proxy.PORTA afresh and starts with no connected players.
        // This only works because fechar in the previous test released the port.
        servidor = new Servidor();
        servidor.start();
    }

    @AfterEach
    void fechar() throws Exception {
        servidor.fechar();
        // Window.getWindows also lists windows from earlier tests. dialogo scans them all, so a
        // window left showing could match a later test's search.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    void abreJanelaInicial() {
        LanviTro.main(new String[0]);
        assertTrue(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Inicial && w.isShowing()));
    }

    @Test
    void conectaPelaJanelaInicial() throws Exception {
        // With the server down, the first attempt must fail. The test expects the console message,
        // the start window still shown, and no waiting window created at all (telaEspera stays
        // null).
        servidor.fechar();
        Controller c = new Controller();
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream antes = System.out;
        // The message checked below contains "ã", so the capture is written and read as UTF-8.
        // System.out is restored in finally so that a failure does not leave the console captured
        // for later tests.
        System.setOut(new PrintStream(console, true, "UTF-8"));
        try {
            conectarPelaJanela(c, "Ana");
        } finally {
            System.setOut(antes);
        }
        assertTrue(console.toString("UTF-8").contains("Não esta conctado"));
        assertTrue(c.telaInicial.isVisible());
        assertNull(c.telaEspera);

        // The same Controller retries against a fresh server, and this time it must move from the
        // start window to the waiting window.
        iniciarServidor();
        conectarPelaJanela(c, "Ana");
        assertFalse(c.telaInicial.isVisible());
        assertTrue(c.telaEspera.isVisible());
    }

    @Test
    void iniciaPartidaDeDois() throws Exception {
        Controller ana = conectado("Ana");
        // With only Ana connected, the server finds no free partner and answers naoIniciada, which
        // reaches the player as a dialog. The waiting window must survive it.
        clicar(ana.telaEspera, "Iniciar partida");
        responder("Não foi possível iniciar a partida", null);
        assertTrue(ana.telaEspera.isVisible());
        assertNull(ana.trilha);

        Controller bia = conectado("Bia");
        clicar(ana.telaEspera, "Iniciar partida");
        // The match start reaches each player on its Proxy reader thread, so the test polls until
        // both boards show.
        esperar(() -> emJogo(ana) && emJogo(bia));
        // Each board names its own player first and the opponent second.
        assertEquals("Ana", ana.trilha.nomeJogador1.getText());
        assertEquals("Bia", ana.trilha.nomeJogador2.getText());
        assertEquals("Bia", bia.trilha.nomeJogador1.getText());
        assertEquals("Ana", bia.trilha.nomeJogador2.getText());
        for (Controller c : new Controller[]{ana, bia}) {
            assertNotNull(c.trilha.c1.getIcon());
            assertNotNull(c.trilha.c11.getIcon());
        }
        // Ana asked for the match, so she is position 1 and moves first. The turn arrow seta1 is
        // lit on her board and seta2 on Bia's.
        assertTrue(ana.vez);
        assertFalse(bia.vez);
        assertNotNull(ana.trilha.seta1.getIcon());
        assertNull(ana.trilha.seta2.getIcon());
        assertNull(bia.trilha.seta1.getIcon());
        assertNotNull(bia.trilha.seta2.getIcon());
    }

    @Test
    void jogaUmaVez() throws Exception {
        Controller[] p = partida();
        Controller ana = p[0], bia = p[1];

        // A click out of turn only produces a dialog; Bia's turn flag stays false.
        lancarDado(bia);
        responder("Não é tu metido", null);
        assertFalse(bia.vez);

        lancarDado(ana);
        // The options are copied, sorted and compared with the shown order, so the dialog must
        // list them already sorted. Both calls find the same dialog, because it is still open.
        Object[] opcoes = dialogo("sem água").getSelectionValues().clone();
        Arrays.sort(opcoes);
        assertArrayEquals(opcoes, dialogo("sem água").getSelectionValues());
        responder("sem água", "3 dias");
        responder("Acertou Miseraví", null);
        responder("É sua vez", null);
        int dado = Integer.parseInt(dado(ana).getText());
        assertTrue(dado >= 1 && dado <= 6);
        // Ana starts on square 1 and, after a right answer, moves by the die. A 4, for example,
        // gives 5.
        assertEquals(1 + dado, ana.jogadas1);
        // The opponent's copy is offset by 10, because receberJogada adds 10 to the move. Ana on 5
        // becomes 15 on Bia's board, drawn on c15, and c11 is left empty.
        assertEquals(ana.jogadas1 + 10, bia.jogadas2);
        assertNotNull(casa(bia.trilha, bia.jogadas2).getIcon());
        assertNull(bia.trilha.c11.getIcon());
        assertFalse(ana.vez);
        assertTrue(bia.vez);
        assertNotNull(bia.trilha.seta1.getIcon());
        assertNotNull(ana.trilha.seta2.getIcon());
    }

    @Test
    void respostaErradaEMochila() throws Exception {
        Controller[] p = partida();
        Controller ana = p[0], bia = p[1];

        // A wrong answer saved by the backpack still counts the move (1 + die). It also spends the
        // backpack, shown as mochila0.png on both boards.
        lancarDado(ana);
        responder("sem água", "1 dia");
        responder("deseja usar seu recurso da mochila", "Sim");
        responder("É sua vez", null);
        assertEquals(1 + Integer.parseInt(dado(ana).getText()), ana.jogadas1);
        assertFalse(ana.mochila1);
        assertTrue(icone(ana.trilha.mochilaj1.getIcon(), "mochila0.png"));
        assertTrue(icone(bia.trilha.mochilaj2.getIcon(), "mochila0.png"));

        // Without the backpack, a wrong answer leaves Bia on square 1 with her backpack kept.
        lancarDado(bia);
        responder("sem água", "1 dia");
        responder("deseja usar seu recurso da mochila", "Não");
        responder("Você errou e o Baidu foi instalado", null);
        responder("É sua vez", null);
        assertEquals(1, bia.jogadas1);
        assertTrue(bia.mochila1);

        // The question asked is the one of the square the player stands on. alt1 is one of the
        // wrong options. Ana has no backpack left, so no backpack dialog comes and she stays where
        // she was.
        int antes = ana.jogadas1;
        lancarDado(ana);
        Pergunta q = ana.trilhaLogica.posicoes[antes].pergunta;
        responder(q.pergunta, q.alt1);
        responder("Você errou e o Baidu foi instalado", null);
        responder("É sua vez", null);
        assertEquals(antes, ana.jogadas1);
    }

    @Test
    void cadaCasaTemSuaPergunta() throws Exception {
        Trilha t = partida()[0].trilhaLogica;
        // Slot 0 is null, because the board's squares are numbered 1 to 10.
        Pergunta[] perguntas = {null, t.p1, t.p2, t.p3, t.p4, t.p5, t.p6, t.p7, t.p8, t.p9, t.p10};
        for (int i = 1; i <= 10; i++) {
            // assertSame: each square holds the question object itself, not a copy.
            assertSame(perguntas[i], t.posicoes[i].pergunta);
            assertEquals(0, t.posicoes[i].sorte);
        }
    }

    @Test
    void vencedorEmAmbosTabuleiros() throws Exception {
        Controller[] p = partida();
        Controller ana = p[0], bia = p[1];
        // Square 9 plus a fixed die of 2 gives 11, past the last square, which must win. Bia's
        // copy is 11 + 10 = 21.
        ana.jogadas1 = 9;
        ana.trilhaLogica.dado = new Dado() {
            @Override
            public int gerarNumeroAleatorio() {
                return 2;
            }
        };
        lancarDado(ana);
        Pergunta q = ana.trilhaLogica.posicoes[9].pergunta;
        responder(q.pergunta, q.altCorreta);
        responder("Acertou Miseraví", null);
        // The two win dialogs may appear in either order, so the test only checks that their
        // owners are both boards.
        Window[] donos = {responder("Ana Ganhou!", null), responder("Ana Ganhou!", null)};
        assertTrue(Arrays.asList(donos).containsAll(Arrays.asList(ana.trilha, bia.trilha)));
        assertEquals(21, bia.jogadas2);
    }

    @Test
    void reiniciaComAceite() throws Exception {
        Controller[] p = partida();
        Controller ana = p[0], bia = p[1];

        // A refused restart must leave both boards open.
        clicar(ana.trilha, "Reiniciar");
        responder("Seu adversário deseja reiniciar a partidade, você aceita?", "Não");
        responder("o cara não aceitou seu pedido de reinicio", null);
        responder("Aguarde a resposta do seu adversário", null);
        assertTrue(ana.trilha.isVisible() && bia.trilha.isVisible());

        TrilhaInterface velhaAna = ana.trilha, velhaBia = bia.trilha;
        // Positions and backpacks are changed beforehand, so the restart visibly resets them.
        ana.jogadas1 = 5;
        ana.mochila1 = false;
        bia.jogadas2 = 15;
        bia.mochila2 = false;
        clicar(ana.trilha, "Reiniciar");
        responder("Seu adversário deseja reiniciar a partidade, você aceita?", "Sim");
        responder("Aguarde a resposta do seu adversário", null);
        // An accepted restart replaces both boards with new windows, so the test waits until
        // neither field still points to the old one.
        esperar(() -> ana.trilha != velhaAna && bia.trilha != velhaBia && emJogo(ana) && emJogo(bia));
        assertFalse(velhaAna.isVisible() || velhaBia.isVisible());
        for (Controller c : p) {
            assertEquals(1, c.jogadas1);
            assertEquals(11, c.jogadas2);
            assertTrue(c.mochila1 && c.mochila2);
            assertNotNull(c.trilha.c1.getIcon());
            assertNotNull(c.trilha.c11.getIcon());
        }
        // The server restarts the match with the same player order, so Ana keeps position 1.
        assertTrue(ana.vez);
    }

    @Test
    void sairEncerraParaOsDois() throws Exception {
        Controller[] p = partida();
        // The server sends the end message to every player of the match, the sender included, so
        // there is one dialog on each side.
        clicar(p[0].trilha, "Sair");
        responder("Partida encerrada por Ana", null);
        responder("Partida encerrada por Ana", null);
    }

    // The helpers: players, windows and dialogs, as a person would use them.

    /** Two players connected, Ana at position 1 after asking for the match. */
    static Controller[] partida() throws Exception {
        Controller ana = conectado("Ana"), bia = conectado("Bia");
        clicar(ana.telaEspera, "Iniciar partida");
        esperar(() -> emJogo(ana) && emJogo(bia));
        return new Controller[]{ana, bia};
    }

    static Controller conectado(String nome) throws Exception {
        Controller c = new Controller();
        conectarPelaJanela(c, nome);
        return c;
    }

    static void conectarPelaJanela(Controller c, String nome) throws Exception {
        // invokeAndWait returns only after the click's listener has run on the event thread. The
        // visibility checks in conectaPelaJanela rely on that.
        SwingUtilities.invokeAndWait(() -> {
            // A text field is not an AbstractButton, so the empty text is ignored and the first
            // text field is taken.
            achar(c.telaInicial, JTextField.class, "").setText(nome);
            achar(c.telaInicial, AbstractButton.class, "Conectar").doClick();
        });
    }

    static boolean emJogo(Controller c) {
        return c.trilha != null && c.trilha.isVisible() && !c.telaEspera.isVisible();
    }

    static void clicar(JFrame janela, String botao) {
        AbstractButton b = achar(janela, AbstractButton.class, botao);
        // invokeLater rather than invokeAndWait: the click may open a modal dialog, which would
        // block until the test answers it.
        SwingUtilities.invokeLater(b::doClick);
    }

    /** The die is the label that takes the mouse click. */
    static JLabel dado(Controller c) {
        for (Component k : c.trilha.getContentPane().getComponents()) {
            // The die is taken to be the first label with a mouse listener.
            if (k instanceof JLabel && k.getMouseListeners().length > 0) {
                return (JLabel) k;
            }
        }
        throw new AssertionError("sem dado");
    }

    static void lancarDado(Controller c) {
        JLabel d = dado(c);
        // This sends a single MOUSE_CLICKED at (5, 5) to the label, on the event thread, for the
        // same modal-dialog reason as clicar.
        SwingUtilities.invokeLater(() -> d.dispatchEvent(
                new MouseEvent(d, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
    }

    static JLabel casa(TrilhaInterface t, int n) throws Exception {
        // Reads the public board field by name: n = 15 reads c15.
        return (JLabel) TrilhaInterface.class.getField("c" + n).get(t);
    }

    static boolean icone(Icon i, String imagem) {
        // The icon is recognised only by the end of its toString.
        return i.toString().endsWith(imagem);
    }

    static <T extends Component> T achar(JFrame janela, Class<T> tipo, String texto) {
        for (Component k : janela.getContentPane().getComponents()) {
            // The text filter applies only to buttons; any other component of the type matches on
            // its type alone.
            if (tipo.isInstance(k) && (!(k instanceof AbstractButton) || ((AbstractButton) k).getText().equals(texto))) {
                return tipo.cast(k);
            }
        }
        throw new AssertionError("sem " + texto);
    }

    static void esperar(BooleanSupplier condicao) throws Exception {
        // The condition is polled every 50 ms, at most 200 times (about 10 s), then asserted once
        // more so that a timeout fails the test.
        for (int i = 0; i < 200 && !condicao.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condicao.getAsBoolean());
    }

    static JOptionPane dialogo(String trecho) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // A dialog made by JOptionPane holds the option pane as the first component of its
                // content pane. The message is matched by substring.
                if (w instanceof JDialog && w.isShowing()
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane p
                        && String.valueOf(p.getMessage()).contains(trecho)) {
                    return p;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("sem diálogo: " + trecho);
    }

    /**
     * Picks the option escolha in the dialog whose text holds trecho (or just OK when null), closes
     * it and returns the window that owns it.
     */
    static Window responder(String trecho, String escolha) throws Exception {
        JOptionPane p = dialogo(trecho);
        // The owner is read before answering, because closing the dialog ends the link the test
        // needs.
        Window dono = SwingUtilities.getWindowAncestor(p).getOwner();
        SwingUtilities.invokeAndWait(() -> {
            if (escolha != null) {
                // The option must exist among the dialog's choices; otherwise get() throws and the
                // test fails.
                p.setInputValue(Arrays.stream(p.getSelectionValues()).filter(escolha::equals).findFirst().get());
            }
            // Setting the value closes the dialog. The show call blocked on the event thread then
            // returns with the chosen input.
            p.setValue(JOptionPane.OK_OPTION);
        });
        return dono;
    }
}
