/*
 * Range over numbers whose checks convert both bounds to double: extent, inclusive containment and
 * overlap. A null bound makes these checks throw NullPointerException.
 */
package ObroZo.Range;

import java.io.Serializable;

public class RangeNumber<T extends Number> extends GenericRange<T> implements Cloneable, Serializable
{
    private static final long serialVersionUID = 1L;

	public RangeNumber(T min, T max)
    {
        super(min,max);
    }

    public double getExtent()
    {
        // For [2; 5] the extent is 3.0, and isExtentNull is true only for an extent of exactly 0.
        return getMax().doubleValue()-getMin().doubleValue();
    }

    public boolean isExtentNull()
    {
        if(getExtent()==0)
            return true;
        else
            return false;
    }

    public boolean contains(double val) throws Exception
    {
        // Inclusive at both ends: for [2; 5], both 2 and 5 are contained but 5.1 is not.
        if(val>=getMin().doubleValue() && getMax().doubleValue()>=val)
            return true;
        return false;
    }

    public boolean intersect(RangeNumber<T> range) throws Exception
    {
        // Two closed ranges overlap when each starts no later than the other ends, so [1; 3] and
        // [3; 6] intersect at 3, while [1; 3] and [4; 6] do not.
        if(getMin().doubleValue()<=range.getMax().doubleValue() && range.getMin().doubleValue()<=getMax().doubleValue())
            return true;
        else
            return false;
    }


    public RangeNumber<T> clone()
    {
    	// The new range shares the same bound objects rather than copying them.
    	return new RangeNumber<T>(getMin(),getMax());
    }
    

}
