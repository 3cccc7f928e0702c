/*
 * Piccolo layer that owns a category view's element nodes, kept in a map keyed by element
 * identifier. init stores the element data, removes any earlier nodes and lets the subclass build
 * new ones in launch. Layout is the subclass's update, called with a transition value of 0 or
 * 1000. Selection, hiding and value-display calls from the view are routed here, and queries about
 * axes, items and time are forwarded back to the owning CategoryView.
 */
package GUI.VisuWindowPack.CommonComponents.interfaces;

import ObroZo.Values.RawValues;

import Computation.AllElementData;
import Computation.AllItems;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.components.Associations;
import GUI.components.VisualAttribute;

import edu.umd.cs.piccolo.PLayer;

import java.awt.Point;
import edu.umd.cs.piccolo.util.PAffineTransformException;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Layer holding all the element nodes of a category view.
 *
 */
public abstract class CategoryViewAllNodes<typeID> extends PLayer implements Serializable {

    /**
     * Passed as the animation argument of update: 0 for an immediate redraw, 1000 for the animated
     * one used on axis changes.
     */
    protected static final int InstantTransition = 0;
    protected static final int AnimatedTransition = 1000;
    protected CategoryView categoryView;
    public AllElementData allElementData;
    /**
     * ElementNodeList: used when all elements have to be treated (init, link).
     * Element nodes are indexed by the identifier of the original element.
     */
    public Map<typeID, CategoryViewNode> ElementNodeList;
    protected boolean[] displayNodeValuesSelection;

    public CategoryViewAllNodes(CategoryView categoryView) {
        this.categoryView = categoryView;
        ElementNodeList = new HashMap<>();
    }

    public void init(AllElementData allElementData) throws Exception {
        this.allElementData = allElementData;
        removeNodes(); // if the table was already initialized
        launch(allElementData);
    }

    public void updateInstant() throws Exception {
        update(InstantTransition);
    }

    public void updateAnimated() throws Exception {
        update(AnimatedTransition);
    }

    /**
     * updates the group of elements
     */
    public void updateAxisItemChange() throws Exception {
        updateAnimated();
    }

    public abstract void update(final int animation) throws Exception;

    public void removeNodes() {
        if (!ElementNodeList.isEmpty()) {
            for (CategoryViewNode node : ElementNodeList.values()) {
                node.removeFromParent();
            }
        }
        // A fresh map replaces the old one rather than clearing it, so a map obtained earlier from
        // getElementNodeList still holds the removed nodes.
        ElementNodeList = new HashMap<>(0);
    }

    public CategoryView getCategoryView() {
        return categoryView;
    }

    public AllItems getAllItems() {
        return categoryView.getAllItems();
    }

    public Associations getAssociations() {
        return categoryView.getAssociations();
    }

    public double getCurrentTimeStep() {
        return getCategoryView().getCurrentTimeStep();
    }

    public <T extends Number> ItemDescr<T> getXAxisItem() {
        return categoryView.getXAxisItem();
    }

    public <T extends Number> ItemDescr<T> getYAxisItem() {
        return categoryView.getYAxisItem();
    }

    public VisualAttribute getXAxis() {
        return categoryView.getXAxis();
    }

    public VisualAttribute getYAxis() {
        return categoryView.getYAxis();
    }

    /**
     *
     * @param id id of the NodeItem
     * @return NodeItem represented by its id
     */
    public CategoryViewNode getElement(Object id) {
        return ElementNodeList.get(id);
    }

    public void selectElement(CategoryViewNode elementNode) {
        // Looks the node up by id in this layer, so the call acts on this layer's node for that id
        // even if a different node object is passed. An id missing from the map gives null and a
        // NullPointerException, the same as in unselectElement and setHideElement.
        getElement(elementNode.getId()).selectElement();
    }

    public void unselectElement(CategoryViewNode elementNode) {
        getElement(elementNode.getId()).unselectElement();
    }

    public void setHideElement(boolean hide, CategoryViewNode elementNode) {
        getElement(elementNode.getId()).setHide(hide);
    }

    public abstract RawValues getValuesOf(CategoryViewNode elementNode) throws Exception;

    public void displayAllElements() throws Exception {
        // set all elements to visible
        for (CategoryViewNode elementNode : ElementNodeList.values()) {
            // Hidden flags are cleared first; only the instant update that follows makes the
            // change visible.
            elementNode.setHide(false);
        }
        // displays all elements
        updateInstant();
    }

    public boolean[] getDisplayNodeValuesSelection() {
        return displayNodeValuesSelection;
    }

    public void setDisplayValues(boolean[] displaySelection) throws Exception {
        // The array is stored as given, not copied, and each node then redraws its values for the
        // current time step.
        this.displayNodeValuesSelection = displaySelection;
        updateDisplayedValues();
    }

    public void updateDisplayedValues() throws Exception {
        for (CategoryViewNode node : ElementNodeList.values()) {
            node.updateDisplayedValues(getCurrentTimeStep());
        }
    }

    /**
     *
     * @return the parent's origin expressed in this layer's coordinates
     */
    public Point2D getOrigin() {
        Point2D origin2D = null;
        try {
            Point origin = new java.awt.Point(0, 0);
            // Inverting the layer transform maps the parent's (0,0) into layer coordinates: with a
            // translation of (20, 30) and scale 2 the result is (-10, -15). If the transform
            // cannot be inverted, the error is logged and null is returned.
            origin2D = this.getTransform().inverseTransform(origin, null);
        } catch (PAffineTransformException ex) {
            Logger.getLogger("global").log(Level.SEVERE, null, ex);
        }
        return origin2D;
    }

    /**
     *
     * @return ElementNodeList
     */
    public Map<typeID, CategoryViewNode> getElementNodeList() {
        return ElementNodeList;
    }

    public PLayer getInfoLayer() {
        return getCategoryView().getUpperLayer();
    }

    public abstract <L extends Number, T> void launch(AllElementData<L, T> allElements) throws Exception;
}
