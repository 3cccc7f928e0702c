package GUI.ItemChooserPack.Components.JTreeTable.ComboBoxMenu;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A menu bar styled as a combo box, listing the association choices for an item.
 */
public class ComboBoxMenu extends ComboMenuBar {

    public ComboBoxMenu() {
        // set the constraints to these cells
        this.setLayout(new BorderLayout());
        this.setBackground(false);
        this.setBorderPainted(false);

        // items to add    
        JMenuItem[] menus = new JMenuItem[5];

        // the empty selection item
        menus[0] = new JMenuItem("Not Selected");

        menus[1] = new JMenuItem("Time Item");
        menus[2] = new JMenuItem("Id Item");

        //region for the node atribute selection
        menus[3] = new JMenu("Node Attribute");
        menus[3].add(new JMenuItem("X Axis"));
        menus[3].add(new JMenuItem("Y Axis"));
        menus[3].add(new JMenuItem("Size"));
        menus[3].add(new JMenuItem("Color"));
        menus[3].add(new JMenuItem("Shape"));
        menus[3].add(new JMenuItem("Stroke Size"));
        menus[3].add(new JMenuItem("Stroke Color"));
        //endregion

        //region for the link atribute selection
        menus[4] = new JMenu("Link Attribute");
        menus[4].add(new JMenuItem("Link Size"));
        menus[4].add(new JMenuItem("Link Color"));
        //endregion

        // change the background color to a white permanently
        UIManager.put("Menu.selectionBackground", UIManager.getColor("List.selectionBackground"));
        UIManager.put("Menu.background", Color.white);
        UIManager.put("MenuBar.selectionBackground", UIManager.getColor("List.selectionBackground"));
        UIManager.put("MenuBar.background", Color.white);

        JMenu menu = ComboMenuBar.createMenu("");
        // add the empty item to the menu 
        menu.add(menus[0]);
        // add the separator line
        menu.addSeparator();

        // add the time and id menu item
        menu.add(menus[1]);
        menu.add(menus[2]);

        //add the node and link attributes menu items
        menu.add(menus[3]);
        menu.add(menus[4]);


        // add the menu to this component
        this.setMenu(menu);

        // add a change listener to the menu
        // so the cell gets the selection color when its state changes
        menu.addChangeListener(new ChangeListener() {

            // Any state change of the menu, not only picking an entry, switches the cell to the
            // selected colours.
            @Override
            public void stateChanged(ChangeEvent e) {
                // sets the background color to the selected color
                ComboBoxMenu.this.setBackground(true);
            }
        });
    }

    /**
     * This method changes the text in the label component of the menucombobox.
     *
     * @param text, text to be shown in the label of the component
     */
    public void setText(String text) {
        menu.setText(text);
    }

    public void setBackground(boolean isSelected) {
        if (isSelected) {
            // Selected cells get a light blue background; unselected cells are white.
            this.setBackground(new Color(184, 207, 229));
            menu.setBackground(Color.blue);
        } else {
            this.setBackground(Color.white);
            menu.setBackground(Color.yellow);
        }
    }
}
