/*
 * Range over strings, built directly or from another range's bounds turned into text.
 */
package ObroZo.Range;

import java.io.Serializable;

public class RangeString extends GenericRange<String> implements Cloneable, Serializable
{
    private static final long serialVersionUID = 1L;
 	  
	public RangeString(String min, String max)
    {
        super(min,max);
    }

    public RangeString(GenericRange range)
    {
        // A RangeNumber [1; 2] becomes the strings "1" and "2"; a null bound throws
        // NullPointerException.
        super(range.getMin().toString(),range.getMax().toString());
    }

    public double getExtent() {
    	// No extent is defined between strings, so any call throws.
    	throw new UnsupportedOperationException("Not supported yet.");}

    /**
     * matches treats max as a regular expression, so min "a" with max "." counts as a null extent.
     */
    public boolean isExtentNull() {return getMin().matches(getMax());}

    public RangeString clone()
    {
    	return new RangeString(getMin(),getMax());
    }

}
