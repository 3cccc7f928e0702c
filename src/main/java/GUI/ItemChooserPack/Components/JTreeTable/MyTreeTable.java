package GUI.ItemChooserPack.Components.JTreeTable;

import DataBaseAccess.CategoriesPack.subCategories.CreatedVariablesCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;

import GUI.ItemChooserPack.Components.JTreeTable.ComboBoxMenu.ComboBoxMenu;
import GUI.ItemChooserPack.Components.JTreeTable.ComboBoxMenu.SelectionChangedListener;
import GUI.ItemChooserPack.Components.JTreeTable.nodes.CategoryNode;
import GUI.ItemChooserPack.Components.JTreeTable.nodes.ItemNode;
import GUI.ItemChooserPack.Components.JTreeTable.nodes.Node;
import GUI.ItemChooserPack.Components.JTreeTable.nodes.RootNode;
import GUI.ItemChooserPack.Components.JTreeTable.sun.JTreeTable.JTreeTable;
import GUI.ItemChooserPack.Components.JTreeTable.sun.JTreeTable.TreeTableModelAdapter;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * JTreeTable is a class that implements a table with a tree in it. This
 * JTreeTable class uses a model to build the tree and the table structure, it
 * uses an AbstractTreeTableModel to do so.
 */
public class MyTreeTable extends JTreeTable {

    /**
     * The RootNode is the root, all nodes will be added to this node
     */
    private RootNode rootNode = new RootNode();

    /**
     * main method as an example to use this class
     *
     * @param args
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame("TreeTable");
        MyTreeTable treetable = new MyTreeTable();
        frame.getContentPane().add(new JScrollPane(treetable));
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Constructioin method that passes the Root node from this tree to the super
     * JTreeTable class
     */
    public MyTreeTable() {
        // Instance fields are not set until super() returns, so rootNode cannot be passed yet; a
        // temporary root builds the first model and the real one is installed next.
        super(new ItemsSystemModel(new RootNode()));
        super.setModel(new ItemsSystemModel(rootNode));
        // The root is hidden so that categories appear as the top-level rows.
        this.getTree().setRootVisible(false);
    }

    /**
     * public add method, this file will add a file directory to this table
     *
     * @param category
     */
    public void addFile(DatabaseCategory category) {
        // adds the file to the tree
        rootNode.addChild(category);
        // asks to update the tree
        ((TreeTableModelAdapter) getModel()).fireTableDataChanged();
        // do whatever ui update is necessary
        updateUI();

        // selects the row at the last position
        int index = getModel().getRowCount() - 1;
        // A newly added category is collapsed and appended after all existing rows, so it is the
        // last row; it is selected and then expanded to show its children.
        getSelectionModel().setSelectionInterval(index, index);
        // expands the tree automatically
        getTree().expandRow(index);
        updateUI();
    }

    /**
     * public add method, this file will add a file directory to this table
     *
     * @param category
     */
    public void addFile(CreatedVariablesCategory category) {
        // adds the file to the tree
        rootNode.addChild(category);
        // asks to update the tree
        ((TreeTableModelAdapter) getModel()).fireTableDataChanged();
        // do whatever ui update is necessary
        updateUI();

        // selects the row at the last position
        int index = getModel().getRowCount() - 1;
        // Same steps as the other addFile: the new category is the last row, so select and expand
        // it.
        getSelectionModel().setSelectionInterval(index, index);
        // expands the tree automatically
        getTree().expandRow(index);
        updateUI();
    }

    /**
     * method to remove a file from the table
     *
     * @param node
     */
    public void removeFile(CategoryNode node) {
        // removes the file from the tree
        rootNode.removeChild(node);
        // updates the tree
        ((TreeTableModelAdapter) getModel()).fireTableDataChanged();
        // updates the ui
        updateUI();

        // selects the first item
        getSelectionModel().setSelectionInterval(0, 0);
        // Row 0 is selected afterwards, whichever category was removed.
        updateUI();
    }

    /**
     * method to remove all files from the table
     */
    public void removeAllFiles() {
        // removes the children from the root node
        rootNode.removeChildren();
        // updates the tree
        ((TreeTableModelAdapter) getModel()).fireTableDataChanged();
        updateUI();
    }

    /**
     * method to get the rootNode
     *
     * @return rootNode
     */
    public RootNode getRoot() {
        return this.rootNode;
    }

    /**
     * method to get all nodes of this tree
     *
     * @return all nodes
     */
    public CategoryNode[] getAllNodes() {
        // This cast succeeds only if the root's children array was created as a CategoryNode
        // array; a plain Object array fails at run time.
        return (CategoryNode[]) rootNode.getChildren();
    }

    /**
     * method to get the selected node from this tree
     *
     * @return selected node
     */
    public Node getSelectedNode() {
        // Returns null when nothing is selected; the selection is read from the tree, not the
        // table.
        return (Node) getTree().getLastSelectedPathComponent();
    }

    /**
     * This method lets us define if a cell should be shown as a combo menu
     * or with the default renderer.
     *
     * @param row, this is the row of the cell
     * @param column, this is the column of the cell
     * @return TableCellRenderer
     */
    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        //if column to render is the association column
        if (column == 1) {
            // A new renderer is built each time an item's association cell is painted; every other
            // cell uses the default renderer.
            Node item = (Node) ((TreeTableModelAdapter) getModel()).nodeForRow(row);
            //if the selected row is an item
            if (item instanceof ItemNode) {
                return new ItemVisualAttributesRenderer();
            }
        }
        return super.getCellRenderer(row, column);
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        //if column to edit is the association column
        if (column == 1) {
            Node item = (Node) ((TreeTableModelAdapter) getModel()).nodeForRow(row);
            //if the selected row is an item
            if (item instanceof ItemNode) {
                // Only item rows get the menu editor in column 1; the model marks other rows'
                // association cells as not editable.
                return new ItemVisualAttributesEditor();
            }
        }
        return super.getCellEditor(row, column);
    }

    /**
     * region for the renderer class for the visual attributes of items only.
     * The attribute for the file nodes and categories will be null
     */
    public class ItemVisualAttributesRenderer extends ComboBoxMenu implements TableCellRenderer {

        public ItemVisualAttributesRenderer() {
            super();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setBackground(isSelected);
            // "Not Selected" is the menu's empty choice, so it is drawn as a blank cell, the same
            // as null.
            setText( (value != null && !"Not Selected".equals(value)) ? value.toString() : "");
            return this;
        }
    }
    //endregion

    /**
     * region for the editor class, in this case is a combo box to select the
     * attributes of the items
     */
    public class ItemVisualAttributesEditor extends DefaultCellEditor {

        ComboBoxMenu menu;

        public ItemVisualAttributesEditor() {
            // DefaultCellEditor needs a component; this check box is never returned, because the
            // menu is shown instead.
            super(new JCheckBox());
            menu = new ComboBoxMenu();

            // allows us to now when the selection is changed
            menu.addSelectionChangedListener(new SelectionChangedListener() {

                @Override
                public void selectionChanged(PropertyChangeEvent evt) {
                    // update the value of this object
                    MyTreeTable.this.setValueAt(evt.getNewValue().toString(), MyTreeTable.this.getEditingRow(), 1);
                    //activates the notification of a change

                    MyTreeTable.this.firePropertyChange("associationChanged", false, true);
                }
            });
        }

        @Override
        public Object getCellEditorValue() {
            // The table writes this value through the model's setValueAt when editing stops.
            return menu.getSelectedItem();
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            //sets the attributes for this component
            menu.setBackground(isSelected);
            // A null value shows as an empty label.
            String label = (value == null) ? "" : value.toString();
            menu.setText(label);
            return menu;
        }
    }
    //endregion
}
