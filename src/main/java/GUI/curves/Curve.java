/*
 * Draws one item's values as a polyline inside a CurvePanel and shows an info node that follows
 * the mouse with the data values under the pointer. CurvePanel passes already scaled coordinates
 * to displayCurve. The mouse handler reads the panel's X and Y visual attributes back to turn
 * pointer positions into data values. The info node lives on a layer handed in by the panel, not
 * on the line itself.
 */
package GUI.curves;

import ObroZo.ExceptionSending;
import ObroZo.InfoNode;
import ObroZo.Values.ItemsRawValues;

import GUI.VisuWindowPack.TimeView.LineNode;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolox.nodes.PLine;
import edu.umd.cs.piccolox.util.XYArray;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A line drawing the values of an item over time, with an info node showing the values under the mouse.
 */
public class Curve extends PLine  implements Serializable {

    /**
     * Owning panel, whose X and Y visual attributes convert pointer positions back to data values
     * in updateInfoNode.
     */
    CurvePanel parent;
    InfoNode infoNode;

    public Curve(CurvePanel parent, PLayer infoLayer) {
        this.parent=parent;

        infoNode = new InfoNode();
        infoLayer.addChild(infoNode);

        // Entering shows the info node and leaving hides it. Moving or dragging over the line
        // refreshes its position and text, and any exception goes to ExceptionSending instead of
        // propagating into the event dispatch.
        addInputEventListener(new PDragSequenceEventHandler(){
            public void mouseEntered(PInputEvent event) {
                displayMouseInfoNode(true, event);
}
            public void mouseExited(PInputEvent event) {
                displayMouseInfoNode(false, event);
            }
           @Override
           public void mouseDragged(PInputEvent event) {
               try {
                   updateInfoNode(event);
               } catch (Exception ex) {
                   ExceptionSending.display(ex);
               }
           }
           @Override
            public void mouseMoved(PInputEvent event) {
               try {
                  updateInfoNode(event);
               } catch (Exception ex) {
                   ExceptionSending.display(ex);
               }
            }
         });
    }

    public void displayCurve(ArrayList<Float> xValues, ArrayList<Float> yValues){
        // Interleaves the two lists as x0,y0,x1,y1 and so on, so x values 1,2 and y values 5,7
        // become [1,5,2,7]; yValues must hold at least as many entries as xValues.
        double [] pts = new double[2*xValues.size()];
        for (int i = 0; i < xValues.size(); i++) {
           pts[2*i] = xValues.get(i);
            pts[2*i+1] = yValues.get(i);
        }
        getLineReference().setPoints(new XYArray(pts));
        setStroke(LineNode.REGULAR_STROKE);
    }

    public void setColorToCurve(int curveCode, Color color){
        setStrokePaint(color);
    }

    /**
     * Display the label of the mouse position on one of the axes.
     */
    protected void displayMouseInfoNode(boolean display, PInputEvent event){
        if (display)
            try{
                // Resets the node's text before the current values are filled in.
                infoNode.setText("",(ItemsRawValues)null,(boolean [])null);
                updateInfoNode(event);
            }
            catch (Exception ex){ExceptionSending.display(ex);}
        infoNode.displayMouseInfoNode(display);
    }

    protected void updateInfoNode(PInputEvent event) throws Exception{
        Point2D position = event.getPosition();
        infoNode.setPosition(position);

        // Coordinates local to the line are in scaled units, so getRealValue on each axis undoes
        // the panel's scale before getData_String formats the value.
        Point2D relativePosition=event.getPositionRelativeTo(this);
        String valueX=parent.getItemX().getItem().getData_String(parent.getItemX().getRealValue(relativePosition.getX()));
        String valueY=parent.getItemY().getItem().getData_String(parent.getItemY().getRealValue(relativePosition.getY()));
        infoNode.setLinesText(valueX, valueY);
    }
}
