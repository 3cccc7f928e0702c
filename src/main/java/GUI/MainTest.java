package GUI;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;

/**
 * Shows one component alone in its own frame, for the preview mains.
 */
public class MainTest {

    public static void run(Component c) {
        JFrame frame = new JFrame(c.getClass().getSimpleName());
        frame.getContentPane().add(c, BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }
}
