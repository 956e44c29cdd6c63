package gui;

import javax.swing.JFrame;

import lanvitro.Controller;

/**
 * Waiting window, shown once connected: its button asks the server to start a match.
 */
public class Wait extends JFrame {

    Controller controlador;
    AtorJogador atorJogador;

    public Wait(Controller c, AtorJogador a) {
        initComponents();
        controlador = c;
        atorJogador = a;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Aguardando um adversário...");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        jButton1.setText("Iniciar partida");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                iniciarJogo(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void iniciarJogo(java.awt.event.ActionEvent evt) //GEN-FIRST:event_iniciarJogo
    {//GEN-HEADEREND:event_iniciarJogo
        atorJogador.iniciarJogo();
    }//GEN-LAST:event_iniciarJogo

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    // End of variables declaration//GEN-END:variables
}
