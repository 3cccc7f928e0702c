/*
 * Numeric form of an element's values. The constructor converts each raw value through the
 * matching Associations item, setScaledValues then maps the fields in place onto display scales,
 * and areValuesInRange checks them against each attribute's range. Zero and setToZero build an
 * element collapsed on a point, and the methods that set values return this so calls can be
 * chained.
 */
package ObroZo.Values;

import GUI.components.Associations;
import GUI.components.VisualAttribute;

import java.awt.geom.Point2D;

/**
 * This class is stores the Number values of an element.
 * The general condition is that a null value for a variable indicates that it is not initialised.
 */
public class ItemsValues extends GenericElementValues<Double> implements NumberValues
{

    public ItemsValues(Associations associations, ItemsRawValues rawValues) throws Exception
    {
        setXAxis(associations.getXAxisItem().getData_double(rawValues.getXAxis()));
        setYAxis(associations.getYAxisMainPanelItem().getData_double(rawValues.getYAxis()));
        setSizeX(associations.getSizeItem().getData_double(rawValues.getSizeX()));
        // Both sizes go through the same size item, so sizeX and sizeY differ only when their raw
        // values differ.
        setSizeY(associations.getSizeItem().getData_double(rawValues.getSizeY()));
        setColor(associations.getColorItem().getData_double(rawValues.getColor()));
        setShape(associations.getShapeItem().getData_double(rawValues.getShape()));
        setStrokeSize(associations.getStrokeSizeItem().getData_double(rawValues.getStrokeSize()));
        setStrokeColor(associations.getStrokeColorItem().getData_double(rawValues.getStrokeColor()));
    }

    /**
     * Every field stays null until setToZero or the setters fill it.
     */
    protected ItemsValues()
    {
    }

    
    public ItemsValues setScaledValues(Associations associations) throws Exception
    {
            // Overwrites the converted values, so calling this twice scales them twice; shape is
            // not scaled and keeps its converted value.
            this.setXAxis(associations.getXAxis().getScaledValue(xAxis));
            this.setYAxis(associations.getYAxisMainPanel().getScaledValue(yAxis));
            
            // The size is scaled and then multiplied by the user's factor, so a scaled 4.0 with a
            // factor of 1.5 gives 6.0.
            this.setSizeX(associations.getSize().getScaledValue(sizeX)*associations.getSize().getScale().getUserScaleFactor());
            this.setSizeY(associations.getSize().getScaledValue(sizeY)*associations.getSize().getScale().getUserScaleFactor());
            
            this.setColor(associations.getColor().getScaledValue(color));
           
            this.setStrokeSize(associations.getStrokeSize().getScaledValue(strokeSize));
            this.setStrokeColor(associations.getStrokeColor().getScaledValue(strokeColor));
        return this;
        
    }

    public static ItemsValues Zero(Point2D center)
    {
        ItemsValues values=new ItemsValues();
        return values.setToZero(center);
    }

    public ItemsValues setToZero(Point2D center)
    {
        // Shape is not set here, so after Zero it stays null; the position becomes the given
        // centre.
        this.setXAxis(center.getX());
        this.setYAxis(center.getY());
        this.setSizeX(0.0);
        this.setSizeY(0.0);
        this.setColor(0.0);
        this.setStrokeSize(0.0);
        this.setStrokeColor(0.0);
        return this;
    }



    public boolean areValuesInRange(Associations associations) throws Exception
    {
        boolean res=true;

        // Each Double field is unboxed for isInRange, so a null field throws NullPointerException;
        // && stops at the first value out of range.
        res=res && isInRange(xAxis,associations.getXAxis()) && isInRange(yAxis,associations.getYAxisMainPanel()) && isInRange(sizeX,associations.getSize()) && isInRange(sizeY,associations.getSize());
        res=res && isInRange(color,associations.getColor());

        // Stroke values are checked only when stroke is enabled, and shape is never checked.
        if(associations.isStrokeEnabled())
        {
            res=res && isInRange(strokeSize,associations.getStrokeSize()) && isInRange(strokeColor,associations.getStrokeColor());
        }

        return res;
    }

    protected boolean isInRange(double val, VisualAttribute attribute) throws Exception
    {
        // An attribute that is not defined accepts every value.
        if(attribute.isDefined())
            return attribute.getRange().contains(val);
        else
            return true;
    }

}
