/*
 * Builds the About dialog: an HTML label describing the program above a Close button that disposes
 * of the dialog.
 */
package GUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Help > About: what the program does.
 */
public class AboutBox extends JDialog {

    public AboutBox(VisualizationFrame parent) {
        // Modal, so the frame behind it takes no input while the dialog is open.
        super(parent, "About", true);
        // The html tags let the label show bold text and line breaks.
        JLabel text = new JLabel("<html><b>Visualisation of data that changes over time</b><br><br>Load CSV"
                + " files, associate their items with the X and Y axes, size, colour,"
                + "<br>stroke, shape and links, then play the elements through time.</html>");
        text.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JButton close = new JButton(new AbstractAction("Close") {

            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(close);
        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter anywhere in the dialog triggers Close.
        getRootPane().setDefaultButton(close);
        pack();
        // The size that pack fitted to the label stays fixed.
        setResizable(false);
    }
}
