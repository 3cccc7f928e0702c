/*
 * Tests the DataBase Items tab through ItemChooser. setUp finds the tree table, the property sheet
 * and the Start Visualization button by walking the chooser's children, then adds items.csv, so
 * each test starts with row 0 for the file and rows 1 to 4 for its columns. variable maps a row to
 * the file's variable, and select, property and pick drive the sheet and the association menu as
 * clicks would. The Nimbus test repeats setUp with a chooser shown in a frame.
 */
package GUI.ItemChooserPack;

import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import GUI.ItemChooserPack.Components.Functions.Addition;
import GUI.ItemChooserPack.Components.JTreeTable.MyTreeTable;
import GUI.ItemChooserPack.Components.JTreeTable.nodes.CategoryNode;
import GUI.ItemChooserPack.Components.JTreeTable.nodes.SubItemNode;
import GUI.ItemChooserPack.Components.PropertySheet.Item.ItemCreatedEditor;

import com.l2fprod.common.propertysheet.Property;
import com.l2fprod2.common.propertysheet.KeyButton;
import com.l2fprod2.common.propertysheet.NumericButton;
import com.l2fprod2.common.propertysheet.PropertySheetPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.RootPaneContainer;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.Before;
import org.junit.Test;

import static GUI.VisuWindowPack.Menu.VisuLaunch.onEdt;
import static org.junit.Assert.*;

/**
 * The jobs of the DataBase Items tab, through ItemChooser as the program builds it. The editor
 * of a created item's items needs a display.
 */
public class ItemChooserTest {

    ItemChooser chooser;
    MyTreeTable table;
    PropertySheetPanel sheet;
    JButton start;

    @Before
    public void setUp() throws Exception {
        setUp(new ItemChooser());
    }

    /**
     * Used by the default setUp and by the Nimbus test, which passes a chooser shown in a frame;
     * the start button is found by its text.
     */
    void setUp(ItemChooser chooser) throws Exception {
        this.chooser = chooser;
        table = find(chooser, MyTreeTable.class, null);
        sheet = find(chooser, PropertySheetPanel.class, null);
        start = find(chooser, JButton.class, "Start Visualization");
        chooser.addFile(file("items.csv"));
    }

    @Test
    public void addFileShowsTheFileAndOneRowPerColumn() {
        // Five rows: the file node plus one per column.
        assertEquals(5, table.getRowCount());
        assertEquals("items.csv", table.getValueAt(0, 0));
        assertEquals("y", table.getValueAt(4, 0));
    }

    @Test
    public void associationMenuReachesTheVariableAndStartNeedsTimeAndId() {
        pick(1, "Time Item");
        assertEquals("Time Item", table.getValueAt(1, 1));
        assertEquals("time", chooser.getItemsSelected().getCategory().getTimeVariable().getName());
        // Time alone does not enable Start; choosing Id as well does.
        assertFalse(start.isEnabled());
        pick(2, "Id Item");
        assertTrue(start.isEnabled());
    }

    @Test
    public void removeFileTakesItsRowsAndStartIsCheckedAgain() throws Exception {
        pick(1, "Time Item");
        pick(2, "Id Item");
        chooser.addFile(file("places.csv"));
        // Removing the first file takes its time and id with it, leaving places.csv and its two
        // columns, three rows, and Start disabled again.
        chooser.getItemsSelected().removeNode((CategoryNode) table.getRoot().getChildren()[0]);
        assertEquals(3, table.getRowCount());
        assertEquals("places.csv", table.getValueAt(0, 0));
        assertFalse(start.isEnabled());
    }

    @Test
    public void sheetChangesTheItem() {
        DataBaseVariable x = variable(3);
        select(3);
        property("name").setValue("abscissa");
        // The numeric flag is set through a NumericButton holding the value.
        property("numeric").setValue(new NumericButton(false));
        property("dynamic").setValue(false);
        assertEquals("abscissa", x.getName());
        assertEquals("abscissa", table.getValueAt(3, 0));
        assertFalse(x.numeric);
        assertFalse(x.dynamic);
    }

    @Test
    public void sheetKeepsTheKeyItemOfAStaticFile() {
        DatabaseCategory file = chooser.getItemsSelected().getCategory().getDataBaseCategory(0);
        select(0);
        KeyButton button = new KeyButton(false);
        button.setKeyItem(variable(2));
        // On the file row, a KeyButton marks the file static with variable(2) as its key; the time
        // column then stops being dynamic.
        property("dynamicCategory").setValue(button);
        assertFalse(variable(1).dynamic);
        // Selecting another row and then the file again rebuilds the sheet, which must show the
        // same key.
        select(1);
        select(0);
        assertSame(variable(2), ((KeyButton) property("dynamicCategory").getValue()).getKeyItem());
        assertSame(variable(2), file.getKeyVariable());
    }

    @Test
    public void sheetMakesALinkItemWithItsTwoEnds() {
        select(4);
        property("link").setValue(true);
        property("departureNodeForLink").setValue(variable(2));
        property("arrivalNodeForLink").setValue(variable(3));
        assertTrue(variable(4).linkItem);
        assertSame(variable(2), variable(4).getUsedItems()[0]);
        assertSame(variable(3), variable(4).getUsedItems()[1]);
        // Expanding the link row shows its two ends as child rows 5 and 6; row 6 is x, the arrival
        // end.
        table.getTree().expandRow(4);
        assertEquals("x", table.getValueAt(6, 0));
    }

    @Test
    public void linkAttributeChosenAfterTheEndsKeepsThem() {
        select(4);
        property("link").setValue(true);
        property("departureNodeForLink").setValue(variable(2));
        property("arrivalNodeForLink").setValue(variable(3));
        // Choosing Link Size after the ends are set must leave the ends in place.
        pick(4, "Link Size");
        assertSame(variable(2), variable(4).getUsedItems()[0]);
        assertSame(variable(3), variable(4).getUsedItems()[1]);
    }

    @Test
    public void createdItemEditorPicksAnItemUnderNimbus() throws Exception {
        JFrame frame = new JFrame();
        onEdt(() -> {
            // The look and feel is set before the chooser is built and restored to Metal in
            // finally, so later tests are not run under Nimbus.
            UIManager.setLookAndFeel(new NimbusLookAndFeel());
            try {
                frame.add(new ItemChooser());
                frame.pack();
                frame.setVisible(true);
                setUp(find(frame.getContentPane(), ItemChooser.class, null));
                JButton create = find(chooser, JButton.class, "Create an item");
                create.dispatchEvent(new MouseEvent(create, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
                // Row 5 is the Created Items node and row 6 the item just created.
                select(6);
                // Finds the sheet row of the item1ForCreated property and starts editing it.
                for (int row = 0; row < sheet.table.getRowCount(); row++)
                    if (sheet.table.getSheetModel().getPropertySheetElement(row).getProperty() == property("item1ForCreated"))
                        assertTrue(sheet.table.editCellAt(row, 1));
                Component editor = sheet.table.getEditorComponent();
                // A left-button release on the editor opens its menu of files and items.
                editor.dispatchEvent(new MouseEvent(editor, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
                JMenu file = null;
                // The menu is searched in the layered pane of every shown window, keeping the
                // first window in which the items.csv menu is found.
                for (Window w : Window.getWindows())
                    if (file == null && w.isShowing() && w instanceof RootPaneContainer)
                        file = find(((RootPaneContainer) w).getLayeredPane(), JMenu.class, "items.csv");
                find(file, JMenuItem.class, "x").doClick();
                // Picking x sets variable(3) as the created item's first item.
                assertSame(variable(3), chooser.getItemsSelected().getCategory().getCreatedItemsCategory().getVariable(0).getUsedItems()[0]);
            } finally {
                frame.dispose();
                UIManager.setLookAndFeel(new MetalLookAndFeel());
            }
        });
    }

    @Test
    public void createdItemTakesItsItemsAndFunctionAndShowsItsFormula() {
        JButton create = find(chooser, JButton.class, "Create an item");
        create.dispatchEvent(new MouseEvent(create, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        assertEquals("Created Items", table.getValueAt(5, 0));
        select(6);
        property("item1ForCreated").setValue(variable(3));
        property("item2ForCreated").setValue(variable(4));
        property("functionForCreated").setValue(new Addition());
        property("name").setValue("sum");
        // Naming the item before choosing its attribute gives the formula sum = x + y, with x and
        // y the names of rows 3 and 4.
        pick(6, "Size");
        CreatedVariable sum = chooser.getItemsSelected().getCategory().getCreatedItemsCategory().getVariable(0);
        assertEquals("sum = x + y", sum.getFormule());
        assertEquals(sum.getFormule(), property("formula").getValue());
        assertEquals("Size", sum.visualAttribute);
    }

    @Test
    public void collapsingAFileHidesItsRowsAndKeepsTheSelection() {
        select(0);
        table.getTree().collapseRow(0);
        // Collapsing the file leaves only its own row; expanding shows all five again and keeps
        // row 0 selected.
        assertEquals(1, table.getRowCount());
        table.getTree().expandRow(0);
        assertEquals(5, table.getRowCount());
        assertEquals(0, table.getSelectedRow());
    }

    @Test
    public void enteringAPartShowsItsHelpText() {
        ItemsSelected part = chooser.getItemsSelected();
        // A mouse entering the part shows its help text from DemoModule.
        part.dispatchEvent(new MouseEvent(part, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        assertEquals(new DemoModule().getString("ItemsSelection_label"), find(chooser, InfoPanel.class, null).getText());
    }

    @Test
    public void nodesRemoveAChildByItsCategoryOrVariableAndALeafHasNoChildren() throws Exception {
        // Removing the file's category from the root leaves it with no children.
        table.getRoot().removeChild(chooser.getItemsSelected().getCategory().getDataBaseCategory(0));
        assertFalse(table.getRoot().hasChildren());
        DataBaseVariable link = variable(4);
        link.linkItem = true;
        link.setItems(variable(2), variable(3));
        SubItemNode node = new SubItemNode(link);
        // getChildren is called before removeChild, so the children field read below holds the two
        // ends built from the link.
        node.getChildren();
        node.removeChild(variable(2));
        java.lang.reflect.Field children = SubItemNode.class.getDeclaredField("children");
        children.setAccessible(true);
        Object[] left = (Object[]) children.get(node);
        assertEquals(1, left.length);
        assertSame(variable(3), ((SubItemNode) left[0]).getItem());
        // A plain variable that is not a link has no children: null, not an empty array.
        assertNull(new SubItemNode(new VariableDescr("plain") {}).getChildren());
    }

    @Test
    public void createdItemEditorGivesTheVariableSetWhateverItsNameAndFile() throws Exception {
        // Adds items.csv a second time, so two files share a name and the same column names.
        chooser.addFile(file("items.csv"));
        ItemCreatedEditor editor = new ItemCreatedEditor();
        ItemCreatedEditor.category = chooser.getItemsSelected().getCategory();
        DataBaseVariable second = ItemCreatedEditor.category.getDataBaseCategory(1).getVariable(2);
        // The editor must give back the second file's variable itself, not the first file's one of
        // the same name.
        editor.setValue(second);
        assertSame(second, editor.getValue());
        // Names with parentheses, and with an unclosed bracket, must also return the same
        // variable.
        variable(3).name = "x (m)";
        editor.setValue(variable(3));
        assertSame(variable(3), editor.getValue());
        variable(3).name = "x [m";
        editor.setValue(variable(3));
        assertSame(variable(3), editor.getValue());
    }

    @Test
    public void aShortHelpTextShows() throws Exception {
        InfoPanel panel = new InfoPanel();
        // The text may be shown after LoadText returns, so the label is polled up to 100 times 20
        // ms.
        onEdt(() -> panel.LoadText("Add a file."));
        for (int i = 0; i < 100 && !"Add a file.".equals(panel.getJLabel().getText()); i++)
            Thread.sleep(20);
        assertEquals("Add a file.", panel.getJLabel().getText());
    }

    // ---

    static File file(String name) throws Exception {
        // No leading slash, so the resource is looked up in this class's own package.
        return new File(ItemChooserTest.class.getResource(name).toURI());
    }

    DataBaseVariable variable(int row) {
        // Row 0 is the file node, so row r is column r - 1 of the first file only.
        return chooser.getItemsSelected().getCategory().getDataBaseCategory(0).getVariable(row - 1);
    }

    void select(int row) {
        // Sets the table's selection, which the sheet follows.
        table.getSelectionModel().setSelectionInterval(row, row);
    }

    Property property(String name) {
        for (Property p : sheet.getProperties())
            if (p.getName().equals(name)) return p;
        // A missing property fails with its name.
        throw new AssertionError("no property " + name);
    }

    /** Picks an entry of the association menu of a row, as a click on the cell and on the entry. */
    void pick(int row, String entry) {
        select(row);
        // Column 1 is the association column; editing it shows the menu whose entries are
        // searched.
        table.editCellAt(row, 1);
        JMenuItem item = find((Container) table.getEditorComponent(), JMenuItem.class, entry);
        item.doClick();
    }

    static <T extends Component> T find(Container parent, Class<T> type, String text) {
        // A JMenu keeps its items in its popup, so getMenuComponents is searched instead of
        // getComponents.
        Component[] children = parent instanceof JMenu ? ((JMenu) parent).getMenuComponents() : parent.getComponents();
        for (Component c : children) {
            // Text is compared only on buttons, so a non-button of the wanted type is never cast.
            if (type.isInstance(c) && (text == null || (c instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) c).getText()))))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
