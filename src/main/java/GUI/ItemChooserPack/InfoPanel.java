package GUI.ItemChooserPack;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.Timer;

public class InfoPanel extends javax.swing.JPanel {

    Timer timer;
    String text = "";
    int textLength;
    int textLocation;
    /** Creates new form InfoPanel */
    public InfoPanel() {
        initComponents();
    }
    public void setText(String text){
        jLabel1.setText(text);
    }
    public JLabel getJLabel(){return jLabel1;}
    
    public void LoadText(String text) {
        jLabel1.setText("");
        jLabel1.repaint();
        this.text=text;
        textLength = text.length();
        // The first 30 characters (the HTML head of the help texts) show at once; a shorter text
        // shows whole at the first tick.
        textLocation = Math.min(30, textLength - 1);
        if (timer != null) {
            timer.restart();
        } else {
            timer = new Timer(18, createTextLoadAction());
            timer.start();
        }
    }

    public Action createTextLoadAction() {
        return new AbstractAction("text load action") {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (textLocation < textLength) {
                    jLabel1.setText(text.substring(0, textLocation + 1));
                    textLocation++;
                } else { // The whole text is shown: stop.
                    if (timer != null) {
                        timer.stop();
                       }
                        }
            } };
    }

    public String getText() {
        return text;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();

        jLabel1.setFont(new java.awt.Font("Baekmuk Headline", 2, 16));
        jLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel1.setEnabled(false);
        jLabel1.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jLabel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    // End of variables declaration//GEN-END:variables
    
}
