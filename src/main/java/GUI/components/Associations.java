package GUI.components;

import Computation.AllItems;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import edu.umd.cs.piccolo.util.PDimension;

import java.io.Serializable;

/**
 * Associates an attribute to a visualisation parameter.
 * <ul>
 * <li>For MainPanels, these parameters are the following :
 * <ul>
 * <li> Time
 * <li> X Axis Value
 * <li> Y Axis Value
 * <li> Size X
 * <li> Size Y
 * <li> Color
 * <li> Stroke Size
 * <li> Stroke Color
 * <li> Shape
 * <li> Link Size
 * <li> Link Color
 * </ul>
 * <li> For TimePanels, the only parameters are Y Axis Value and Time.
 * </ul>
 */

public class Associations implements Serializable
{

    static final long serialVersionUID = 1L;

    
    /**
     * ParameterSizeX backs getSize, getSizeItem and isSizeDefined. ParameterSizeY is only ever
     * assigned.
     */
    private VisualAttribute xAxis, yAxisMainPanel, yAxisTimePanel, ParameterSizeX, ParameterSizeY, color, shape, strokeSize, strokeColor, linkSize, linkColor;
    private VisualAttribute time = new VisualAttribute();

    private double separateShapeValue;

    private boolean strokeEnabled, linkEnabled;
    boolean multiShape;

    public PDimension mainPanelSize, timePanelSize;

    /**
     * Constructor with empty {@link VisualAttribute}s.
     */
    public Associations(){
        this.xAxis = new VisualAttribute();
        this.yAxisMainPanel = new VisualAttribute();
        this.yAxisTimePanel = new VisualAttribute();
        this.ParameterSizeX = new VisualAttribute();
        this.ParameterSizeY = new VisualAttribute();
        this.color = new VisualAttribute();
        this.shape = new VisualAttribute();
        this.strokeSize = new VisualAttribute();
        this.strokeColor = new VisualAttribute();
        this.linkSize = new VisualAttribute();
        this.linkColor = new VisualAttribute();
        // The shape range's maximum must be a Double, or this assignment throws.
        this.separateShapeValue = shape.getRange().getMax();

        this.strokeEnabled = false;
        this.linkEnabled = false;
        this.multiShape = false;

        // Default 100x100 sizes let scales be computed before the real panel sizes are known.
        this.mainPanelSize = new PDimension(100, 100);
        this.timePanelSize = new PDimension(100, 100);

    }

    /**
     * Sets the size of the main panel and rescales its axes.
     */
    public void setMainPanelSize(PDimension mainPanelSize) throws Exception{
        this.mainPanelSize = mainPanelSize;
        setAxisScale(xAxis, mainPanelSize.width);
        setAxisScale(yAxisMainPanel, mainPanelSize.height);
    }

    /**
     * Sets the size of the time panel and rescales the time and its Y-Axis.
     */
    public void setTimePanelSize(PDimension timePanelSize) throws Exception{
        this.timePanelSize = timePanelSize;
        setTimeScale();
        setAxisScale(yAxisTimePanel, timePanelSize.height);
    }


    /**
     * Initializes the Associations.
     */
    public void init(AllItems dataAllItems) throws Exception{
        // Time is set first. Every other attribute is reset to NullItem so nothing from earlier
        // data survives before the matching below.
        setTime(dataAllItems.getTimeItem());
        setXAxis(ItemDescr.NullItem);
        setYAxisMainPanel(ItemDescr.NullItem);
        setYAxisTimePanel(ItemDescr.NullItem);
        setSizeX(ItemDescr.NullItem);
        setSizeY(ItemDescr.NullItem);
        setColor(ItemDescr.NullItem);
        setStrokeSize(ItemDescr.NullItem);
        setStrokeColor(ItemDescr.NullItem);
        setShape(ItemDescr.NullItem);
        setLinkSize(ItemDescr.NullItem);
        setLinkColor(ItemDescr.NullItem);

        // String.matches needs the whole name to match. "Size" therefore does not catch "Stroke
        // Size". When several items match, the last one in the list wins.
        for (ItemDescr<?> it : dataAllItems.getAllItems()){
            if (it.getVisualAttribute().matches("X Axis"))
                setXAxis(it);
            if (it.getVisualAttribute().matches("Y Axis"))
                setYAxisMainPanel(it);
            // One "Y Axis" item drives both the main-panel and the time-panel Y axis. Likewise,
            // "Size" sets both size X and size Y.
            if (it.getVisualAttribute().matches("Y Axis"))
                setYAxisTimePanel(it);
            if (it.getVisualAttribute().matches("Size"))
                setSizeX(it);
            if (it.getVisualAttribute().matches("Size"))
                setSizeY(it);
            if (it.getVisualAttribute().matches("Color"))
                setColor(it);
            if (it.getVisualAttribute().matches("Shape"))
                setShape(it);
            if (it.getVisualAttribute().matches("Stroke Size"))
                setStrokeSize(it);
            if (it.getVisualAttribute().matches("Stroke Color"))
                setStrokeColor(it);
            if (it.getVisualAttribute().matches("Link Size"))
                setLinkSize(it);
            if (it.getVisualAttribute().matches("Link Color"))
                setLinkColor(it);
        }

        // Strokes always start disabled after init. Links start enabled only when the data has
        // linked items.
        strokeEnabled = false;
        linkEnabled = dataAllItems.hasLinkedItems();
    }

    //Set Methods

    /**
     * Set the item to be associated to the time.
     * @param time The associated item.
     */
    public void setTime(ItemDescr time) throws Exception{
        this.time.setItem(time);
        // The time scale depends on timePanelSize, so it is recomputed on every change of item.
        setTimeScale();
    }

    /**
     * Set the item to be associated to the X-Axis. It can be any item from the database.
     * @param x The associated item.
     */
    public void setXAxis(ItemDescr x) throws Exception{
        this.xAxis.setItem(x);
        setAxisScale(xAxis, mainPanelSize.width);
    }

    /**
     * Set the item to be associated to the Y-Axis of the main panel. It can be any item from the database.
     * @param y The associated item
     */
    public void setYAxisMainPanel(ItemDescr y) throws Exception{
        this.yAxisMainPanel.setItem(y);
        setAxisScale(yAxisMainPanel, mainPanelSize.height);
    }

    /**
     * Set the item to be associated to the Y-Axis of the time panel. It can be any item from the database.
     * @param y The associated item
     */
    public void setYAxisTimePanel(ItemDescr y) throws Exception{
        this.yAxisTimePanel.setItem(y);
        setAxisScale(yAxisTimePanel, timePanelSize.height);
    }

    /**
     * Set the item to be associated to the size. It can be any item from the database.
     * @param sizeX The associated item
     */
    public <T> void setSizeX(ItemDescr<T> sizeX) throws Exception{
        this.ParameterSizeX.setItem(sizeX);
        // Sizes map to 10–80, colors to 0.1–1.0, stroke size to 2–10 and link size to 1–10; see
        // setParameterScale.
        setParameterScale(ParameterSizeX, 10, 80);
    }

    /**
     * Set the item to be associated to the size. It can be any item from the database.
     * @param sizeY The associated item
     */
    public <T> void setSizeY(ItemDescr<T> sizeY) throws Exception{
        this.ParameterSizeY.setItem(sizeY);
        setParameterScale(ParameterSizeY, 10, 80);
    }

    /**
     * Set the item to be associated to the color. It can be any item from the database.
     * @param colorItem The associated item
     */
    public <T> void setColor(ItemDescr<T> colorItem) throws Exception{
        this.color.setItem(colorItem);
        setParameterScale(color, 0.1, 1.0);
    }

    /**
     *
     * Set the item to be associated to the stroke's size. It can be any item from the database.
     * @param strokeSizeItem The associated item
     */
    public <T> void setStrokeSize(ItemDescr<T> strokeSizeItem) throws Exception{
        this.strokeSize.setItem(strokeSizeItem);
        setParameterScale(strokeSize, 2, 10);
    }

    /**
     * Set the item to be associated to the stroke's color. It can be any item from the database.
     * @param strokeColorItem The associated item
     */
    public <T> void setStrokeColor(ItemDescr<T> strokeColorItem) throws Exception{
        this.strokeColor.setItem(strokeColorItem);
        setParameterScale(strokeColor, 0.1, 1.0);
    }

    /**
     * Set the item to be associated to the shape. It can be any item from the database.
     * @param shapeItem The associated item
     */
    public <T> void setShape(ItemDescr<T> shapeItem) throws Exception{
        this.shape.setItem(shapeItem);
        // Shape gets no scale. Only separateShapeValue is reset, to the new range's maximum.
        this.separateShapeValue = shape.getRange().getMax();
    }

    /**
     * Set the item to be associated to the links' size. It can be any item from the database.
     * @param linkSizeItem The associated item
     */
    public <T> void setLinkSize(ItemDescr<T> linkSizeItem) throws Exception{
        this.linkSize.setItem(linkSizeItem);
        setParameterScale(linkSize, 1, 10);
    }

    /**
     * Set the item to be associated to the links' color. It can be any item from the database.
     * @param linkColorItem The associated item
     */
    public <T> void setLinkColor(ItemDescr<T> linkColorItem) throws Exception{
        this.linkColor.setItem(linkColorItem);
        setParameterScale(linkColor, 0.1, 1.0);
    }

    //Get Methods

    /**
     * Get the item associated to the time.
     */
    public ItemDescr getTimeItem(){
        return time.getItem();
    }

    /**
     * Get the item associated to the X-Axis.
     */
    public <T> ItemDescr<T> getXAxisItem(){
        return this.xAxis.getItem();
    }

    /**
     * Get the item associated to the Y-Axis of MainPanels.
     */
    public <T> ItemDescr<T> getYAxisMainPanelItem(){
        return this.yAxisMainPanel.getItem();
    }

    /**
     * Get the item associated to the Y-Axis of TimePanels.
     */
    public <T> ItemDescr<T> getYAxisTimePanelItem(){
        return this.yAxisTimePanel.getItem();
    }

    /**
     * Get the item associated to the size.
     */
    public <T> ItemDescr<T> getSizeItem(){
        return this.ParameterSizeX.getItem();
    }

    /**
     * Get the item associated to the color.
     */
    public <T> ItemDescr<T> getColorItem(){
        return this.color.getItem();
    }

    /**
     * Get the item associated to the stroke's size.
     */
    public <T> ItemDescr<T> getStrokeSizeItem(){
        return this.strokeSize.getItem();
    }

    /**
     * Get the item associated to the stroke's color.
     */
    public <T> ItemDescr<T> getStrokeColorItem(){
        return this.strokeColor.getItem();
    }

    /**
     * Get the item associated to the shape.
     */
    public <T> ItemDescr<T> getShapeItem(){
        return this.shape.getItem();
    }

    /**
     * Get the item associated to the links' width.
     */
    public <T> ItemDescr<T> getLinkSizeItem(){
        return this.linkSize.getItem();
    }

    /**
     * Get the item associated to the links' color.
     */
    public <T> ItemDescr<T> getLinkColorItem(){
        return this.linkColor.getItem();
    }

    //Is Defined methods

    /**
     * Checks if the X-Axis is associated to a visual aspect or not.
     */
    public boolean isXAxisDefined(){
        return xAxis.isDefined();
    }

    /**
     * Checks if the Y-Axis is associated to a visual aspect or not.
     */
    public boolean isYAxisMainPanelDefined(){
        return yAxisMainPanel.isDefined();
    }

    /**
     * Checks if the Y-Axis is associated to a visual aspect or not.
     */
    public boolean isYAxisTimePanelDefined(){
        return yAxisTimePanel.isDefined();
    }

    /**
     * Checks if the size is associated to a visual aspect or not.
     */
    public boolean isSizeDefined(){
        return ParameterSizeX.isDefined();
    }

    /**
     * Checks if the color is associated to a visual aspect or not.
     */
    public boolean isColorDefined(){
        return color.isDefined();
    }

    /**
     * Checks if the stroke's size is associated to a visual aspect or not.
     */
    public boolean isStrokeSizeDefined(){
        return strokeSize.isDefined();
    }

    /**
     * Checks if the stroke's color is associated to a visual aspect or not.
     */
    public boolean isStrokeColorDefined(){
        return strokeColor.isDefined();
    }

    /**
     * Checks if the shape is associated to a visual aspect or not.
     */
    public boolean isShapeDefined(){
        return shape.isDefined();
    }

    /**
     * Checks if the links' size is associated to a visual aspect or not.
     */
    public boolean isLinkSizeDefined(){
        return linkSize.isDefined();
    }

    /**
     * Checks if the links' color is associated to a visual aspect or not.
     */
    public boolean isLinkColorDefined(){
        return linkColor.isDefined();
    }

    //Get VisualAttribute methods

    public VisualAttribute getTime(){return time;}
    public VisualAttribute getXAxis(){return xAxis;}
    public VisualAttribute getYAxisMainPanel(){return yAxisMainPanel;}
    public VisualAttribute getYAxisTimePanel(){return yAxisTimePanel;}
    public VisualAttribute getSize(){return ParameterSizeX;}
    public VisualAttribute getColor(){return color;}
    public VisualAttribute getStrokeSize(){return strokeSize;}
    public VisualAttribute getStrokeColor(){return strokeColor;}
    public VisualAttribute getShape(){return shape;}
    public VisualAttribute getLinkSize(){return linkSize;}
    public VisualAttribute getLinkColor(){return linkColor;}


    /**
     * Enables or disables links and resets the link size and color associations.
     */
    public void setLinkEnabled(boolean b) throws Exception
    {
        this.linkEnabled = b;
        // Toggling links either way also clears the link size and link color associations.
        setLinkSize(ItemDescr.NullItem);
        setLinkColor(ItemDescr.NullItem);
    }


    /**
     * Whether links are enabled for the category.
     */
    public boolean isLinkEnabled(){
        return linkEnabled;
    }

    /**
     *
     * @param b Whether strokes are enabled or not.
     */
    public void setStrokeEnabled(boolean b)
    {
        this.strokeEnabled = b;
    }

    /**
     * Whether strokes are enabled or not.
     */
    public boolean isStrokeEnabled(){
        return strokeEnabled;
    }


    /**
     *
     * @param b Whether the linked elements must have different shapes or not.
     */
    public void setMultiShape(boolean b) {
        multiShape = b;
    }

    public boolean isMultiShape(){
        return multiShape;
    }



    //Set Scales methods
    /**
     * Resets the time's Scale. It is used during window's resizing.
     */
    protected void setTimeScale() throws Exception{
        double scaleMultiplyingFactor, scaleOffset;

        // The time maps its range onto the panel width. With width 500 and range 10..60, factor =
        // 500/50 = 10 and offset = -100, so value*factor + offset puts 10 at 0 and 60 at 500.
        if (!time.getItem().getGenericRange().isExtentNull())
        {
            scaleMultiplyingFactor = timePanelSize.width / time.getItem().getRange().getExtent();
            scaleOffset = - time.getRange().getMin() * scaleMultiplyingFactor;
        }else{
            // With a zero-extent range, offset width/2 places every time value around the
            // horizontal middle of the panel.
            scaleMultiplyingFactor = timePanelSize.width/2;
            scaleOffset = timePanelSize.width/2;
        }

        time.setScale(scaleOffset, scaleMultiplyingFactor);
    }

    /**
     * Resets an axis' Scale. It is used during window's resizing.
     */
    protected void setAxisScale(VisualAttribute va, double width) throws Exception{
        double scaleMultiplyingFactor, scaleOffset;

        // With a zero extent, the factor and offset are both width/2.
        if (va.getItem().getGenericRange().isExtentNull()){
            scaleMultiplyingFactor = width/2.;
            scaleOffset = width/2.;
        }else if (va.getItem().isNumeric()) {
            scaleMultiplyingFactor = width / va.getItem().getRange().getExtent();
            scaleOffset = - (Double) (va.getItem().getRange().getMin()) * scaleMultiplyingFactor;
        }else{
            // Non-numeric values are spread by index over the last 90% of the width. With width
            // 500 and 6 values, the factor is 90 and the offset 50, giving positions 50, 140, …,
            // 500.
            scaleMultiplyingFactor = width * 9. / 10. / (va.getItem().getNbOfValues()-1);
            scaleOffset = width * 1. / 10.;
        }

        va.setScale(scaleOffset, scaleMultiplyingFactor);
    }

    /**
     * Resets the Scale of a parameter (Size, Color, shape, etc)
     * @param min The minimum possible real value of the parameter
     * @param max The maximum possible real value of the parameter
     */
    protected void setParameterScale(VisualAttribute va, double min, double max)
    {
        double scaleMultiplyingFactor, scaleOffset;

        // Maps the attribute range onto [min, max]. For size (10–80) and range 0..35, factor =
        // 70/35 = 2 and offset = 10, so 0→10 and 35→80.
        if (!va.getRange().isExtentNull())
        {
            scaleMultiplyingFactor = (max - min) / va.getRange().getExtent();
            scaleOffset = min - va.getRange().getMin() * scaleMultiplyingFactor;
        }else{
            // With a zero extent, every value gets the midpoint, for example 45 for sizes.
            scaleMultiplyingFactor = 0.;
            scaleOffset = (max+min)/2.;
        }

        va.setScale(scaleOffset, scaleMultiplyingFactor);
    }

    public double getSeparateShapeValue() {
        return separateShapeValue;
    }

    public void setSeparateShapeValue(double separateShapeValue) {
        this.separateShapeValue = separateShapeValue;
    }


}
