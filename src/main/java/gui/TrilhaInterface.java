/*
 * Builds a two-player board game window in Swing, with fixed positions for the board image, twenty
 * square labels, player names, turn arrows, backpack icons, pawns, a clickable dice number and two
 * buttons. User input flows one way: the dice-number click and the Reiniciar and Sair buttons go
 * into AtorJogador. Displayed state flows back in through the public setters and through the
 * public square labels. Outside code fills those square labels, and limparCampos empties them.
 */
package gui;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import lanvitro.Controller;

public class TrilhaInterface extends JFrame {

    Controller controlador;
    /**
     * Receives every user action in this window: lanceDado, the Reiniciar button and the Sair
     * button all call into it.
     */
    AtorJogador atorJogador;
    protected int casaAtual1, casaAtual2;

    /**
     * initComponents runs before the two references are assigned, which works because the
     * listeners it installs read atorJogador only when an event fires, not while being installed.
     */
    public TrilhaInterface(Controller c, AtorJogador a) 
    {
        initComponents();
        controlador = c;
        atorJogador = a;
    }
          
    /**
     * Writes n as decimal text into the clickable dice label, e.g. 5 becomes "5"; there is no
     * range check, so any int, negatives included, is shown as given.
     */
    public void setNumeroDado(int n)
    {
        jLabel1.setText(Integer.toString(n));
    }
    
    public void setNomeJogador(String j1, String j2)
    {
        nomeJogador1.setText(j1);
        nomeJogador2.setText(j2);
    }
    
    /**
     * Keeps one arrow visible: the other label is cleared before vez.png is loaded into the chosen
     * one, so true puts the arrow beside player 1 at x=20 and false beside player 2 at x=690.
     */
    public void setImgVez(boolean j1)
    {
        if(j1== true)
        {
            seta2.setIcon(null);
            seta1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/vez.png")));
        }
        else
        {
            seta1.setIcon(null);
            seta2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/vez.png")));
        }
    }
    
    /**
     * A false argument swaps that player's backpack to mochila0.png, while true leaves the current
     * icon alone, and nothing in this class restores mochila1.png afterwards; e.g.
     * usaMochila(false, true) changes only player 1's icon.
     */
    public void usaMochila(boolean j1, boolean j2)
    {
        if(j1 == false)
            mochilaj1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/mochila0.png")));
        if(j2 == false)
            mochilaj2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/mochila0.png")));
    }
    
    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        nomeJogador2 = new javax.swing.JLabel();
        nomeJogador1 = new javax.swing.JLabel();
        c1 = new javax.swing.JLabel();
        c2 = new javax.swing.JLabel();
        c4 = new javax.swing.JLabel();
        c5 = new javax.swing.JLabel();
        c6 = new javax.swing.JLabel();
        c7 = new javax.swing.JLabel();
        c8 = new javax.swing.JLabel();
        c10 = new javax.swing.JLabel();
        c11 = new javax.swing.JLabel();
        c12 = new javax.swing.JLabel();
        c13 = new javax.swing.JLabel();
        c14 = new javax.swing.JLabel();
        c15 = new javax.swing.JLabel();
        c16 = new javax.swing.JLabel();
        c17 = new javax.swing.JLabel();
        c18 = new javax.swing.JLabel();
        c19 = new javax.swing.JLabel();
        c20 = new javax.swing.JLabel();
        c9 = new javax.swing.JLabel();
        c3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        seta2 = new javax.swing.JLabel();
        seta1 = new javax.swing.JLabel();
        mochilaj1 = new javax.swing.JLabel();
        mochilaj2 = new javax.swing.JLabel();
        peao1 = new javax.swing.JLabel();
        peao2 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        // Closing the window through its title bar exits the JVM directly, without calling
        // encerrarPartida as the Sair button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Every component below is placed with AbsoluteConstraints(x, y, width, height), where -1
        // means preferred size. Swing paints a container's children from last-added to
        // first-added, so a component added earlier is drawn on top of later ones it overlaps.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 36));
        jLabel1.setText("0");
        jLabel1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // Only this number label listens for clicks, and the dice picture around it does not, so a
        // click must land on the number's 30-by-40 area to reach lanceDado.
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lanceDado(evt);
            }
        });
        // At (350,390) with size 30x40, this label lies inside the dice image added next at
        // (300,320) with width 190; because it is added first, it is drawn over that image.
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 390, 30, 40));

        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/dado.png"))); // NOI18N
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 320, 190, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel4.setText("Clique no dado para efetuar a jogada");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 460, -1, -1));

        jLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/p1.png"))); // NOI18N
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 80, -1));

        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/p2.png"))); // NOI18N
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 0, 80, -1));

        nomeJogador2.setText("Nome2");
        getContentPane().add(nomeJogador2, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 130, -1, -1));

        nomeJogador1.setText("Nome1");
        getContentPane().add(nomeJogador1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, -1, -1));
        // Square labels start with no icon. Each c(n+10) sits at the same y as c(n) and 20 to 30
        // pixels to its left, e.g. c1 at (480,40) and c11 at (450,40), or c6 at (140,210) and c16
        // at (120,210).
        getContentPane().add(c1, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 40, -1, -1));
        getContentPane().add(c2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, -1, -1));
        getContentPane().add(c4, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, -1, -1));
        getContentPane().add(c5, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, -1, -1));
        getContentPane().add(c6, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 210, -1, -1));
        getContentPane().add(c7, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 210, -1, -1));
        getContentPane().add(c8, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 300, -1, -1));

        c10.setDisplayedMnemonic('1');
        getContentPane().add(c10, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 300, -1, -1));
        getContentPane().add(c11, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, -1, -1));
        getContentPane().add(c12, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 40, -1, -1));
        getContentPane().add(c13, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 40, -1, -1));
        getContentPane().add(c14, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 40, -1, -1));
        getContentPane().add(c15, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, -1, -1));
        getContentPane().add(c16, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, -1, -1));
        getContentPane().add(c17, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 210, -1, -1));
        getContentPane().add(c18, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 300, -1, -1));
        getContentPane().add(c19, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 300, -1, -1));
        getContentPane().add(c20, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 300, -1, -1));
        getContentPane().add(c9, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 300, -1, -1));
        getContentPane().add(c3, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 40, -1, -1));

        // The board image is added after all twenty squares, so icons set on the squares are
        // painted above it rather than hidden beneath it.
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/trilha.png"))); // NOI18N
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 0, -1, -1));
        getContentPane().add(seta2, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 150, 60, -1));

        // Only seta1 starts with an icon, so the window opens with the turn arrow on player 1's
        // side until setImgVez is called.
        seta1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/vez.png"))); // NOI18N
        getContentPane().add(seta1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 60, -1));

        // Both backpacks open as mochila1.png; within this class, usaMochila is the only method
        // that changes them.
        mochilaj1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/mochila1.png"))); // NOI18N
        getContentPane().add(mochilaj1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 70, -1));

        mochilaj2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/mochila1.png"))); // NOI18N
        getContentPane().add(mochilaj2, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 260, -1, -1));

        peao1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/peao2.png"))); // NOI18N
        getContentPane().add(peao1, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 90, -1, -1));

        peao2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/peao1.png"))); // NOI18N
        getContentPane().add(peao2, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 90, -1, -1));

        jButton1.setText("Reiniciar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, -1, -1));

        jButton2.setText("Sair");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sair(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 470, -1, -1));

        // pack sizes the frame to its layout's preferred size; nothing here calls setVisible.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * If possoJogar answers false, a modal message dialog is shown and the method returns without
     * moving anything; alocarPeao is called only when it answers true. The displayed dice number
     * is not changed here, only through setNumeroDado.
     */
    private void lanceDado(java.awt.event.MouseEvent evt) //GEN-FIRST:event_lanceDado
    {//GEN-HEADEREND:event_lanceDado
        if (!atorJogador.possoJogar()) 
        {
            JOptionPane.showMessageDialog(this, "Não é tu metido");
            return;
        }
        atorJogador.alocarPeao();
    }//GEN-LAST:event_lanceDado

    /**
     * Reiniciar button: hands the restart straight to atorJogador, and no label in the window is
     * touched here.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) //GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        atorJogador.reiniciar();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Sair button: asks atorJogador to end the match; this handler itself neither disposes the
     * frame nor exits.
     */
    private void sair(java.awt.event.ActionEvent evt) //GEN-FIRST:event_sair
    {//GEN-HEADEREND:event_sair
        atorJogador.encerrarPartida();
    }//GEN-LAST:event_sair
    
    /**
     * Removes the icon from each of the twenty squares, whoever set it. The pawns, turn arrows,
     * backpacks, names and dice number keep what they show.
     */
    public void limparCampos()
    {
        c1.setIcon(null);
        c2.setIcon(null);
        c3.setIcon(null);
        c4.setIcon(null);
        c5.setIcon(null);
        c6.setIcon(null);
        c7.setIcon(null);
        c8.setIcon(null);
        c9.setIcon(null);
        c10.setIcon(null);
        c11.setIcon(null);
        c12.setIcon(null);
        c13.setIcon(null);
        c14.setIcon(null);
        c15.setIcon(null);
        c16.setIcon(null);
        c17.setIcon(null);
        c18.setIcon(null);
        c19.setIcon(null);
        c20.setIcon(null);
    }
    // Variables declaration//GEN-BEGIN:variables
    public javax.swing.JLabel c1;
    /**
     * Being public, the square labels can have their icons set from outside the class;
     * limparCampos is the matching way to clear all of them at once.
     */
    public javax.swing.JLabel c10;
    public javax.swing.JLabel c11;
    public javax.swing.JLabel c12;
    public javax.swing.JLabel c13;
    public javax.swing.JLabel c14;
    public javax.swing.JLabel c15;
    public javax.swing.JLabel c16;
    public javax.swing.JLabel c17;
    public javax.swing.JLabel c18;
    public javax.swing.JLabel c19;
    public javax.swing.JLabel c2;
    public javax.swing.JLabel c20;
    public javax.swing.JLabel c3;
    public javax.swing.JLabel c4;
    public javax.swing.JLabel c5;
    public javax.swing.JLabel c6;
    public javax.swing.JLabel c7;
    public javax.swing.JLabel c8;
    public javax.swing.JLabel c9;
    /**
     * jButton1 is Reiniciar, jButton2 Sair, jLabel1 the clickable dice number, jLabel2 the board
     * image, jLabel3 the dice picture, jLabel4 the instruction text, and jLabel5 and jLabel6 the
     * p1.png and p2.png pictures in the top corners.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    public javax.swing.JLabel mochilaj1;
    public javax.swing.JLabel mochilaj2;
    public javax.swing.JLabel nomeJogador1;
    public javax.swing.JLabel nomeJogador2;
    public javax.swing.JLabel peao1;
    public javax.swing.JLabel peao2;
    public javax.swing.JLabel seta1;
    public javax.swing.JLabel seta2;
    // End of variables declaration//GEN-END:variables
}
