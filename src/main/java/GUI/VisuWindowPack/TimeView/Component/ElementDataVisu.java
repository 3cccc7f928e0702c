package GUI.VisuWindowPack.TimeView.Component;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Window with the table of one element's values: one row per time step, the time first.
 */
public class ElementDataVisu extends JFrame {

    public ElementDataVisu(Object id, String[] columnNames, Object[][] data) {
        super("All data for " + id);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JTable table = new JTable(data, columnNames);
        table.setEnabled(false);
        add(new JScrollPane(table));
        pack();
    }
}
