/*
 * Tree node for one category, holding the ItemNode children shown beneath it. A null children
 * array means no children. Children are set in bulk from variables or appended one at a time, and
 * toString shows the category's text.
 */
package GUI.ItemChooserPack.Components.JTreeTable.nodes;

import DataBaseAccess.CategoriesPack.subCategories.Category;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import java.util.ArrayList;

public class CategoryNode implements Node {

	private Category category;
	protected ItemNode children[];

	public CategoryNode(Category category) {
		this.category = category;
	}

	public Category getCategory() {
		return category;
	}

	public boolean hasChildren() {
		if (children == null) {
			return false;
		}
		return true;
	}

	public ItemNode[] getChildren() {
		return children;
	}

	public void setChildren(ItemNode children[]) {
		this.children = children;
	}

	/**
	 * Fills the existing children array in place rather than allocating one, so it must already
	 * exist and be at least as long as the input.
	 */
	public void setChildren(DataBaseVariable[] children) {

		for (int i = 0; i < children.length; i++) {
			this.children[i] = new ItemNode(children[i]);
		}
	}

	/**
	 * Replaces the array with one sized to the list; each element must be a VariableDescr or the
	 * cast fails.
	 */
	public void setChildren(ArrayList children) {
		this.children = new ItemNode[children.size()];
		for (int i = 0; i < children.size(); i++) {
			this.children[i] = new ItemNode((VariableDescr) children.get(i));
		}
	}

	public void addChild(CreatedVariable item) {
		if (children != null) {
			int length = children.length;
			ItemNode children_old[] = children;
			children = new ItemNode[length + 1];
			for (int i = 0; i < length; i++) {
				children[i] = children_old[i];
			}
			children[length] = new ItemNode(item);
		} else {
			children = new ItemNode[1];
			children[0] = new ItemNode(item);
		}
	}

	public String toString() {
		return category.toString();
	}

}
