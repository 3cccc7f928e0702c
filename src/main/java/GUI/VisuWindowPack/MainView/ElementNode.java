package GUI.VisuWindowPack.MainView;

import Computation.ElementData;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.components.Associations;

import ObroZo.Values.ItemsRawValues;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.PNode;

/**
 * PLACEHOLDER (issue 5): the node of one element in the main view.
 */
public class ElementNode<T> extends PNode implements CategoryViewNode {

    public ElementData element;
    private final AllElementsNode parent;

    public ElementNode(AllElementsNode parent, PLayer infoLayer, ElementData element) {
        this.parent = parent;
        this.element = element;
    }

    public void update(Associations associations, double time, int transitionDuration) throws Exception {
    }

    public ItemsRawValues getRealValues(double timeStepSelected, Associations associations) throws Exception {
        return null;
    }

    public void selectElement() {
    }

    public void unselectElement() {
    }

    public void setHide(boolean hide) {
    }

    public Object getId() {
        return element.getID();
    }

    public String getName() {
        return String.valueOf(element.getID());
    }

    public void moveInFrontOf(PNode visibleNode) {
        super.moveInFrontOf(visibleNode);
    }

    public void updateDisplayedValues(double currentTimeStep) throws Exception {
    }
}
