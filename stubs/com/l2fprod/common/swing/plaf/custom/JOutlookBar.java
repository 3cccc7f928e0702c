package com.l2fprod.common.swing.plaf.custom;

import com.l2fprod.common.swing.plaf.OutlookBarUI;
import com.l2fprod.common.swing.plaf.windows.WindowsOutlookBarUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

/**
 * STAND-IN for a modified l2fprod outlook bar that no release serves: the served JOutlookBar of
 * l2fprod-common-outlookbar 6.9.1 in its served Windows look, where each tab's button is the tab's
 * component (getTabComponentAt), and addCheckBoxAt puts a check box on a tab's button.
 */
public class JOutlookBar extends com.l2fprod.common.swing.JOutlookBar {

    public void updateUI() {
        setUI((OutlookBarUI) new TabComponentsUI());
    }

    /**
     * Puts a check box before the title of the tab's button and makes it the tab component. The
     * check box stays clickable: its mark is its "enabled" property, so setEnabled marks or
     * unmarks it, and each change of the mark fires "enabled".
     */
    public void addCheckBoxAt(int index) {
        final JCheckBox box = new JCheckBox() {
            public void setEnabled(boolean enabled) {
                setSelected(enabled);
            }
        };
        box.setOpaque(false);
        box.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
        box.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                boolean marked = e.getStateChange() == ItemEvent.SELECTED;
                box.firePropertyChange("enabled", !marked, marked);
            }
        });
        setTabComponentAt(index, box);
    }

    /**
     * The served Windows look; a tab without a component gets its button as component, and a
     * component that is no button is laid on the button's left.
     */
    static class TabComponentsUI extends WindowsOutlookBarUI {

        /** The tab components live on the buttons, not in the tab container of the basic look. */
        protected void installComponents() {
        }

        protected PropertyChangeListener createPropertyChangeListener() {
            final PropertyChangeListener served = super.createPropertyChangeListener();
            return new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    served.propertyChange(evt);
                    if ("indexForTabComponent".equals(evt.getPropertyName()))
                        updateTabButtonAt((Integer) evt.getNewValue());
                }
            };
        }

        /**
         * The button's enabled state goes to its tab, so it outlives the button at a change of
         * look.
         */
        protected TabButton createTabButton() {
            final TabButton button = super.createTabButton();
            button.addPropertyChangeListener("enabled", new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    int index = tabPane.indexOfTabComponent(button);
                    if (index >= 0)
                        tabPane.setEnabledAt(index, button.isEnabled());
                }
            });
            return button;
        }

        protected void updateTabButtonAt(int index) {
            super.updateTabButtonAt(index);
            TabButton button = buttonForTab(index);
            Component component = tabPane.getTabComponentAt(index);
            if (component == null || component instanceof TabButton) {
                if (component != button)
                    tabPane.setTabComponentAt(index, button);
            } else if (component.getParent() != button) {
                button.setLayout(new BorderLayout());
                button.add(component, BorderLayout.WEST);
            }
        }
    }
}
