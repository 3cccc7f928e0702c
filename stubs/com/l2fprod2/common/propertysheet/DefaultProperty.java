package com.l2fprod2.common.propertysheet;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * the served DefaultProperty, whose category may also be given as a property.
 */
public class DefaultProperty extends com.l2fprod.common.propertysheet.DefaultProperty implements Property {

    public void setCategory(DefaultProperty category) {
        setCategory(category.getDisplayName());
    }
}
