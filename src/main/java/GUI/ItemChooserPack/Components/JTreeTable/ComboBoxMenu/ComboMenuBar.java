package GUI.ItemChooserPack.Components.JTreeTable.ComboBoxMenu;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * PLACEHOLDER (issue 4): a menu bar that acts as a combo box.
 */
public class ComboMenuBar extends JMenuBar {

    protected JMenu menu = new JMenu();

    public static JMenu createMenu(String text) {
        return new JMenu(text);
    }

    public void setMenu(JMenu menu) {
        this.menu = menu;
        add(menu);
    }

    public void addSelectionChangedListener(SelectionChangedListener l) {
    }

    public Object getSelectedItem() {
        return menu.getText();
    }
}
