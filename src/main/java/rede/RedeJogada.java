/*
 * Holds one move as a Jogada value for the network layer. Every field is filled by the
 * six-argument constructor and read through getters. Setters exist for all fields except
 * reiniciar, so a reiniciar flag cannot be changed after construction.
 */
package rede;

import br.ufsc.inf.leobr.cliente.Jogada;

/**
 * Data for one move, passed between players: the pawn's square, backpack use, winner code, turn
 * flag and restart request with its code.
 */
public class RedeJogada implements Jogada {
    
    protected int num;
    protected boolean mochila;
    protected int ganhou;
    protected boolean vez;
    /**
     * The false initializer has no lasting effect, because the only constructor always assigns
     * this field.
     */
    protected boolean reiniciar=false;
    /**
     * Package-private, unlike the protected fields above, yet still read and written through
     * getReinicio and setReinicio.
     */
    int reinicio;

    public RedeJogada(int num, boolean mochila, int ganhou, boolean vez, boolean reiniciar, int reinicio) {
        this.num = num;
        this.mochila = mochila;
        this.ganhou = ganhou;
        this.vez = vez;
        this.reiniciar = reiniciar;
        this.reinicio=reinicio;
    }

    public int getReinicio() {
        return reinicio;
    }

    public void setReinicio(int reinicio) {
        this.reinicio = reinicio;
    }

    public boolean isReiniciar() {
        return reiniciar;
    }

    
    public int getGanhou() {
        return ganhou;
    }

    public void setGanhou(int ganhou)
    {
        this.ganhou = ganhou;
    }

    public boolean isVez() {
        return vez;
    }

    public void setVez(boolean vez) {
        this.vez = vez;
    }

    public boolean isMochila() {
        return mochila;
    }

    public void setMochila(boolean mochila) {
        this.mochila = mochila;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
    
    
}
