package GUI.ItemChooserPack.Components.JTreeTable.sun.JTreeTable;

import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;

/**
 * PLACEHOLDER (issue 4): shows a tree table model as a table, one row per visible tree row.
 */
public class TreeTableModelAdapter extends AbstractTableModel {

    private final JTree tree;
    private final TreeTableModel model;

    public TreeTableModelAdapter(TreeTableModel model, JTree tree) {
        this.tree = tree;
        this.model = model;
    }

    public Object nodeForRow(int row) {
        return tree.getPathForRow(row).getLastPathComponent();
    }

    public int getRowCount() {
        return tree.getRowCount();
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    public Object getValueAt(int row, int column) {
        return model.getValueAt(nodeForRow(row), column);
    }
}
