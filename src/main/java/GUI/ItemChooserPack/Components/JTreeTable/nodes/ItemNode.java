/*
 * Tree node for a variable directly under a category; beyond SubItemNode it only reads and writes
 * the variable's visualAttribute field.
 */
package GUI.ItemChooserPack.Components.JTreeTable.nodes;

import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

public class ItemNode extends SubItemNode {


    public ItemNode(VariableDescr item) {
    	super(item);
    }

    public String getVisualAttribute() {
        return this.item.visualAttribute;
    }

    public void setVisualAttribute(String descr) {
        this.item.visualAttribute = descr;
    }
}
