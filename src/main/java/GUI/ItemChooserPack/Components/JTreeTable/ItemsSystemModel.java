/*
 * Adapts a tree of Node objects to a two-column tree table. Column 0 shows each node's text, and
 * column 1 shows and stores the visual attribute of ItemNode rows only. Child counts and lookups
 * both go through getChildren, which casts each node to Node, so every object in the tree must be
 * a Node.
 */
package GUI.ItemChooserPack.Components.JTreeTable;

import GUI.ItemChooserPack.Components.JTreeTable.nodes.ItemNode;
import GUI.ItemChooserPack.Components.JTreeTable.nodes.Node;
import GUI.ItemChooserPack.Components.JTreeTable.sun.JTreeTable.AbstractTreeTableModel;
import GUI.ItemChooserPack.Components.JTreeTable.sun.JTreeTable.TreeTableModel;

public class ItemsSystemModel extends AbstractTreeTableModel implements TreeTableModel
{

    // Names of the columns.
    protected static String[]  cNames = {"Name", "Association"};

    // Types of the columns.
    protected static Class[]  cTypes = {TreeTableModel.class, String.class};

    public ItemsSystemModel(Object root)
    {
        super(root);
    }

    //
    // Some convenience methods. 
    //
    
    protected Object[] getChildren(Object node)
    {
        Node itemNode = (Node)node;
        return itemNode.getChildren();
    }
    
    @Override
    public boolean isCellEditable(Object node, int column)
    {
        //The first column can be usually edited
        if(column==0) return true;        
        // The second column is only editable if it is an item
        if(node instanceof ItemNode) return true;
        // Column 1 of a root or category row stays read-only.
        return false;
    }

//
//  The TreeModel interface
//

    public int getChildCount(Object node) {

        Object[] children = getChildren(node);
        // A null children array makes the node a leaf with zero children.
        return (children == null) ? 0 : children.length;
    }

    public Object getChild(Object node, int i)
    {
        // Unlike getChildCount, this has no null check, so callers must keep i below
        // getChildCount.
        return getChildren(node)[i];
    }

//
//  The TreeTableModel interface. 
//

    public int getColumnCount()
    {
        return cNames.length;
    }

    public String getColumnName(int column)
    {
        return cNames[column];
    }

    public Class getColumnClass(int column)
    {
        return cTypes[column];
    }

    @Override
    public Object getValueAt(Object node, int column)
    {
        Node item = (Node)node;
        switch(column){
            case 0: return item.toString();
            case 1: 
                // A non-item node falls through to default and gets null for column 1.
                if(item instanceof ItemNode)
                    return ((ItemNode)node).getVisualAttribute();
            default: break;                
        }
        return null;
    }
    
    @Override
    public void setValueAt(Object aValue, Object node, int column)
    {
        Node item = (Node)node;
        // Null values and non-item nodes are ignored, and only column 1 is stored, as the value's
        // string form.
        if(aValue==null || !(item instanceof ItemNode)) return;
        switch(column){
            case 1: ((ItemNode)node).setVisualAttribute(aValue.toString());break;
            
            default: break;                
        }
    }
}
