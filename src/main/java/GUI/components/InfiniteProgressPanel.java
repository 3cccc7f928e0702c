package GUI.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

/**
 * Glass pane shown while a long task runs: it greys the window, shows the progress and takes the
 * mouse and keyboard input away from the window below.
 */
public class InfiniteProgressPanel extends JComponent {

    private int perc = 0;

    public InfiniteProgressPanel() {
        addMouseListener(new MouseAdapter() {});
        addMouseMotionListener(new MouseAdapter() {});
        addKeyListener(new KeyAdapter() {});
        setFocusTraversalKeysEnabled(false);
    }

    public void start() {
        perc = 0;
        setVisible(true);
        requestFocusInWindow();
        repaint();
    }

    public void stop() {
        setVisible(false);
    }

    public void interrupt() {
        setVisible(false);
    }

    public void setPerc(int perc) {
        this.perc = perc;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(new Color(255, 255, 255, 160));
        g.fillRect(0, 0, getWidth(), getHeight());
        String text = "Please wait... " + perc + " %";
        g.setColor(Color.DARK_GRAY);
        g.drawString(text, (getWidth() - g.getFontMetrics().stringWidth(text)) / 2, getHeight() / 2);
    }
}
