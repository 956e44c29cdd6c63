package br.ufsc.inf.leobr.cliente.exception;

/**
 * Stand-in for the NetGames client library's exception: the client is not in a match.
 */
public class NaoJogandoException extends Exception {

    public NaoJogandoException() {
        super("Não há partida em andamento");
    }
}
