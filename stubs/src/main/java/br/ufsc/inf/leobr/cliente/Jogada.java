package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

/**
 * Stand-in for the NetGames client library's Jogada: a move, sent through the game server as an
 * object.
 */
public interface Jogada extends Serializable {
}
