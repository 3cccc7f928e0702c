/*
 * Holds one ElementNode per data element, keyed by node ID. It drives their updates, visibility
 * and raw-value lookup from the associations and time step of the CategoryViewAllNodes base. Two
 * public flags record whether bar diagrams are shown along X and Y. Changing them through
 * setBarDiagram triggers an animated redraw, and the main view reads them to decide whether to
 * refresh the bars when this layer's transform changes.
 */
package GUI.VisuWindowPack.MainView;

import ObroZo.Values.ItemsRawValues;

import Computation.AllElementData;
import Computation.ElementData;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewAllNodes;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;

/**
 * This class represents all elements in the Main Data Manipulation View
 * component.
 * 
 * 
 */
public class AllElementsNode extends CategoryViewAllNodes<Object> {

    /**
     * Checked by CategoryMainView's transform listener; setBarDiagram sets it together with
     * barDiagramY.
     */
    public boolean barDiagramX = false;

    public boolean barDiagramY = false;

    /**
     * Creates a new AllElementsNode
     * 
     * @param categoryView
     */
    public AllElementsNode(CategoryView categoryView) {
        super(categoryView);
    }

    public <L extends Number, T> void launch(
            AllElementData<L, T> allElementData) throws Exception {
        for (ElementData<L, T> element : allElementData.getElements()) {
            ElementNode elementNode = new ElementNode<T>(this, getInfoLayer(),
                    element);
            // The key is the node's own ID; the link layer keys by the data's ID instead.
            ElementNodeList.put(elementNode.getId(), elementNode);
            addChild(elementNode);
        }
    }

    /**
     * @param transitionDuration
     * @throws Exception
     */
    public void update(int transitionDuration) throws Exception {
        // Element nodes receive the transition duration, so their moves can be animated.
        for (CategoryViewNode elt : ElementNodeList.values()) {
            ((ElementNode) elt).update(getAssociations(),
                    getCurrentTimeStep(), transitionDuration);
        }
    }

    /**
     * Displays all elements in the main view; they can then be selected.
     * 
     * @throws Exception
     */
    public void displayAllElements() throws Exception {
        for (CategoryViewNode elt : ElementNodeList.values()) {
            // Every node is unhidden first, then one instant redraw makes them all appear at once.
            elt.setHide(false);
        }
        updateInstant();
    }

    @SuppressWarnings("unchecked")
    public ElementNode getElement(Object Id) {
        return (ElementNode) super.getElement(Id);
    }

    @SuppressWarnings("unchecked")
    public ItemsRawValues getValuesOf(CategoryViewNode node) throws Exception {
        return getElement(node.getId()).getRealValues(getCurrentTimeStep(),
                getAssociations());
    }

    public void setBarDiagram(boolean enabledX, boolean enabledY)
            throws Exception {
        barDiagramX = enabledX;
        barDiagramY = enabledY;
        // The new flags take effect through an animated redraw of all elements.
        updateDiagramBars();
    }

    public void updateDiagramBars() throws Exception {
        updateAnimated();
    }
}
