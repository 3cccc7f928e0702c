/*
 * Hidden root of the tree, holding the category nodes in an array that is null when empty and is
 * rebuilt on every add or remove. Category nodes are added ready-made, or built from a
 * DatabaseCategory or CreatedVariablesCategory with that category's variables as their children.
 * The node built for the created-variables category is also kept so getCreatedItemNode can return
 * it. toString returns an empty string.
 */
package GUI.ItemChooserPack.Components.JTreeTable.nodes;

import DataBaseAccess.CategoriesPack.subCategories.Category;
import DataBaseAccess.CategoriesPack.subCategories.CreatedVariablesCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * The root of the tree.
 * 
 * 
 */
public class RootNode implements Node {

	private CategoryNode children[];
	CategoryNode createdItemsNode;

	public RootNode() {
	}

	public boolean hasChildren() {
		if (children == null) {
			return false;
		}
		return true;
	}

	public Object[] getChildren() {

		return children;
	}

	/**
	 * Requires at least one child; after appends through addChild this is the most recently added
	 * node.
	 */
	public Object getLastChild() {

		return children[children.length - 1];
	}

	public void setChildren(CategoryNode[] children) {
		this.children = children;
	}

	public void addChild(CategoryNode fileNode) {

		if (children != null) {
			int length = children.length;
			CategoryNode children_old[] = children;
			children = new CategoryNode[length + 1];
			for (int i = 0; i < length; i++) {
				children[i] = children_old[i];
			}
			children[length] = fileNode;
		} else {
			children = new CategoryNode[1];
			children[0] = fileNode;
		}
	}

	public void addChild(DatabaseCategory category) {

		CategoryNode node = new CategoryNode(category);
		node.setChildren(category.getVariables());
		addChild(node);
	}

	public void addChild(CreatedVariablesCategory category) {

		CategoryNode node = new CategoryNode(category);
		node.setChildren(category.getVariables());
		addChild(node);
		createdItemsNode = node;
	}

	public CategoryNode getCreatedItemNode() {
		return createdItemsNode;
	}

	/**
	 * Builds an array one shorter, copying every child except the one at index. With a single
	 * child, index 0 clears the array to null, and any other index is only logged, leaving the
	 * child in place.
	 */
	public void removeChild(int index) {

		int length = children.length;
		if (length != 1) {
			CategoryNode[] children_old = children;
			children = new CategoryNode[length - 1];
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
					java.util.logging.Logger.getLogger(ItemNode.class.getName()).log(Level.SEVERE, null, ex);
				}
			}
		}
	}

	public void removeChild(CategoryNode fileNode) {

		int length = children.length;
		for (int i = 0; i < length; i += 1) {
			if (children[i] == fileNode) {
				removeChild(i);
				return;
			}
		}
	}

	/**
	 * Removes the first child that shows this category.
	 */
	public void removeChild(Category category) {

		// Matches the category by reference, then removes that node through the reference-based
		// lookup above.
		for (CategoryNode node : children)
			if (node.getCategory() == category) {
				removeChild(node);
				return;
			}
	}

	public void removeChildren() {
		children = null;
	}

	public String toString() {
		return "";
	}
}
