/*
 * Holds a min and max bound of any type with a shared toString, and leaves it to subclasses to
 * measure the extent between them.
 */
package ObroZo.Range;

import java.io.Serializable;

public abstract class GenericRange<T> implements Cloneable, Serializable
{
    private static final long serialVersionUID = 1L;
	private T min;
    private T max;

    public GenericRange(T min, T max)
    {
        this.min=min;
        this.max=max;
    }

    /**
     * Both bounds stay null until setValues or the setters fill them; toString then prints [null;
     * null].
     */
    public GenericRange()
    {
        this.min=null;
        this.max=null;
    }

    public void setValues(T min, T max)
    {
        this.min=min;
        this.max=max;
    }

    public T getMin() {return this.min;}
    public void setMin(T val) {this.min=val;}
    public T getMax() {return this.max;}
    public void setMax(T val) {this.max=val;}
    /**
     * Distance from min to max, for subclasses that can measure it.
     */
    public abstract double getExtent();
    public abstract boolean isExtentNull();

    public String toString()
    {
        return "["+min+"; "+max+"]";
    }
}
