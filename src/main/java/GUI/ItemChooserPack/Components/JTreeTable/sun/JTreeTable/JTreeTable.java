package GUI.ItemChooserPack.Components.JTreeTable.sun.JTreeTable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A table whose first column is a tree. The tree draws column 0 row by row and takes the expand
 * clicks; its selection follows the table's selection, and is set before the table's own selection
 * listeners are told.
 */
public class JTreeTable extends JTable {

    protected TreeTableCellRenderer tree;

    public JTreeTable(TreeTableModel model) {
        setModel(model);
    }

    public void setModel(TreeTableModel model) {
        tree = new TreeTableCellRenderer(model);
        super.setModel(new TreeTableModelAdapter(model, tree));

        setSelectionModel(new TreeFollowingSelectionModel());
        setDefaultRenderer(TreeTableModel.class, tree);
        setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());
        setShowGrid(false);
        tree.setRowHeight(getRowHeight());
        tree.setShowsRootHandles(true);
    }

    public JTree getTree() {
        return tree;
    }

    @Override
    public void setRowHeight(int rowHeight) {
        super.setRowHeight(rowHeight);
        if (tree != null) tree.setRowHeight(rowHeight);
    }

    /**
     * A click that starts an editor ends the selection at once: the editor's popup (the
     * association menu) takes the mouse release that would end it, and the selection listeners
     * skip a selection still adjusting.
     */
    @Override
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        super.changeSelection(rowIndex, columnIndex, toggle, extend);
        if (isEditing()) getSelectionModel().setValueIsAdjusting(false);
    }

    /**
     * The model fires no tree events, so the tree reads it again here; a root that had no children
     * when the model was set is expanded once it has some. As the selected rows may show changed
     * nodes, the selection is told again to its listeners.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        if (tree != null) {
            tree.updateUI();
            tree.expandPath(new TreePath(tree.getModel().getRoot()));

            int[] rows = getSelectedRows();
            ListSelectionModel selection = getSelectionModel();
            selection.setValueIsAdjusting(true);
            selection.clearSelection();
            for (int row : rows)
                if (row < getRowCount()) selection.addSelectionInterval(row, row);
            selection.setValueIsAdjusting(false);
        }
    }

    /**
     * A list selection model that copies its selection into the tree before its listeners run.
     */
    class TreeFollowingSelectionModel extends DefaultListSelectionModel {

        @Override
        protected void fireValueChanged(int firstIndex, int lastIndex, boolean isAdjusting) {
            tree.clearSelection();
            for (int row = getMinSelectionIndex(); row >= 0 && row <= getMaxSelectionIndex(); row++)
                if (isSelectedIndex(row) && row < tree.getRowCount()) tree.addSelectionRow(row);
            super.fireValueChanged(firstIndex, lastIndex, isAdjusting);
        }
    }

    /**
     * The tree painted as the renderer of column 0: it is as high as the table and shows the
     * asked row through a shift.
     */
    public class TreeTableCellRenderer extends JTree implements TableCellRenderer {

        int visibleRow;

        public TreeTableCellRenderer(TreeTableModel model) {
            super(model);
            setOpaque(false);
        }

        @Override
        public void setBounds(int x, int y, int w, int h) {
            super.setBounds(x, 0, w, JTreeTable.this.getHeight());
        }

        @Override
        public void paint(Graphics g) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getRowHeight());
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            visibleRow = row;
            return this;
        }
    }

    /**
     * Never edits: a click in column 0 is passed to the tree, which expands or collapses the row.
     */
    public class TreeTableCellEditor extends AbstractCellEditor implements TableCellEditor {

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            return tree;
        }

        public Object getCellEditorValue() {
            return null;
        }

        @Override
        public boolean isCellEditable(EventObject e) {
            if (e instanceof MouseEvent) {
                MouseEvent me = (MouseEvent) e;
                int x = me.getX() - getCellRect(0, columnAtPoint(me.getPoint()), true).x;
                tree.dispatchEvent(new MouseEvent(tree, me.getID(), me.getWhen(), me.getModifiers(), x, me.getY(), me.getClickCount(), me.isPopupTrigger()));
            }
            return false;
        }
    }
}
