/*
 * Links an item description to a numeric range and a linear scale. getScaledValue and getRealValue
 * undo each other while the scale factor is not zero: with min 10 and factor 2, the value 3 maps
 * to 16, and 16 maps back to 3.
 */
package GUI.components;

import ObroZo.ExceptionSending;
import ObroZo.Range.RangeNumber;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import java.io.Serializable;

public class VisualAttribute implements Serializable {
    private ItemDescr item;
    private RangeNumber<Double> range;
    private VisualAttributeScale scale;
    
    /**
     * Uses the null item, so isDefined returns false. It also uses a zero scale, which maps every
     * value to 0. Exceptions from getRange are displayed instead of thrown.
     */
    public VisualAttribute() {
        try {
            this.item = ItemDescr.NullItem;
            this.range = item.getRange();
            this.scale = new VisualAttributeScale(0, 0);
        } catch (Exception ex) {
            ExceptionSending.display (ex);
        }
    }
    
    /**
     * The scale is not set here, so setScale must run before getScaledValue or getRealValue.
     */
    public <T> VisualAttribute(ItemDescr<T> item) throws Exception {
        this.item = item;
        this.range = item.getRange();
    }

    public boolean isDefined() {
        return !item.isNull();
    }
    
    /**
     * Replaces the range with the new item's range, which drops any range set earlier.
     */
    public void setItem(ItemDescr item) throws Exception {
        this.item = item;
        this.range = item.getRange();
    }
    
    public <T> ItemDescr<T> getItem() {
        return item;
    }

    public void setRange(RangeNumber<Double> range) {
        this.range = range;
    }

    public void setRange(double min, double max) {
        // Changes the existing range object in place, so anyone holding the object from getRange
        // sees the new bounds.
        this.range.setValues(min, max);
    }

    public RangeNumber<Double> getRange() {
        return range;
    }
    
    /**
     * Each call creates a new scale object, which also resets the user scale factor to 1.0.
     */
    public void setScale(double min, double scaleFactor) {
        this.scale = new VisualAttributeScale(min, scaleFactor);
    }
    
    public VisualAttributeScale getScale() {
        return scale;
    }

    public double getScaledValue(double val) {
        return scale.getMin() + val * scale.getScaleFactor();
    }

    public double getRealValue(double val) {
        return (val - scale.getMin()) / scale.getScaleFactor();
    }
}
