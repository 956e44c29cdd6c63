package br.ufsc.inf.leobr.cliente;

/**
 * Stand-in for the NetGames client library's OuvidorProxy: what the Proxy tells the game.
 */
public interface OuvidorProxy {

    void iniciarNovaPartida(Integer posicao);

    void receberJogada(Jogada jogada);

    void finalizarPartidaComErro(String message);

    void tratarPartidaNaoIniciada(String message);
}
