package GUI.VisuWindowPack.MainView;

import ObroZo.InfoNode;
import ObroZo.Values.ItemsRawValues;
import ObroZo.Values.ItemsValues;

import Computation.ElementData;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.VisuWindowPack.MainView.components.SelectedItemActivity;
import GUI.components.Associations;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.PNode;
import edu.umd.cs.piccolo.activities.PActivity;
import edu.umd.cs.piccolo.event.PBasicInputEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.util.PBounds;
import edu.umd.cs.piccolo.util.PPaintContext;
import edu.umd.cs.piccolox.util.PFixedWidthStroke;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

/**
 * The node of one element in the main view: an ellipse (a rectangle above the shape threshold, a
 * bar in the bar diagram) placed, sized, coloured and stroked by the element's values at the
 * current time. An element with no value yet, hidden, or with a value out of a range shrinks to
 * nothing at its place.
 */
public class ElementNode<T> extends PNode implements CategoryViewNode {

    public ElementData element;
    private final AllElementsNode parent;
    private final InfoNode infoNode;
    private SelectedItemActivity selection;
    private PActivity colorActivity, boundsActivity;
    private boolean hide = false;
    /** false while the node is shrunk to nothing */
    private boolean displayed = false;
    private boolean rectangle = false;
    private Stroke stroke;
    private float strokeWidth;
    private Color strokePaint;
    private ItemsRawValues rawValues;
    /** where the values put the element, in the layer's coordinates */
    private Point2D center = new Point2D.Double();

    public ElementNode(AllElementsNode parent, PLayer infoLayer, ElementData element) {
        this.parent = parent;
        this.element = element;
        // The info node lives on the view's upper layer, so it is not zoomed with the elements.
        this.infoNode = new InfoNode();
        infoLayer.addChild(infoNode);
        // The selection points are children: picking them would leave and re-enter this node.
        setChildrenPickable(false);

        addInputEventListener(new PBasicInputEventHandler() {
            @Override
            public void mouseEntered(PInputEvent event) {
                ElementNode.this.parent.getCategoryView().getCategoryWindow().selectElement(ElementNode.this);
                infoNode.displayMouseInfoNode(true);
            }

            @Override
            public void mouseExited(PInputEvent event) {
                ElementNode.this.parent.getCategoryView().getCategoryWindow().unselectElement(ElementNode.this);
                infoNode.displayMouseInfoNode(false);
            }
        });
    }

    public void update(Associations associations, double time, int transitionDuration) throws Exception {
        rawValues = getRealValues(time, associations);
        ItemsValues values = null;
        if (!hide && rawValues != null) {
            values = new ItemsValues(associations, rawValues);
            // The ranges hold real values, so they are checked before scaling.
            values = values.areValuesInRange(associations) ? values.setScaledValues(associations) : null;
        }
        displayed = values != null;
        if (!displayed) {
            values = ItemsValues.Zero(center);
        }
        setPickable(displayed);

        double width = values.getSizeX(), height = values.getSizeY();
        double x = values.getXAxis() - width / 2, y = values.getYAxis() - height / 2;
        boolean bar = displayed && (parent.barDiagramX || parent.barDiagramY);
        // A bar runs from the visible axis to the value, across the element's size.
        if (bar && parent.barDiagramX) {
            Point2D origin = parent.getOrigin();
            x = Math.min(origin.getX(), values.getXAxis());
            width = Math.abs(values.getXAxis() - origin.getX());
        }
        if (bar && parent.barDiagramY) {
            Point2D origin = parent.getOrigin();
            y = Math.min(origin.getY(), values.getYAxis());
            height = Math.abs(values.getYAxis() - origin.getY());
        }
        rectangle = bar || (displayed && associations.isMultiShape() && values.getShape() > associations.getSeparateShapeValue());

        strokeWidth = values.getStrokeSize().floatValue();
        stroke = associations.isStrokeEnabled() ? new PFixedWidthStroke(strokeWidth) : null;
        strokePaint = Color.getHSBColor(values.getStrokeColor().floatValue(), 1, 1);
        // A move still running would go on over this one, and might end last.
        for (PActivity activity : new PActivity[] { colorActivity, boundsActivity })
            if (activity != null)
                activity.terminate(PActivity.TERMINATE_WITHOUT_FINISHING);
        if (displayed)
            colorActivity = animateToColor(Color.getHSBColor(values.getColor().floatValue(), 1, 1), transitionDuration);
        boundsActivity = animateToBounds(x, y, width, height, transitionDuration);

        center = new Point2D.Double(values.getXAxis(), values.getYAxis());
        if (displayed)
            infoNode.setLinesText(String.valueOf(rawValues.getXAxis()), String.valueOf(rawValues.getYAxis()));
        updateInfoNode();
    }

    /**
     * The info node shows the name and the values chosen in the legend beside the node.
     */
    protected void updateInfoNode() {
        infoNode.setText(getName(), displayed ? rawValues : null, parent.getDisplayNodeValuesSelection());
        infoNode.setPosition(localToGlobal((Point2D) center.clone()));
    }

    /**
     * The stroke is drawn inside the bounds, so that repaints of the bounds cover it.
     */
    @Override
    protected void paint(PPaintContext paintContext) {
        PBounds b = getBounds();
        if (stroke != null) {
            double inset = strokeWidth / paintContext.getScale() / 2;
            b.inset(inset, inset);
        }
        if (b.getWidth() <= 0 || b.getHeight() <= 0)
            return;
        Graphics2D g2 = paintContext.getGraphics();
        Shape shape = rectangle ? b : new Ellipse2D.Double(b.getX(), b.getY(), b.getWidth(), b.getHeight());
        g2.setPaint(getPaint());
        g2.fill(shape);
        if (stroke != null) {
            g2.setStroke(stroke);
            g2.setPaint(strokePaint);
            g2.draw(shape);
        }
    }

    public ItemsRawValues getRealValues(double timeStepSelected, Associations associations) throws Exception {
        return element.StepValue(associations, timeStepSelected);
    }

    public void selectElement() {
        if (selection == null)
            selection = new SelectedItemActivity(this);
        moveToFront();
    }

    public void unselectElement() {
        if (selection != null)
            selection.terminate();
        selection = null;
    }

    /**
     * Hiding takes effect at once; showing again waits for the next update.
     */
    public void setHide(boolean hide) {
        this.hide = hide;
        setVisible(!hide);
        infoNode.setVisible(!hide);
    }

    public Object getId() {
        return element.getID();
    }

    public String getName() {
        return String.valueOf(element.getID());
    }

    public boolean isDisplayed() {
        return displayed && !hide;
    }

    public void updateDisplayedValues(double currentTimeStep) throws Exception {
        rawValues = getRealValues(currentTimeStep, parent.getAssociations());
        updateInfoNode();
    }

    /**
     * The info node sits on another layer, so it is removed with the node.
     */
    @Override
    public void removeFromParent() {
        unselectElement();
        infoNode.removeFromParent();
        super.removeFromParent();
    }
}
