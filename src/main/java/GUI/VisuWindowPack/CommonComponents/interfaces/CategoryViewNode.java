package GUI.VisuWindowPack.CommonComponents.interfaces;

import ObroZo.Values.RawValues;

import GUI.components.Associations;

import edu.umd.cs.piccolo.PNode;

public interface CategoryViewNode<L, T> {

    void selectElement();

    void unselectElement();

    /**
     * hides or shows this node
     *
     * @param hide true to hide the node
     */
    void setHide(boolean hide);

    /**
     * Used as the key into ElementNodeList. It must equal the map key for getElement to find this
     * node.
     */
    Object getId();

    String getName();

    /**
     *
     * @return value for the current selectedPeriod during item selection
     */
    RawValues getRealValues(double timeStepSelected, Associations associations) throws Exception;

    void moveInFrontOf(PNode visibleNode);

    void updateDisplayedValues(double currentTimeStep) throws Exception;

    /**
     * Called on every node when the layer is initialized again.
     */
    void removeFromParent();

    @Override
    String toString();
    
}
