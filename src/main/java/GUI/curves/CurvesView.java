/*
 * Canvas on which curve panels float like independent windows. The default pan and zoom handlers
 * are removed so only the panels' own handlers act. Panels are dragged by their body and cascaded
 * 20 units apart when added. A panel reporting "selected" is brought to the front and has its
 * legend button selected.
 */
package GUI.curves;

import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.event.PBasicInputEventHandler;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolox.handles.PBoundsHandle;

import java.awt.Cursor;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class CurvesView<T extends Number> extends PCanvas implements Serializable {
    final int AXE_DIST_FROM_EDGE=15;
    int MIN_VALUE_SIZE_DRAWING=1;
    int MAX_VALUE_SIZE_DRAWING=50;
    int MIN_VALUE_COLOR_DRAWING= 1;
    int MAX_VALUE_COLOR_DRAWING = 360;
    CurvesWindow parent;

    /** Create the canvas. */
    public CurvesView(CurvesWindow parent) {
        this.parent=parent;
        setPreferredSize(new Dimension(600,600));

        setZoomEventHandler(null);
        removeInputEventListener(getPanEventHandler());

        addInputEventListener(new MouseCursorListener());
    }
    
     /**
      * Dragging moves the panel only when the picked node is the panel itself; drags that pick its
      * camera, layers or curve are left to their own handlers.
      */
     public <T extends Number> void displayCurve(final CurvePanel curvePanel) throws Exception{
        curvePanel.addInputEventListener(new PDragSequenceEventHandler(){
            public void mouseDragged(PInputEvent e){
                if (e.getPickedNode() instanceof CurvePanel){
                curvePanel.translate(e.getCanvasDelta().width, e.getCanvasDelta().height);}
                }
            });
        curvePanel.addPropertyChangeListener("selected", new PropertyChangeListener(){
             public void propertyChange(PropertyChangeEvent evt) {
                parent.select(curvePanel);
                curvePanel.moveToFront();
                }
            });
        // CurvesWindow stores the panel before calling this, so the count includes it: with no
        // removals, the first panel sits at 20,20 and the second at 40,40.
        int cascadeOffset=parent.getNumberOfCurvesDisplayed()*20;
        curvePanel.setOffset(cascadeOffset, cascadeOffset);
        getLayer().addChild(curvePanel);
    }

    public <T extends Number> void removeCurve(CurvePanel curvePanel){
        getLayer().removeChild(curvePanel);
    }

    class  MouseCursorListener extends PBasicInputEventHandler {
    public void mouseMoved(PInputEvent event){     
       // Move cursor over a panel body, unchanged over a resize handle, default elsewhere.
       if (event.getPickedNode() instanceof CurvePanel){
           setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.MOVE_CURSOR));
       }
       else if (event.getPickedNode() instanceof PBoundsHandle){
            super.mouseMoved(event);
       }
       else setCursor(Cursor.getDefaultCursor());
    }
}

   
}
