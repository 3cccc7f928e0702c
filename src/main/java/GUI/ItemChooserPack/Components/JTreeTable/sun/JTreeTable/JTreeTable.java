package GUI.ItemChooserPack.Components.JTreeTable.sun.JTreeTable;

import javax.swing.JTable;
import javax.swing.JTree;

/**
 * PLACEHOLDER (issue 4): a table whose first column is a tree.
 */
public class JTreeTable extends JTable {

    protected JTree tree;

    public JTreeTable(TreeTableModel model) {
        setModel(model);
    }

    public void setModel(TreeTableModel model) {
        tree = new JTree(model);
        super.setModel(new TreeTableModelAdapter(model, tree));
    }

    public JTree getTree() {
        return tree;
    }
}
