package GUI.VisuWindowPack.TimeView.Component;

import javax.swing.JFrame;

/**
 * PLACEHOLDER (issue 5): the table of one element's values per time step.
 */
public class ElementDataVisu extends JFrame {

    public ElementDataVisu(Object id, String[] columnNames, Object[][] data) {
        super(String.valueOf(id));
    }
}
