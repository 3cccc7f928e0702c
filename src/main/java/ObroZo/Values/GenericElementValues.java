package ObroZo.Values;

/**
 * This class is stores the values of an element. It can store the raw values or the numeric values.
 * The general condition is that a null value for a variable indicates that it is not initialised.
 * @param <L> : type of the values Object or Double
 */

public abstract class GenericElementValues<L>
{
    /**
     * sizeX and sizeY are separate fields, though the item constructors fill both from the same
     * size association.
     */
    protected L xAxis;
    protected L yAxis;
    protected L sizeX;
    protected L sizeY;
    protected L color;
    protected L shape;
    protected L strokeSize;
    protected L strokeColor;

    /**
     * True when any of the eight attributes is unset, shape and stroke included. ItemsValues.Zero
     * leaves shape null, so a zeroed element still reports true.
     */
    public boolean containsNullValue() throws Exception
    {
        if(xAxis==null || yAxis==null || sizeX==null || sizeY==null || color==null || shape==null || strokeSize==null || strokeColor==null)
            return true;
        else
            return false;
    }

    public L getXAxis() { return xAxis; }
    public void setXAxis(L val) {this.xAxis=val;}
    public L getYAxis() { return yAxis; }
    public void setYAxis(L val) {this.yAxis=val;}
    public L getSizeX() { return sizeX; }
    public void setSizeX(L val) {this.sizeX=val;}
    public L getSizeY() { return sizeY; }
    public void setSizeY(L val) {this.sizeY=val;}
    public L getColor() {return color;}
    public void setColor(L val) {this.color=val;}
    public L getShape() {return shape;}
    public void setShape(L val) {this.shape=val;}
    public L getStrokeSize() {return strokeSize;}
    public void setStrokeSize(L val) {this.strokeSize=val;}
    public L getStrokeColor() {return strokeColor;}
    public void setStrokeColor(L val) {this.strokeColor=val;}
 
}
