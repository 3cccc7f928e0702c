/*
 * One radio item per installed look and feel, grouped so that only one is ticked; picking an item
 * installs its look and feel and refreshes the frame's components.
 */
package GUI.lookAndFeel;

import GUI.VisualizationFrame;

import ObroZo.ExceptionSending;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Adds a "Look and Feel" menu to the frame's menu bar, one entry per installed look and feel; a
 * choice switches the whole frame to it.
 */
public class LookAndFeelOptions {

    public LookAndFeelOptions(final VisualizationFrame frame) {
        JMenu menu = new JMenu("Look and Feel");
        ButtonGroup group = new ButtonGroup();
        String current = UIManager.getLookAndFeel().getClass().getName();
        for (final UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(new AbstractAction(info.getName()) {

                public void actionPerformed(ActionEvent e) {
                    try {
                        UIManager.setLookAndFeel(info.getClassName());
                        // setLookAndFeel only affects components made afterwards; this call gives
                        // the frame's existing components the new UI.
                        SwingUtilities.updateComponentTreeUI(frame);
                    } catch (Exception ex) {
                        ExceptionSending.display(ex);
                    }
                }
            });
            // The item of the look and feel in use at construction starts ticked.
            item.setSelected(info.getClassName().equals(current));
            group.add(item);
            menu.add(item);
        }
        // Inserted at index count - 1, before the last menu: with four menus it goes to index 3.
        frame.getJMenuBar().add(menu, frame.getJMenuBar().getMenuCount() - 1);
    }
}
