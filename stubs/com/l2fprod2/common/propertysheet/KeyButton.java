package com.l2fprod2.common.propertysheet;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import GUI.ItemChooserPack.Components.PropertySheet.Category.KeyItemEditor;

import com.l2fprod.common.beans.editor.AbstractPropertyEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * the dynamic or static choice of a file, with its key item. The sheet shows a check box (checked:
 * dynamic) and, for a static file, the key item chosen among the file's items (KeyItemEditor).
 * Each edit gives a new instance, as the sheet fires only on a changed value.
 */
public class KeyButton {

    private boolean selected;
    private DataBaseVariable keyItem;

    public KeyButton(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DataBaseVariable getKeyItem() {
        return keyItem;
    }

    public void setKeyItem(DataBaseVariable keyItem) {
        this.keyItem = keyItem;
    }

    static String text(boolean dynamic) {
        return dynamic ? "dynamic" : "static, key item:";
    }

    static class Renderer extends JPanel implements TableCellRenderer {

        final JCheckBox check = new JCheckBox();
        final JLabel key = new JLabel();

        Renderer() {
            super(new BorderLayout());
            check.setOpaque(false);
            add(check, BorderLayout.WEST);
            add(key, BorderLayout.CENTER);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            KeyButton button = (KeyButton) value;
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            check.setSelected(button != null && button.isSelected());
            check.setText(text(check.isSelected()));
            key.setText(button == null || button.isSelected() || button.getKeyItem() == null ? "" : button.getKeyItem().getName());
            return this;
        }
    }

    static class Editor extends AbstractPropertyEditor {

        final JCheckBox check = new JCheckBox();
        final KeyItemEditor key;

        Editor(ArrayList<DataBaseVariable> items) {
            KeyItemEditor.items = items.toArray(new DataBaseVariable[0]);
            key = new KeyItemEditor();
            JPanel panel = new JPanel(new BorderLayout());
            // the sheet gives the focus to the editor: the combo box keeps it, or its list closes
            panel.setFocusable(false);
            panel.add(check, BorderLayout.WEST);
            panel.add(key.getCustomEditor(), BorderLayout.CENTER);
            editor = panel;
            check.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    check.setText(text(check.isSelected()));
                    key.getCustomEditor().setEnabled(!check.isSelected());
                    firePropertyChange(null, getValue());
                }
            });
            key.addPropertyChangeListener(new PropertyChangeListener() {

                public void propertyChange(PropertyChangeEvent evt) {
                    firePropertyChange(null, getValue());
                }
            });
        }

        @Override
        public Object getValue() {
            KeyButton button = new KeyButton(check.isSelected());
            button.setKeyItem((DataBaseVariable) key.getValue());
            return button;
        }

        @Override
        public void setValue(Object value) {
            KeyButton button = (KeyButton) value;
            check.setSelected(button.isSelected());
            check.setText(text(button.isSelected()));
            key.setValue(button.getKeyItem());
            key.getCustomEditor().setEnabled(!button.isSelected());
        }
    }
}
