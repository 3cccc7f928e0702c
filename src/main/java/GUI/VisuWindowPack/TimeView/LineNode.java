package GUI.VisuWindowPack.TimeView;

import ObroZo.ExceptionSending;
import ObroZo.InfoNode;
import ObroZo.Range.RangeNumber;
import ObroZo.Values.ItemsRawValues;
import ObroZo.Values.RawValues;

import Computation.ElementData;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.components.Associations;
import GUI.components.VisualAttribute;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolox.nodes.PLine;
import edu.umd.cs.piccolox.util.PFixedWidthStroke;
import edu.umd.cs.piccolox.util.XYArray;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.NavigableSet;
import java.util.Random;

/**
 * Class LineNode: used to create a new line for a combe in the time panel, update the evolution values if necessary
 */
public class LineNode<L extends Number, T> extends PLine implements CategoryViewNode<L, T>{
    
    /**
     * These are fixed-width strokes, so their width stays the same in screen pixels at any zoom.
     */
    public static final int REGULAR_WIDTH = 1;
    /**
     * Half a pixel: a fixed-width stroke of width 0 outlines nothing, so the line would vanish.
     */
    public static final float THIN_WIDTH = 0.5f;
    public static final int LARGE_WIDTH=4;
    
    public static final PFixedWidthStroke REGULAR_STROKE = new PFixedWidthStroke(REGULAR_WIDTH);
    public static final PFixedWidthStroke THIN_STROKE = new PFixedWidthStroke(THIN_WIDTH);
    public static final PFixedWidthStroke LARGE_STROKE = new PFixedWidthStroke(LARGE_WIDTH);
    
    AllLinesNode parent;
    private boolean hide=false;
    private ElementData element;
    
    InfoNode infoNode;

    /**
     * Initialise a line: set a color, assign an event listener and display the info node.
     *
     * @param parent the node managing all the lines of the time panel (used to display value)
     * @param infoLayer the layer where the info node is added
     * @param element
     */
    public LineNode(AllLinesNode parent,PLayer infoLayer,ElementData element) {
        this.parent=parent;
        this.element=element;
        
        // A String id gets a random hue, which can differ on every construction. Any other id must
        // be a Number, or the cast throws ClassCastException.
        if(getId()instanceof String){
            Random r=new Random();
            this.setStrokePaint(Color.getHSBColor(r.nextFloat(), 1f, 1f)); //can not find a color with the element id, choose a random color
        }else{
            // The hue is id/360; for example id 120 gives hue 0.333, and ids 360 apart share a
            // color.
            setStrokePaint(Color.getHSBColor(((Number)getId()).floatValue()/360,1, 1)); //color derived from the element id
        }
        
        //set the infoNode
        this.infoNode = new InfoNode();
        // The info node lives on a separate layer, so removeFromParent has to detach it
        // explicitly.
        infoLayer.addChild(this.infoNode);
        
        addInputEventListener(new PDragSequenceEventHandler(){
            @Override
            public void mouseEntered(PInputEvent event){ //set the hovered element in foreground and change size of the cursor if needed
                    // Selecting through the category window thins all other lines and enlarges
                    // this one.
                    parent.getCategoryView().getCategoryWindow().selectElement(LineNode.this); //select the current element to make all other appear small
                    displayMouseInfoNode(true, event); //display the info node
            }
            
            @Override
            public void mouseExited(PInputEvent event){ //set the hovered element in foreground and change size of the cursor if needed
                parent.getCategoryView().getCategoryWindow().unselectElement(LineNode.this); //make all elements large again
                displayMouseInfoNode(false, event); //hide the info node, mouse is outside the element
            }
            
            @Override
            public void mouseDragged(PInputEvent event) { //mouse pressed + mouse is moved
                try {
                    updateInfoNode(event);
                } catch (Exception ex) {
                    ExceptionSending.display(ex);
                }
            }
            
            @Override
            public void mouseMoved(PInputEvent event) { //mouse is moved
                try {
                    updateInfoNode(event);
                } catch (Exception ex) {
                    ExceptionSending.display(ex);
                }
            }
            
            @Override
            public void mouseClicked(PInputEvent e){
                // Only a right click opens the popup, at the click's canvas position.
                if(e.isRightMouseButton())
                    parent.getCategoryView().showPopup(LineNode.this,e.getCanvasPosition());
                }
            });
    }

    /**
     * @return the associated element ID
     */
    @Override
    public Object getId(){
        return element.getID();
    }
    
    /**
     * @return the associated element Name: Id if no name
     */
    @Override
    public String getName() {
        // Throws if the element id is null.
        return getId().toString();
    }
    
    public void update(AllLinesNode allLinesNode,VisualAttribute itemX,VisualAttribute itemY) throws Exception{
        // Points are cleared first, so a hidden or out-of-range element shows nothing rather than
        // a stale line.
        removeAllPoints();
        if(!hide && element.isInRangeForAllAttributes(allLinesNode.getAssociations())){
            double stepDuration =allLinesNode.getCategoryView().getCategoryWindow().getMenu().getPlayingMenuPanel().getStepDuration();
            double [] stepValues=StepValue(itemX,itemY,stepDuration);

            // An empty array leaves the line with no points.
            if(stepValues.length!=0){// if there is at least one point to display
                drawLine(stepValues);
            }
        }
	}
	
	public static double[] getNullLine(){
		return new double[0];
	}
    
    /**
     * @return a vector of the successive scaled values
     */
    protected <T extends Number,I extends Number> double[] StepValue(VisualAttribute itemX,VisualAttribute itemY, double stepDuration) throws Exception {
        // If either axis is undefined there is nothing to draw, and an empty array is returned.
        if (!itemX.isDefined() || !itemY.isDefined())
            return getNullLine();
        
        return getValues(itemX, itemY, stepDuration);
    }
   
    
    protected <T> double[] getValues(VisualAttribute itemX,VisualAttribute itemY, double stepDuration) throws Exception{
        //find the first time multiple of stepDuration not before the current time range minimum
        double timeMin=itemX.getItem().getRange().getMin();
        while(timeMin<itemX.getRange().getMin()){
            timeMin+=stepDuration;
        }
        RangeNumber<Double> timeStepRange=new RangeNumber(timeMin-stepDuration,timeMin);
        
        ArrayList<Double> valuesX=new ArrayList<>();
        ArrayList<Double> valuesY=new ArrayList<>();
        // Only time steps within the visible range, both ends included, are used.
        NavigableSet<Double> currentTimeValues=element.getTimeSteps().subSet(itemX.getRange().getMin(), true, itemX.getRange().getMax(),true);
        
        
        if (!currentTimeValues.isEmpty()){ //if there is values in the desired intervals 
            // The earliest visible time step is always the first point.
            addPoint(valuesX,valuesY, currentTimeValues.first(),itemX,itemY);//add the first point (may not be displayed depending on viewed range)
        
            // Windows advance until their start reaches the view max, so the last window can end
            // past it. For example, view max 22 gives windows ending at 15, 20 and 25.
            while(timeStepRange.getMin()<itemX.getRange().getMax()){
                // This is the latest visible time step at or before the window end. It is null
                // when there is none, and the same step repeats when a window holds no new one.
                Double key=currentTimeValues.floor(timeStepRange.getMax()); //get the matching value
                addPoint(valuesX,valuesY, key,itemX,itemY);
                //update the range
                timeStepRange.setValues(timeStepRange.getMax(),timeStepRange.getMax()+stepDuration);
            }
        }        
        return toArray(valuesX,valuesY);
    }
    
    protected <T extends Number> void addPoint(ArrayList<Double> valuesX,ArrayList<Double> valuesY,T x,VisualAttribute X,VisualAttribute Y) throws Exception{
        // A null time adds no point.
        if(x!=null){
            valuesX.add(Double.valueOf(X.getScaledValue(x.doubleValue())));
            // The Y value is the element's data for the Y item at time x, converted to double and
            // then scaled.
            valuesY.add(Y.getScaledValue(Y.getItem().getData_double( element.getData(x,Y.getItem()))));
        }
    }
    
    /**
     * @return a vector of the successive scaled values
     */
    protected double[] toArray(ArrayList<Double> valuesX,ArrayList<Double> valuesY) {
        int size = valuesX.size();
        // X and Y are interleaved as x0, y0, x1, y1; for example 3 points give length 6.
        double [] values = new double[2*size];
        for(int i=0;i<size;i++){
            values[2*i]=valuesX.get(i);
            values[2*i+1]=valuesY.get(i);
        }
        return values;
    }
    
    protected void drawLine(double[] scaledValues){
        this.getLineReference().setPoints(new XYArray(scaledValues));
        this.setStroke(this.getStroke());
    }
    
	@Override
	public void selectElement(){
            setStroke(LARGE_STROKE); //on mouse enter
            // Moved to the front so the enlarged line draws over the others.
            moveToFront();
	}
	
	public void unselectedElement(){
            setStroke(THIN_STROKE); //when another line is selected
	}
        
	@Override
	public void unselectElement(){
            setStroke(REGULAR_STROKE);//on mouse exit
	}

    @Override
    public void setHide(boolean hide) {
        this.hide=hide;
        // Points are not restored when unhiding; update() has to run again to redraw the line.
        if(hide) this.removeAllPoints();
    }
    
    

	/**
     * display (or hide) the info node
     *
     * @param display true for display the info node, false for hiding it
     * @param event event to get the position
     */
    protected void displayMouseInfoNode(boolean display, PInputEvent event) {
        if(display){
            //add elements
            try {
                // The name is set first; updateInfoNode then fills in the position and the two
                // value lines.
                infoNode.setText(getName(), (ItemsRawValues) null, (boolean[]) null);
                updateInfoNode(event);
            } catch (Exception ex) {
                ExceptionSending.display(ex);
            }
        }
        
        infoNode.displayMouseInfoNode(display);
    }
        
    /**
     * set the position and value of the info node with the mouse cursor position on the line (called on mouse moved).
     * 
     * @param event  event to get the position
     */
    protected void updateInfoNode(PInputEvent event) throws Exception{
        // The info node is placed at the event position, while the shown values come from the
        // position relative to this line, converted back to real values through the axes.
        Point2D p=event.getPosition();
        infoNode.setPosition(p);
        Point2D p2=event.getPositionRelativeTo(this);
        
        String valueX=this.parent.getXAxisItem().getData_String(parent.getXAxis().getRealValue(p2.getX()));
        String valueY=this.parent.getYAxisItem().getData_String(parent.getYAxis().getRealValue(p2.getY()));
        infoNode.setLinesText(valueX, valueY);
    }
    
    /**
     * remove the line and the info node
     */
    @Override
    public void removeFromParent(){
        // Children go first, then the info node on its own layer, then the line itself.
        removeAllChildren(); //remove all children
        this.infoNode.removeFromParent();
        super.removeFromParent();
    }
	
    @Override
    public RawValues getRealValues(double timeStepMax, Associations associations) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public void updateDisplayedValues(double timeStepMax) {
       throw new UnsupportedOperationException("Not supported yet.");
    }
}
