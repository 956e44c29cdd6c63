/*
 * Keeps one thread per connection and reads each player's Object array messages. It handles them
 * one at a time under the server's lock: registering a name, starting a match of the asker plus
 * the first free players, relaying moves to the sender's matchmates, restarting a match in the
 * same order, and ending one for everyone in it.
 */
package br.ufsc.inf.leobr.servidor;

import br.ufsc.inf.leobr.cliente.Proxy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetGames game server, on port Proxy.PORTA of this machine. It keeps the
 * connected players, starts matches of the asker (position 1) and the next free players, relays
 * each move to the other players of the sender's match, restarts and ends matches.
 */
public class Servidor extends Thread {

    private final ServerSocket socket;
    private final List<Jogador> conectados = new ArrayList<>();

    private static class Jogador {

        String nome;
        Socket socket;
        ObjectOutputStream saida;
        List<Jogador> partida; // the players of its match by position, null when free
    }

    public Servidor() throws IOException {
        socket = new ServerSocket(Proxy.PORTA);
    }

    public static void main(String[] args) throws IOException {
        new Servidor().start();
        System.out.println("Servidor na porta " + Proxy.PORTA);
    }

    @Override
    public void run() {
        try {
            while (true) {
                Socket s = socket.accept();
                new Thread(() -> atender(s)).start();
            }
        } catch (IOException e) {
            // closed by fechar
        }
    }

    /**
     * Stops accepting and drops every connected player.
     */
    public synchronized void fechar() throws IOException {
        socket.close();
        for (Jogador j : conectados) {
            j.socket.close();
        }
        conectados.clear();
    }

    private void atender(Socket s) {
        Jogador j = new Jogador();
        j.socket = s;
        try {
            j.saida = new ObjectOutputStream(s.getOutputStream());
            ObjectInputStream entrada = new ObjectInputStream(s.getInputStream());
            while (true) {
                tratar(j, (Object[]) entrada.readObject());
            }
        } catch (IOException | ClassNotFoundException e) {
            desconectar(j);
        }
    }

    private synchronized void tratar(Jogador j, Object[] m) {
        switch ((String) m[0]) {
            case "conectar":
                j.nome = (String) m[1];
                conectados.add(j);
                mandar(j, "conectado");
                break;
            case "iniciarPartida":
                iniciar(j, (Integer) m[1]);
                break;
            case "jogada":
                if (j.partida != null) {
                    for (Jogador outro : j.partida) {
                        if (outro != j) {
                            mandar(outro, "jogada", m[1]);
                        }
                    }
                }
                break;
            case "reiniciarPartida":
                if (j.partida != null) {
                    comecar(j.partida);
                }
                break;
            case "finalizarPartida":
                finalizar(j);
                break;
        }
    }

    private void iniciar(Jogador asker, int n) {
        List<Jogador> partida = new ArrayList<>();
        partida.add(asker);
        for (Jogador j : conectados) {
            if (partida.size() < n && j != asker && j.partida == null) {
                partida.add(j);
            }
        }
        if (partida.size() < n) {
            mandar(asker, "naoIniciada", "Não foi possível iniciar a partida: não há jogadores livres suficientes");
            return;
        }
        comecar(partida);
    }

    private void comecar(List<Jogador> partida) {
        String[] nomes = new String[partida.size()];
        for (int i = 0; i < nomes.length; i++) {
            nomes[i] = partida.get(i).nome;
        }
        for (int i = 0; i < nomes.length; i++) {
            partida.get(i).partida = partida;
            mandar(partida.get(i), "iniciar", i + 1, nomes);
        }
    }

    private void finalizar(Jogador j) {
        if (j.partida == null) {
            return;
        }
        for (Jogador outro : j.partida) {
            outro.partida = null;
            mandar(outro, "finalizar", "Partida encerrada por " + j.nome);
        }
    }

    /**
     * A failed write is left to that player's own thread, which drops it.
     */
    private static void mandar(Jogador j, Object... mensagem) {
        try {
            j.saida.writeObject(mensagem);
        } catch (IOException e) {
            // its connection is gone
        }
    }

    private synchronized void desconectar(Jogador j) {
        conectados.remove(j);
        finalizar(j);
    }
}
