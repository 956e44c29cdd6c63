package br.ufsc.inf.leobr.cliente;

import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Stand-in for the NetGames client library's Proxy: one connection to the game server stand-in
 * (br.ufsc.inf.leobr.servidor.Servidor). Messages are Object arrays, a command and its values. The
 * host is the system property netgames.servidor when set, else the name given to conectar.
 */
public class Proxy {

    public static final int PORTA = 8765;

    private OuvidorProxy ouvinte;
    private volatile ObjectOutputStream saida;
    private volatile String[] nomes; // the players of the current match by position, null outside one

    public void addOuvinte(OuvidorProxy ouvinte) {
        this.ouvinte = ouvinte;
    }

    /**
     * Returns once the server has registered the name; then a reader thread hands what the server
     * sends to the ouvinte, in order.
     */
    public void conectar(String servidor, String nome) throws IOException, ClassNotFoundException {
        Socket socket = new Socket(System.getProperty("netgames.servidor", servidor), PORTA);
        saida = new ObjectOutputStream(socket.getOutputStream());
        ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
        saida.writeObject(new Object[]{"conectar", nome});
        entrada.readObject();
        Thread leitor = new Thread(() -> ler(entrada), "leitor-" + nome);
        leitor.setDaemon(true);
        leitor.start();
    }

    private void ler(ObjectInputStream entrada) {
        try {
            while (true) {
                Object[] m = (Object[]) entrada.readObject();
                switch ((String) m[0]) {
                    case "iniciar":
                        nomes = (String[]) m[2];
                        ouvinte.iniciarNovaPartida((Integer) m[1]);
                        break;
                    case "jogada":
                        ouvinte.receberJogada((Jogada) m[1]);
                        break;
                    case "finalizar":
                        nomes = null;
                        ouvinte.finalizarPartidaComErro((String) m[1]);
                        break;
                    default:
                        ouvinte.tratarPartidaNaoIniciada((String) m[1]);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            saida = null; // the server closed the connection
            nomes = null;
        }
    }

    private synchronized void enviar(Object... mensagem) throws NaoConectadoException {
        if (saida == null) {
            throw new NaoConectadoException();
        }
        try {
            saida.writeObject(mensagem);
        } catch (IOException e) {
            saida = null;
            throw new NaoConectadoException();
        }
    }

    private void emPartida() throws NaoJogandoException {
        if (nomes == null) {
            throw new NaoJogandoException();
        }
    }

    public void iniciarPartida(Integer nroJogadores) throws NaoConectadoException {
        enviar("iniciarPartida", nroJogadores);
    }

    public void enviaJogada(Jogada jogada) throws NaoJogandoException, NaoConectadoException {
        emPartida();
        enviar("jogada", jogada);
    }

    public void reiniciarPartida() throws NaoConectadoException {
        enviar("reiniciarPartida");
    }

    public void finalizarPartida() throws NaoJogandoException, NaoConectadoException {
        emPartida();
        enviar("finalizarPartida");
    }

    public String obterNomeAdversario(Integer posicao) throws NaoJogandoException {
        emPartida();
        return nomes[posicao - 1];
    }
}
