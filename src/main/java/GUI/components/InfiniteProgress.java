package GUI.components;

import java.awt.Component;
import java.awt.Cursor;
import java.io.Serializable;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class InfiniteProgress implements Serializable
{
    private Component parent;
    private InfiniteProgressPanel glassPane;

    public InfiniteProgress(JFrame parent) {
        this.parent = parent;
        glassPane = new InfiniteProgressPanel();
        // The progress panel replaces the parent's glass pane.
        parent.setGlassPane(glassPane);
        parent.validate();
    }

    public InfiniteProgress(JDialog parent) {
        this.parent = parent;
        glassPane = new InfiniteProgressPanel();
        parent.setGlassPane(glassPane);
        parent.validate();
    }

    public void start(){
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        glassPane.setVisible(true);
        glassPane.start();
    }

    /**
     * Unlike start, this does not call setVisible here; the glass pane's own start shows it.
     */
    public void start2(){
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        glassPane.start();
    }

    /**
     * Restores the cursor; the glass pane's stop hides it. quit hides it and interrupts it, but
     * does not reset the cursor.
     */
    public void stop(){
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        glassPane.stop();
    }

    public void quit()
    {
        glassPane.setVisible(false);
        glassPane.interrupt();
    }

    public void setPerc(int perc)
    {
        glassPane.setPerc(perc);
    }

}
