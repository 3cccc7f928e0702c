package GUI.ItemChooserPack.Components.JTreeTable.ComboBoxMenu;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * A menu bar that acts as a combo box: its one menu shows the chosen entry, and picking an entry
 * of the menu or of its sub-menus makes it the chosen one.
 */
public class ComboMenuBar extends JMenuBar {

    /** Name of the property fired when an entry is picked; its new value is the entry's text. */
    private static final String SELECTED_ITEM = "selectedItem";

    protected JMenu menu = new JMenu();

    public static JMenu createMenu(String text) {
        return new JMenu(text);
    }

    public void setMenu(JMenu menu) {
        this.menu = menu;
        listenToLeaves(menu);
        add(menu);
    }

    private void listenToLeaves(JMenu parent) {
        for (Component c : parent.getMenuComponents()) {
            if (c instanceof JMenu) {
                listenToLeaves((JMenu) c);
            } else if (c instanceof JMenuItem) {
                ((JMenuItem) c).addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        String old = menu.getText();
                        menu.setText(e.getActionCommand());
                        firePropertyChange(SELECTED_ITEM, old, e.getActionCommand());
                    }
                });
            }
        }
    }

    public void addSelectionChangedListener(SelectionChangedListener l) {
        addPropertyChangeListener(SELECTED_ITEM, l);
    }

    public Object getSelectedItem() {
        return menu.getText();
    }
}
