/*
 * Builds one draggable, resizable plot panel: a framed white square holding a y-flipped camera
 * that views a curve layer with the Curve and an upper layer for the mouse info node. Each change
 * of the panel's bounds re-lays out the frame and camera, recomputes the X and Y scales from the
 * new size and redraws the curve from the element data. For that reason the bounds listener must
 * be registered before the first setPathToRectangle. Pan and wheel zoom act on the curve layer's
 * transform, whose changes reconfigure the axis dashes. Clicks anywhere in the panel fire a
 * "selected" property for the containing view.
 */
package GUI.curves;

import ObroZo.ExceptionSending;

import Computation.ElementData;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.VisuWindowPack.CommonComponents.listeners.LayerDraggedAdapter;
import GUI.VisuWindowPack.CommonComponents.listeners.WheelZoomDevice;
import GUI.components.AxeNode;
import GUI.components.VisualAttribute;

import edu.umd.cs.piccolo.PCamera;
import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.event.PBasicInputEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.nodes.PPath;
import edu.umd.cs.piccolo.util.PAffineTransform;
import edu.umd.cs.piccolo.util.PDimension;
import edu.umd.cs.piccolox.handles.PBoundsHandle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A white square with a black stroke.
 *
 */
public class CurvePanel extends PPath {
    protected AxeNode      axes;
    /**
     * curveLayer holds the curve and is what pan and zoom move; upperLayer carries the Curve's
     * info node.
     */
    protected PLayer               curveLayer,upperLayer;
     /**
      * Wrap the X and Y items together with the scale set by setTimeScale and setAxisScale, used
      * both to draw and to read values back.
      */
     protected VisualAttribute itemX,itemY;
     public Curve curve;
    public PCamera     camera;
    /** The colored stroke, surrounding the white square. */
    PPath  coloredStroke;


    public CurvePanel(ElementData elementData, ItemDescr itemX, ItemDescr itemY) throws Exception {
       
        this.itemX=new VisualAttribute(itemX);
        this.itemY=new VisualAttribute(itemY);

        // some init properties
        setPaint(Color.white);
        PBoundsHandle.addBoundsHandlesTo(this);
        setTransparency(0.7f);

        // the external stroke
        coloredStroke = PPath.createRectangle(10, 10, 380, 380);
        coloredStroke.setStroke(new BasicStroke(5));
        // Not pickable, so presses on the frame reach the panel itself and its drag and selection
        // handlers.
        coloredStroke.setPickable(false);
        addChild(coloredStroke);

        // define the camera
        camera = new PCamera();
        addChild(camera);
        PAffineTransform affineTransform = new PAffineTransform();
        // Flipping Y makes larger scaled values appear higher on screen; the offset set on each
        // resize then puts the origin 50 units in from the bottom-left corner.
        affineTransform.scale(1.0, -1.0);
        camera.setTransform(affineTransform);
       
        //define the layer to be placed in the camera
        curveLayer = new PLayer();
        camera.addLayer(curveLayer);
        upperLayer=new PLayer();
        // Index 1 places upperLayer after curveLayer in the camera's layer list, so it paints on
        // top.
        camera.addLayer(1, upperLayer);

        axes=new AxeNode(curveLayer, "X");
        camera.addChild(axes);

        curve = new Curve(this, upperLayer);
       curveLayer.addChild(curve);

      
       // Any pan or zoom changes the curve layer's transform, so the axis dashes are recomputed.
       // CurvePanel.this is needed because the constructor parameters itemX and itemY shadow the
       // fields inside this class.
       curveLayer.addPropertyChangeListener("transform", new PropertyChangeListener(){
             public void propertyChange(PropertyChangeEvent evt) {
           axes.DashesScaleConfiguration(curveLayer, CurvePanel.this.itemX,CurvePanel.this.itemY);
            }
        });


        // Runs on every resize. It insets the frame by 5 on each side, sizes the camera to the
        // axis square, moves its origin to (50, height-50), then rescales and redraws. Here itemY
        // is the constructor's ItemDescr, not the field.
        addPropertyChangeListener("bounds", new PropertyChangeListener(){
            public void propertyChange(PropertyChangeEvent evt) {
                try{
                coloredStroke.setBounds(getBounds().x+5, getBounds().y+5, getBounds().width-10, getBounds().height-10);
                Dimension panelSize=getAxeSize();
                camera.setBounds(0, 0, panelSize.getWidth(), panelSize.getHeight());
                PAffineTransform cameraTransform= camera.getTransform();
                cameraTransform.setOffset(50, getHeight()-50);
                camera.setTransform(cameraTransform);
                updateAxeSize();
                displayCurve(elementData,itemY);
                }
                catch (Exception ex) {ExceptionSending.display(ex);}
            }
        });
        // Setting the path changes the bounds, which fires the listener above and so performs the
        // first layout and drawing.
        setPathToRectangle(0, 0, 400, 400);


        // some listeners
        camera.addInputEventListener(new LayerDraggedAdapter(curveLayer));
        camera.addInputEventListener(new WheelZoomDevice(camera, curveLayer));
        // Registered on every node a click can land on, so the selected event fires whichever
        // child is picked.
        addInputEventListener(new PaneSelectedListener());
        camera.addInputEventListener(new PaneSelectedListener());
        curve.addInputEventListener(new PaneSelectedListener());
        curveLayer.addInputEventListener(new PaneSelectedListener());
        upperLayer.addInputEventListener(new PaneSelectedListener());
    }

    /**
     * Walks the element's time steps in order: each step's time becomes a scaled X, and the item's
     * value at that time becomes a scaled Y. No time steps gives an empty line.
     */
    public <T extends Number> void displayCurve(ElementData elementData, ItemDescr item) throws Exception{
        ArrayList<Float> xValues=new ArrayList<Float>();
        ArrayList<Float> yValues=new ArrayList<Float>();
        Iterator<T> it = elementData.getTimeSteps().iterator();
        while (it.hasNext()){
            T valueX = it.next();
            xValues.add((float) itemX.getScaledValue(valueX.doubleValue()));
            yValues.add((float) itemY.getScaledValue(item.getData_double(elementData.getData(valueX, item))));
        }

        curve.displayCurve(xValues, yValues);
    }

   public  Dimension getAxeSize(){
        // Square of the shorter side less a 50-unit margin on each side, e.g. a 400x300 panel
        // gives 200x200.
        int size=(int)Math.min(getWidth(), getHeight());
        int dist=50;
        return new Dimension(size-2*dist, size-2*dist);
    }

    public PDimension getElementsLayerSize(){
     Dimension axeSize=getAxeSize();
        // Scales use 90% of the axis square, e.g. an axis size of 200 gives 180.
        return new PDimension(axeSize.getWidth()*9/10, axeSize.getHeight()*9/10);
    }

    protected void setTimeScale(VisualAttribute va, double axisLength) throws Exception{
        double factor, offset;
        // A known extent gives factor = length/extent and offset = -min*factor, e.g. range 10..30
        // on length 180 gives factor 9 and offset -90. With no extent, both are half the length.
        if (!va.getItem().getGenericRange().isExtentNull()){
            factor=axisLength/va.getItem().getRange().getExtent();
            offset=-1*va.getRange().getMin()*factor;
        }
        else{
            factor=axisLength/2;
            offset=axisLength/2;
        }
        va.setScale(offset, factor);
    }
    
    /**
     * Numeric items scale from min to max. Other items spread 90% of the axis over nbOfValues-1 gaps
     * starting 10% in, e.g. length 270 and 4 values give factor 81, offset 27.
     */
    protected void setAxisScale(VisualAttribute va, double axisLength) throws Exception{
        double factor, offset;
        if (va.getItem().getGenericRange().isExtentNull()){
            factor=axisLength/2;
            offset=axisLength/2;
        }
        else if (va.getItem().isNumeric()){
            factor=axisLength/va.getItem().getRange().getExtent();
            offset=-(Double)va.getItem().getRange().getMin()*factor;
        }
        else {
            factor=axisLength*9/10/(va.getItem().getNbOfValues()-1);
            offset=axisLength*1/10;
        }
        va.setScale(offset, factor);
    }

     public void updateAxeSize() throws Exception{
        PDimension panelSize=getElementsLayerSize();
        // Assess if the user have moved the node
        if (curveLayer.getOffset().getX()==0 && curveLayer.getOffset().getY()==0){
           setTimeScale(itemX, panelSize.width);
           setAxisScale(itemY, panelSize.height);
        }
        else{
            // Converts the current pan offset to data values with the old scale before rescaling,
            // then maps them back with the new scale, so the view stays on the same data point
            // after a resize. Reading the values after setTimeScale would use the wrong scale.
            double xVal = itemX.getRealValue(curveLayer.getOffset().getX());
            double yVal = itemY.getRealValue(curveLayer.getOffset().getY());
           setTimeScale(itemX, panelSize.width);
            setAxisScale(itemY, panelSize.height);
           curveLayer.setOffset(itemX.getScaledValue(xVal),itemY.getScaledValue(yVal));
        }
        axes.update(getAxeSize(), curveLayer, itemX, itemY);
    }


    /**
     * Colours both the curve and the frame, so the panel's border matches its curve.
     */
    public void setColorToCurve(Color color){
        curve.setStrokePaint(color);
        coloredStroke.setStrokePaint(color);
    }

    public void setTransparencyToCurve(float transparency){
        // Applies to the whole panel, its frame and curve included.
        setTransparency(transparency);
    }

    public VisualAttribute getItemX() {
        return itemX;
    }

    public VisualAttribute getItemY() {
        return itemY;
    }

    /**
     * A listener firing the "selected" property when the panel is clicked or pressed.
     */
    public class PaneSelectedListener extends PBasicInputEventHandler {

        public void mouseClicked(final PInputEvent e) {
            super.mouseClicked(e);
            // Old false and new true always differ, so each call notifies listeners. A click also
            // produces a press, so it yields two events.
            firePropertyChange(0, "selected", false , true);

        }

        public void mousePressed(final PInputEvent e) {
            super.mousePressed(e);
            firePropertyChange(0, "selected", false, true);
        }
    }
}
