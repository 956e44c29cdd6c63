package br.ufsc.inf.leobr.cliente.exception;

/**
 * Stand-in for the NetGames client library's exception: the client is not connected to the server.
 */
public class NaoConectadoException extends Exception {

    public NaoConectadoException() {
        super("Não conectado ao servidor");
    }
}
