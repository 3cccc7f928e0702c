package com.l2fprod2.common.propertysheet;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import java.util.ArrayList;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * PLACEHOLDER (issue 4): the served PropertySheetPanel.
 */
public class PropertySheetPanel extends com.l2fprod.common.propertysheet.PropertySheetPanel {

    public static class Table extends com.l2fprod.common.propertysheet.PropertySheetTable {
        public ArrayList<DataBaseVariable> currentItems;
        public DataBaseVariable currentItem;
    }

    public final Table table;

    public PropertySheetPanel() {
        this(new Table());
    }

    private PropertySheetPanel(Table table) {
        super(table);
        this.table = table;
    }

    public void setCurrentVariable(VariableDescr variable) {
    }

    public Property[] getProperties() {
        return new Property[0];
    }
}
