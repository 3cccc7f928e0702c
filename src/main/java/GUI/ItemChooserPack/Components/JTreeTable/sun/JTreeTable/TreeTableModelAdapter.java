/*
 * Adapts a tree table model to a JTable: table row n is the tree's visible row n, and every cell
 * call is passed to the model with the node on that row. The JTree's expansion listeners turn an
 * expand into a row-insert event and a collapse into a row-delete event. By the time treeCollapsed
 * runs, the collapsed rows are already gone from the tree. So their count is taken in
 * treeWillCollapse and kept in a field until then.
 */
package GUI.ItemChooserPack.Components.JTreeTable.sun.JTreeTable;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Shows a tree table model as a table: one row per visible row of the tree. Expanding or
 * collapsing a node inserts or deletes the rows of its children, so the table keeps its selection.
 */
public class TreeTableModelAdapter extends AbstractTableModel {

    private final JTree tree;
    private final TreeTableModel model;
    /** Rows shown under the node being collapsed, counted before they go. */
    private int collapsingRows;

    public TreeTableModelAdapter(TreeTableModel model, JTree tree) {
        this.tree = tree;
        this.model = model;

        tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent event) {
            }

            public void treeWillCollapse(TreeExpansionEvent event) {
                // The children are still visible here, so this is the last point at which they can
                // be counted.
                collapsingRows = visibleRowsUnder(event.getPath());
            }
        });
        tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent event) {
                int row = TreeTableModelAdapter.this.tree.getRowForPath(event.getPath());
                int count = visibleRowsUnder(event.getPath());
                // If row 3 is expanded with two rows now shown under it, rows 4 to 5 are inserted;
                // if nothing shows under it, no event is fired.
                if (count > 0) fireTableRowsInserted(row + 1, row + count);
            }

            public void treeCollapsed(TreeExpansionEvent event) {
                int row = TreeTableModelAdapter.this.tree.getRowForPath(event.getPath());
                // This uses the count stored by treeWillCollapse; for the node on row 3 with two
                // such rows, rows 4 to 5 are deleted.
                if (collapsingRows > 0) fireTableRowsDeleted(row + 1, row + collapsingRows);
            }
        });
    }

    /**
     * Counts the rows that directly follow the path's own row and lie beneath that path. It stops
     * at the first row outside the path or at the tree's last row.
     */
    private int visibleRowsUnder(TreePath path) {
        int row = tree.getRowForPath(path);
        int count = 0;
        while (row + count + 1 < tree.getRowCount() && path.isDescendant(tree.getPathForRow(row + count + 1)))
            count++;
        return count;
    }

    public Object nodeForRow(int row) {
        // getPathForRow gives null for a row outside the tree's rows, so such a row ends in a
        // NullPointerException here.
        return tree.getPathForRow(row).getLastPathComponent();
    }

    public int getRowCount() {
        return tree.getRowCount();
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return model.getColumnName(column);
    }

    @Override
    public Class getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        return model.getValueAt(nodeForRow(row), column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return model.isCellEditable(nodeForRow(row), column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        model.setValueAt(value, nodeForRow(row), column);
    }
}
