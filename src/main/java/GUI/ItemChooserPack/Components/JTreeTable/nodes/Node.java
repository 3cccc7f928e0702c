package GUI.ItemChooserPack.Components.JTreeTable.nodes;

/**
 * A node in the hierarchical tree of categories and variables.
 */

public interface Node {

    /**
     * Returns the children of the node.
     * 
     * @return an array containing the children of the node, or <code>null</code> if it has none.
     */
    Object[] getChildren();

    /**
     * Returns <code>true</code> if this node has children, <code>false</code> otherwise.
     * 
     * @return <code>true</code> if this node has children, <code>false</code> otherwise.
     */
    boolean hasChildren();
 }
