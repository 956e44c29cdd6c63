package rede;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import lanvitro.Controller;

/**
 * Joins the Controller to the NetGames client: requests go out through the proxy, and what the
 * server sends comes back through the OuvidorProxy callbacks.
 */
public class AtorNetGames implements OuvidorProxy {

    Controller controller;
    Proxy proxy = new Proxy();

    public AtorNetGames(Controller controller) {
        this.controller = controller;
        proxy.addOuvinte(this);
    }

    /**
     * 200 once the server accepted the player; 0 when it could not be reached.
     */
    public int conectar(String servidor, String nome) {
        try {
            proxy.conectar(servidor, nome);
            return 200;
        } catch (Exception ex) {
            Logger.getLogger(AtorNetGames.class.getName()).log(Level.WARNING, null, ex);
            return 0;
        }
    }

    public void iniciarPartida() {
        try {
            proxy.iniciarPartida(2);
        } catch (NaoConectadoException ex) {
            Logger.getLogger(AtorNetGames.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Position 1 asked for the match and plays first.
     */
    @Override
    public void iniciarNovaPartida(Integer posicao) {
        controller.setVez(posicao == 1);
        try {
            controller.jogar(proxy.obterNomeAdversario(posicao == 1 ? 2 : 1));
        } catch (NaoJogandoException ex) {
            Logger.getLogger(AtorNetGames.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void enviarJogada(RedeJogada jogada) {
        try {
            proxy.enviaJogada(jogada);
        } catch (NaoJogandoException | NaoConectadoException ex) {
            Logger.getLogger(AtorNetGames.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * A restart message carries reiniciar or a code other than 0; any other is a move, whose
     * square 1-10 this board draws on c11-c20.
     */
    @Override
    public void receberJogada(Jogada jogada) {
        RedeJogada j = (RedeJogada) jogada;
        if (j.isReiniciar() || j.getReinicio() != 0) {
            try {
                controller.receberReiniciar(j.getReinicio());
            } catch (NaoConectadoException ex) {
                Logger.getLogger(AtorNetGames.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            controller.atualizaTrilha(j.getNum() + 10, j.isMochila(), j.getGanhou(), j.isVez());
        }
    }

    public void reiniciarPartida() throws NaoConectadoException {
        proxy.reiniciarPartida();
    }

    public void encerrarPartida() throws NaoJogandoException {
        try {
            proxy.finalizarPartida();
        } catch (NaoConectadoException ex) {
            Logger.getLogger(AtorNetGames.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void finalizarPartidaComErro(String message) {
        JOptionPane.showMessageDialog(null, message);
    }

    @Override
    public void tratarPartidaNaoIniciada(String message) {
        JOptionPane.showMessageDialog(null, message);
    }
}
