/*
 * Draws one link as a two-point line between the centres of its two element nodes, styled from the
 * link's values at a time step. update fetches the raw values, keeps a width and hue only when
 * they are in range, then calls updateEnds. updateEnds recomputes visibility and both end points,
 * then refreshes the info node. Listeners on both end nodes call updateEnds whenever they resize,
 * move or change visibility, so the line tracks them. Mouse entry and exit select and unselect the
 * link through the category window.
 */
package GUI.VisuWindowPack.MainView;

import ObroZo.ExceptionSending;
import ObroZo.InfoNode;
import ObroZo.LinkElements;
import ObroZo.Values.LinkValues;
import ObroZo.Values.LinksRawValues;

import Computation.LinkData;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.VisuWindowPack.TimeView.LineNode;
import GUI.components.Associations;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.PNode;
import edu.umd.cs.piccolo.event.PBasicInputEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolox.nodes.PLine;
import edu.umd.cs.piccolox.util.PFixedWidthStroke;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The node of one link in the main view: a line between the centres of its two element nodes,
 * as wide and coloured as the link's values at the current time. The ends follow the element
 * nodes as they move; the line is shown only while both elements are. Moving over it fills the
 * legend's link rows.
 */
public class LinkNode extends PLine implements CategoryViewNode {

    public LinkData element;
    private final AllElementsLink parent;
    private final InfoNode infoNode;
    private final ElementNode from, to;
    private boolean hide = false;
    /** whether the link's own values are in their ranges */
    private boolean inRange = false;
    /**
     * Last in-range scaled size; selectElement adds to it and unselectElement restores it.
     */
    private float width;
    /**
     * Null when the link has no values at the chosen time; passed as is to the info node.
     */
    private LinksRawValues rawValues;

    public LinkNode(AllElementsLink parent, PLayer infoLayer, LinkData element) {
        this.parent = parent;
        this.element = element;
        LinkElements ends = (LinkElements) element.getID();
        from = parent.getElementNode(ends.getEltFrom());
        to = parent.getElementNode(ends.getEltTo());
        // Two placeholder points, so that setPoint(0) and setPoint(1) in updateEnds have points to
        // replace.
        addPoint(0, 0, 0);
        addPoint(1, 0, 0);

        this.infoNode = new InfoNode();
        // The info node lives in another layer, so removeFromParent must remove it as well.
        infoLayer.addChild(infoNode);

        PropertyChangeListener endsMoved = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                updateEnds();
            }
        };
        for (ElementNode end : new ElementNode[] { from, to }) {
            end.addPropertyChangeListener(PNode.PROPERTY_BOUNDS, endsMoved);
            end.addPropertyChangeListener(PNode.PROPERTY_TRANSFORM, endsMoved);
            end.addPropertyChangeListener(PNode.PROPERTY_VISIBLE, endsMoved);
        }

        addInputEventListener(new PBasicInputEventHandler() {
            @Override
            public void mouseEntered(PInputEvent event) {
                try {
                    LinkNode.this.parent.getCategoryView().getCategoryWindow().selectLink(LinkNode.this);
                } catch (Exception ex) {
                    ExceptionSending.display(ex);
                }
            }

            @Override
            public void mouseExited(PInputEvent event) {
                LinkNode.this.parent.getCategoryView().getCategoryWindow().unselectLink(LinkNode.this);
            }
        });
    }

    public void update(Associations associations, double time) throws Exception {
        rawValues = getRealValues(time, associations);
        LinkValues values = null;
        if (rawValues != null) {
            values = new LinkValues(associations, rawValues);
            // Out-of-range values become null, which clears inRange and hides the line; stroke and
            // paint then keep their previous values.
            values = values.areValuesInRange(associations) ? values.setScaledValues(associations) : null;
        }
        inRange = values != null;
        if (inRange) {
            width = values.getLinkSize().floatValue();
            setStroke(new PFixedWidthStroke(width));
            // The scaled colour value is used as a hue at full saturation and brightness, so 0
            // gives red.
            setStrokePaint(Color.getHSBColor(values.getLinkColor().floatValue(), 1, 1));
        }
        // Runs even when out of range, so that the new inRange value reaches the visibility.
        updateEnds();
    }

    /**
     * Both ends are taken in the element layer, whose transform this layer copies. The link is
     * shown only while both elements are.
     */
    protected void updateEnds() {
        boolean visible = !hide && inRange && from.isDisplayed() && to.isDisplayed();
        setVisible(visible);
        infoNode.setVisible(visible);
        // Each centre is mapped through its node's own transform into the shared parent
        // coordinates.
        Point2D p0 = from.localToParent(from.getBounds().getCenter2D());
        Point2D p1 = to.localToParent(to.getBounds().getCenter2D());
        setPoint(0, p0.getX(), p0.getY());
        setPoint(1, p1.getX(), p1.getY());
        updateInfoNode();
    }

    protected void updateInfoNode() {
        infoNode.setText(getName(), rawValues, parent.getDisplayNodeValuesSelection());
        // The info node sits in another layer, so its position is given in global coordinates.
        infoNode.setPosition(localToGlobal(getBounds().getCenter2D()));
    }

    public LinksRawValues getRealValues(double timeStepSelected, Associations associations) throws Exception {
        return element.StepValue(associations, timeStepSelected);
    }

    public void selectElement() {
        // The widened stroke plus moveToFront keeps the selected link drawn over its neighbours.
        setStroke(new PFixedWidthStroke(width + LineNode.LARGE_WIDTH));
        moveToFront();
    }

    public void unselectElement() {
        setStroke(new PFixedWidthStroke(width));
    }

    public void setHide(boolean hide) {
        this.hide = hide;
        updateEnds();
    }

    public Object getId() {
        return element.getID();
    }

    public String getName() {
        return String.valueOf(element.getID());
    }

    /**
     * Refreshes only the text; width, colour and visibility stay as the last update set them.
     */
    public void updateDisplayedValues(double currentTimeStep) throws Exception {
        rawValues = getRealValues(currentTimeStep, parent.getAssociations());
        updateInfoNode();
    }

    @Override
    public void removeFromParent() {
        infoNode.removeFromParent();
        super.removeFromParent();
    }
}
