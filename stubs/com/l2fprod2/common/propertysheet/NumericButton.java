package com.l2fprod2.common.propertysheet;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import GUI.ItemChooserPack.Components.PropertySheet.Item.TextItemOrder;

import com.l2fprod.common.beans.editor.AbstractPropertyEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * the numeric or literal choice of an item. The sheet shows it as a check box (checked: numeric)
 * with an "Order" button, enabled for a literal item of a file, that opens TextItemOrder to order
 * its values. Each edit gives a new instance, as the sheet fires only on a changed value.
 */
public class NumericButton {

    private final boolean selected;

    public NumericButton(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /** The check box and the Order button. */
    static class View extends JPanel {

        final JCheckBox check = new JCheckBox();
        final JButton order = new JButton("Order");

        View() {
            super(new BorderLayout());
            check.setOpaque(false);
            order.setMargin(new java.awt.Insets(0, 4, 0, 4));
            add(check, BorderLayout.CENTER);
            add(order, BorderLayout.EAST);
        }

        void show(Object value, VariableDescr variable) {
            boolean numeric = value instanceof NumericButton && ((NumericButton) value).isSelected();
            check.setSelected(numeric);
            check.setText(numeric ? "numeric" : "literal");
            order.setEnabled(!numeric && variable instanceof DataBaseVariable);
        }
    }

    static class Renderer extends View implements TableCellRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            show(value, ((PropertySheetPanel.Table) table).currentVariable);
            return this;
        }
    }

    static class Editor extends AbstractPropertyEditor {

        final View view = new View();
        final VariableDescr variable;

        Editor(VariableDescr variable) {
            this.variable = variable;
            editor = view;
            view.check.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    view.show(getValue(), Editor.this.variable);
                    firePropertyChange(null, getValue());
                }
            });
            view.order.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        new TextItemOrder(JOptionPane.getFrameForComponent(view), (DataBaseVariable) Editor.this.variable).setVisible(true);
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(view, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            });
        }

        @Override
        public Object getValue() {
            return new NumericButton(view.check.isSelected());
        }

        @Override
        public void setValue(Object value) {
            view.show(value, variable);
        }
    }
}
