package com.l2fprod2.common.propertysheet;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import com.l2fprod.common.beans.ExtendedPropertyDescriptor;
import com.l2fprod.common.beans.editor.BooleanAsCheckBoxPropertyEditor;
import com.l2fprod.common.propertysheet.CellEditorAdapter;
import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.PropertyEditorFactory;
import com.l2fprod.common.propertysheet.PropertyEditorRegistry;
import com.l2fprod.common.propertysheet.PropertyRendererRegistry;
import com.l2fprod.common.propertysheet.PropertySheetTable;
import com.l2fprod2.common.beans.BaseBeanInfo;

import java.awt.Component;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * the served PropertySheetPanel, with these changes:
 * - getProperties() gives the properties in the order of the descriptors, then the categories
 *   that have a boolean type (a BaseBeanInfo.Descriptor's category property), which the sheet shows
 *   as a check box on the category's row; a property with no category is not shown;
 * - NumericButton and KeyButton values get their renderers and editors, and a descriptor's editor
 *   class is used as set on it;
 * - setCurrentVariable gives the item shown (for the values order of NumericButton), and
 *   table.currentItems the items of the file shown (for the key item of KeyButton);
 * - the renderers take a look and feel chosen after they were made.
 */
public class PropertySheetPanel extends com.l2fprod.common.propertysheet.PropertySheetPanel {

    public static class Table extends PropertySheetTable {

        public ArrayList<DataBaseVariable> currentItems;
        public DataBaseVariable currentItem;
        VariableDescr currentVariable;
        /** The categories shown as check boxes, by name. */
        final HashMap<String, DefaultProperty> checkCategories = new HashMap<String, DefaultProperty>();
        LookAndFeel look;
        final Set<Component> updated = Collections.newSetFromMap(new WeakHashMap<Component, Boolean>());

        public Table() {
            PropertyRendererRegistry renderers = new PropertyRendererRegistry();
            renderers.registerRenderer(NumericButton.class, new NumericButton.Renderer());
            renderers.registerRenderer(KeyButton.class, new KeyButton.Renderer());
            setRendererFactory(renderers);
            setEditorFactory(new PropertyEditorFactory() {

                public PropertyEditor createPropertyEditor(Property property) {
                    Class<?> editorClass = ((DescriptorProperty) property).descriptor.getPropertyEditorClass();
                    if (editorClass != null) {
                        try {
                            return (PropertyEditor) editorClass.newInstance();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    if (property.getType() == NumericButton.class) return new NumericButton.Editor(currentVariable);
                    if (property.getType() == KeyButton.class) return new KeyButton.Editor(currentItems);
                    return PropertyEditorRegistry.INSTANCE.getEditor(property.getType());
                }
            });
        }

        DefaultProperty checkCategory(int row, int column) {
            com.l2fprod.common.propertysheet.PropertySheetTableModel.Item item = getSheetModel().getPropertySheetElement(row);
            return column != 1 || item.isProperty() ? null : checkCategories.get(item.getName());
        }

        @Override
        public Object getValueAt(int row, int column) {
            DefaultProperty category = checkCategory(row, column);
            return category != null ? category.getValue() : super.getValueAt(row, column);
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            DefaultProperty category = checkCategory(row, column);
            if (category != null) category.setValue(value);
            else super.setValueAt(value, row, column);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            DefaultProperty category = checkCategory(row, column);
            return category != null ? category.isEditable() : super.isCellEditable(row, column);
        }

        @Override
        public TableCellRenderer getCellRenderer(int row, int column) {
            return checkCategory(row, column) != null ? getRendererFactory().createTableCellRenderer(boolean.class) : super.getCellRenderer(row, column);
        }

        @Override
        public TableCellEditor getCellEditor(int row, int column) {
            return checkCategory(row, column) != null ? new CellEditorAdapter(new BooleanAsCheckBoxPropertyEditor()) : super.getCellEditor(row, column);
        }

        @Override
        public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
            Component component = super.prepareRenderer(renderer, row, column);
            // The renderers are outside the component tree: a look chosen from the menu reaches
            // each of them here (a Metal label left disabled under Nimbus paints no text).
            if (UIManager.getLookAndFeel() != look) {
                look = UIManager.getLookAndFeel();
                updated.clear();
            }
            if (updated.add(component)) SwingUtilities.updateComponentTreeUI(component);
            DefaultProperty category = checkCategory(row, column);
            if (category != null) {
                component.setBackground(isRowSelected(row) ? getSelectedCategoryBackground() : getCategoryBackground());
                component.setEnabled(category.isEditable());
            }
            return component;
        }
    }

    /**
     * A property read and written through its descriptor, as the descriptor stands when the
     * properties are set.
     */
    static class DescriptorProperty extends DefaultProperty {

        final PropertyDescriptor descriptor;

        DescriptorProperty(PropertyDescriptor descriptor) {
            this.descriptor = descriptor;
            setName(descriptor.getName());
            setDisplayName(descriptor.getDisplayName());
            setShortDescription(descriptor.getShortDescription());
            setType(descriptor.getPropertyType());
            setEditable(descriptor.getWriteMethod() != null);
            if (descriptor instanceof ExtendedPropertyDescriptor)
                setCategory(((ExtendedPropertyDescriptor) descriptor).getCategory());
        }

        @Override
        public void readFromObject(Object object) {
            try {
                setValue(descriptor.getReadMethod().invoke(object));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void writeToObject(Object object) {
            try {
                if (descriptor.getWriteMethod() != null) descriptor.getWriteMethod().invoke(object, getValue());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final Table table;
    private Property[] properties = new Property[0];

    public PropertySheetPanel() {
        this(new Table());
    }

    private PropertySheetPanel(Table table) {
        super(table);
        this.table = table;
        // the sheet is shown again after each change: the folded categories stay folded
        setRestoreToggleStates(true);
    }

    public void setCurrentVariable(VariableDescr variable) {
        table.currentVariable = variable;
    }

    @Override
    public void setProperties(PropertyDescriptor[] descriptors) {
        ArrayList<Property> all = new ArrayList<Property>();
        ArrayList<Property> shown = new ArrayList<Property>();
        for (PropertyDescriptor descriptor : descriptors) {
            DescriptorProperty property = new DescriptorProperty(descriptor);
            all.add(property);
            if (property.getCategory() != null && property.getCategory().length() > 0) shown.add(property);
        }
        table.checkCategories.clear();
        for (PropertyDescriptor descriptor : descriptors) {
            DefaultProperty category = descriptor instanceof BaseBeanInfo.Descriptor ? ((BaseBeanInfo.Descriptor) descriptor).getCategoryProperty() : null;
            if (category != null && category.getType() == boolean.class && table.checkCategories.get(category.getDisplayName()) != category) {
                table.checkCategories.put(category.getDisplayName(), category);
                all.add(category);
            }
        }
        properties = all.toArray(new Property[0]);
        setProperties(shown.toArray(new Property[0]));
    }

    @Override
    public Property[] getProperties() {
        return properties;
    }

    @Override
    public void readFromObject(Object data) {
        table.cancelEditing();
        for (Property property : properties)
            property.readFromObject(data);
        repaint();
    }
}
