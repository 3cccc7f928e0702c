package GUI.VisuWindowPack.Menu;

import GUI.VisuWindowPack.CategoryWindow;
import GUI.components.VisualAttribute;

import javax.swing.JPanel;

/**
 * PLACEHOLDER (issue 6): play, pause and step through the time steps.
 */
public class PlayingMenuPanel extends JPanel {

    public void init(CategoryWindow parent, VisualAttribute time) throws Exception {
    }

    public void update() throws Exception {
    }

    public double getTime() {
        return 0;
    }

    public double getStepDuration() {
        return 1;
    }
}
