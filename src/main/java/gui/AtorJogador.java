/*
 * Forwards each player action from the window to the Controller given at construction, returning
 * possoJogar's answer unchanged; it keeps no state beyond that reference.
 */
package gui;

import lanvitro.Controller;

public class AtorJogador 
{
    Controller c;
    
    public AtorJogador(Controller c)
    {
        this.c  = c;        
    }
                 
    public void jogar(String nome)
    {
        c.jogar(nome);
    }

    public void conectar(String nJogador1) 
    {
        c.conectar(nJogador1);
    }
    
    public void alocarPeao()
    {
        c.alocarPeao();
    }
    
    public void reiniciar()
    {
        c.reiniciar();
    }
    
    public void iniciarJogo()
    {
        c.iniciarJogo();
    }
    
    public boolean possoJogar()
    {
        return c.possoJogar();
    }
    
    public void encerrarPartida() 
    {
        c.encerrarPartida();
    }
}
