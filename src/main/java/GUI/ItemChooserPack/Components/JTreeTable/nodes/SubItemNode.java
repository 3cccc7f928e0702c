/*
 * Tree node wrapping a variable. It has children only when the variable is a ComposedVariable with
 * items, and then the children are SubItemNodes for its up to two used items. getChildren rebuilds
 * the array from the variable on each call, while setChild1 and setChild2 patch the cached array
 * after one used item changes.
 */
package GUI.ItemChooserPack.Components.JTreeTable.nodes;

import DataBaseAccess.ItemsPack.VariablePack.ComposedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A tree table node representing a variable.
 */

public class SubItemNode implements Node {

	VariableDescr item;
	Object children[];

	public SubItemNode(VariableDescr item) {
		this.item = item;
	}

	public VariableDescr getItem() {
		return item;
	}

	public String toString() {
		return item.getName();
	}

	public boolean hasChildren() {

		if (item instanceof ComposedVariable) {
			ComposedVariable v = (ComposedVariable) item;

			if (v.hasItems())
				return true;
		}

		return false;
	}

	/**
	 * Clearing first makes each call start fresh. For example, with both used items set the result
	 * is item 0 then item 1, and with only item 1 set it is that single node.
	 */
	public Object[] getChildren() {
		children = null;
		if (hasChildren()) {
			ComposedVariable var = (ComposedVariable) item;

			if (var.getUsedItems()[0] != null)
				addChild(var.getUsedItems()[0]);
			if (var.getUsedItems()[1] != null)
				addChild(var.getUsedItems()[1]);

		}
		return children;
	}

	/**
	 * Gives a node for the used item at index, standing in a DataBaseVariable named "no item" when
	 * that slot is empty.
	 */
	private SubItemNode returnChild(int index) {
		ComposedVariable var = (ComposedVariable) item;
		if (var.getUsedItems()[index] == null) {
			return new SubItemNode(new DataBaseVariable("no item", null));
		} else {
			return new SubItemNode(var.getUsedItems()[index]);
		}
	}

	/**
	 * Refreshes the first child after item 0 changes; with no cached array it starts a one-element
	 * array.
	 */
	public void setChild1() {

		ComposedVariable var = (ComposedVariable) item;

		if (children == null) {
			children = new SubItemNode[1];
			children[0] = new SubItemNode(var.getUsedItems()[0]);
		} else {
			// With one cached child and item 1 now present, the array becomes item 0 followed by
			// item 1: removing the only child nulls the array, and the two appends refill it.
			if ((children.length == 1) && (var.getUsedItems()[1] != null)) {

				children[0] = new SubItemNode(var.getUsedItems()[0]);

				removeChild(0);
				addChild(var.getUsedItems()[0]);

				addChild(var.getUsedItems()[1]);

			} else {

				children[0] = new SubItemNode(var.getUsedItems()[0]);

			}
		}
	}

	public void setChild2() {

		ComposedVariable var = (ComposedVariable) item;

		if (children == null) {
			children = new SubItemNode[1];
			children[0] = new SubItemNode(var.getUsedItems()[1]);
		} else {
			// A lone cached child is item 0 when item 0 is set, so item 1 is appended after it.
			// Otherwise the lone child is replaced, and with two children slot 1 is replaced.
			if ((children.length == 1) && (var.getUsedItems()[0] != null)) {

				addChild(var.getUsedItems()[1]);
			} else if (children.length == 1) {

				children[0] = new SubItemNode(var.getUsedItems()[1]);

			} else {
				children[1] = new SubItemNode(var.getUsedItems()[1]);
			}
		}
	}

	public void addChild(SubItemNode itemNode) {
		if (children != null) {
			int length = children.length;
			Object children_old[] = children;
			children = new SubItemNode[length + 1];
			for (int i = 0; i < length; i++) {
				children[i] = children_old[i];
			}
			children[length] = itemNode;
		} else {

			children = new SubItemNode[1];
			children[0] = itemNode;
		}
	}

	public void addChild(VariableDescr item) {
		addChild(new SubItemNode(item));
	}

	public void removeChild(int index) {

		int length = children.length;
		if (length != 1) {
			Object[] children_old = children;
			children = new SubItemNode[length - 1];
			int k = 0;
			for (int i = 0; i < length; i += 1) {
				if (i == index) {

				} else {
					children[k] = children_old[i];
					k++;
				}
			}
		} else {
			if (index == 0) {
				children = null;
			} else {
				try {
					throw new Exception("index is out of bounds");
				} catch (Exception ex) {
					java.util.logging.Logger.getLogger(SubItemNode.class.getName()).log(Level.SEVERE, null, ex);
				}
			}
		}
	}

	public void removeChild(SubItemNode itemNode) {

		int length = children.length;
		for (int i = 0; i < length; i += 1) {
			if (children[i] == itemNode) {
				removeChild(i);
				return;
			}
		}
	}

	/**
	 * Removes the first child that shows this variable.
	 */
	public void removeChild(VariableDescr item) {

		for (Object node : children)
			if (((SubItemNode) node).getItem() == item) {
				removeChild((SubItemNode) node);
				return;
			}
	}

}
