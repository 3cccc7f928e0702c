package GUI.VisuWindowPack.MainView;

import Computation.LinkData;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.components.Associations;

import ObroZo.Values.LinksRawValues;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.PNode;

/**
 * PLACEHOLDER (issue 5): the node of one link in the main view.
 */
public class LinkNode extends PNode implements CategoryViewNode {

    public LinkData element;
    private final AllElementsLink parent;

    public LinkNode(AllElementsLink parent, PLayer infoLayer, LinkData element) {
        this.parent = parent;
        this.element = element;
    }

    public void update(Associations associations, double time) throws Exception {
    }

    public LinksRawValues getRealValues(double timeStepSelected, Associations associations) throws Exception {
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
