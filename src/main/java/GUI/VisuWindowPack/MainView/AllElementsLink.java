/*
 * Builds one LinkNode per link of the loaded data. Each node is registered in ElementNodeList
 * under its data ID and added as a Piccolo child. Later calls refresh or query these nodes using
 * the associations and current time step from the CategoryViewAllNodes base. Element nodes are
 * looked up through the category view's element layer, not this one.
 */
package GUI.VisuWindowPack.MainView;

import ObroZo.LinkElements;
import ObroZo.Values.LinksRawValues;

import Computation.AllElementData;
import Computation.LinkData;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewAllNodes;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;

/**
 * This class represents all links in the Main Data Manipulation View component.
 * 
 * 
 */
public class AllElementsLink extends CategoryViewAllNodes<LinkElements> {

    /**
     * Creates a new instance of AllElementsLink
     */
    public AllElementsLink(CategoryView categoryView) {
        super(categoryView);
    }

    /**
     * @param allElementData
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public <L extends Number, T> void launch(
            AllElementData<L, T> allElementData) throws Exception {
        // Data without links leaves this layer empty, so later updates iterate over nothing.
        if (allElementData.hasLinks()) {
            for (LinkData<L, T> element : allElementData.getLinks()) {
                LinkNode linkNode = new LinkNode(this, getInfoLayer(), element);
                // The key is the link data's ID, which getElement and getValuesOf look up later.
                ElementNodeList.put(element.getID(), linkNode);
                addChild(linkNode);
            }
        }
    }

    /**
     * @param transitionDuration
     * @throws Exception
     */
    public void update(int transitionDuration) throws Exception {
        // Each link is redrawn for the current associations and time step.
        for (CategoryViewNode elt : ElementNodeList.values()) {
            ((LinkNode) elt).update(getAssociations(), getCurrentTimeStep());
        }
    }

    @SuppressWarnings("unchecked")
    public LinkNode getElement(Object Id) {
        return (LinkNode) super.getElement(Id);
    }

    @SuppressWarnings("unchecked")
    public ElementNode getElementNode(Object Id) {
        // Resolves an ID against the category view's element layer rather than the link map.
        return (ElementNode) getCategoryView().getAllEltsNode().getElement(Id);
    }

    @SuppressWarnings("unchecked")
    public LinksRawValues getValuesOf(CategoryViewNode node) throws Exception {
        // Raw values come from the link node found by the given node's ID, at the current time
        // step.
        return getElement(node.getId()).getRealValues(getCurrentTimeStep(),
                getAssociations());
    }
}
