package com.l2fprod2.common.propertysheet;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * PLACEHOLDER (issue 4): the dynamic or static choice of a file, with its key item.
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
}
