package ObroZo.Values;

import Computation.GenericElementData;

import GUI.components.Associations;

/**
 * This class is stores the raw values of an element.
 * The general condition is that a null value for a variable indicates that it is not initialised.
 * NB: raw values can be string or double
 */
public class ItemsRawValues extends GenericElementValues<Object> implements RawValues
{
    /**
     * Each attribute is read at time for elt from its association item. sizeX and sizeY both come
     * from the size item, so they start equal.
     */
    public <T extends java.lang.Number> ItemsRawValues(Associations associations, T time, GenericElementData elt) throws Exception
    {
        setXAxis(associations.getXAxisItem().getData(time, elt));
        setYAxis(associations.getYAxisMainPanelItem().getData(time, elt));
        setSizeX(associations.getSizeItem().getData(time, elt));
        setSizeY(associations.getSizeItem().getData(time, elt));
        setColor(associations.getColorItem().getData(time, elt));
        setShape(associations.getShapeItem().getData(time, elt));
        setStrokeSize(associations.getStrokeSizeItem().getData(time, elt));
        setStrokeColor(associations.getStrokeColorItem().getData(time, elt));
    }


 
    /**
     * Only the two axis values are printed.
     */
    public String toString()
    {
        return "X="+xAxis+",Y="+yAxis;
    }


}
