package com.l2fprod2.common.propertysheet;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * PLACEHOLDER (issue 4): the numeric or literal choice of an item.
 */
public class NumericButton {

    private final boolean selected;

    public NumericButton(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
