package com.l2fprod2.common.propertysheet;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * the served com.l2fprod.common.propertysheet.Property.
 */
public interface Property extends com.l2fprod.common.propertysheet.Property {
}
