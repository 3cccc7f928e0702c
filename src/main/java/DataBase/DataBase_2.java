/*
 * Holds the element and link databases built from one category's files, and reports loading
 * progress to listeners as changes of the "progress" property.
 */
package DataBase;

import Computation.AllItems;

import DataBaseAccess.CategoriesPack.VisuCategory;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public class DataBase_2 implements Serializable {
	private static final long serialVersionUID = 1L;
	ElementDatabase elementDatabase;
	LinkDatabase linkDatabase;
	private final transient PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	private transient int progress = 0;

	/**
	 * All files are read by the FileActions constructor before either database is built; the link
	 * database is built only when link items exist, and otherwise is left unset.
	 */
	public void init(VisuCategory category, AllItems allItems) throws Exception {
		FileActions fa = new FileActions(category);
		setProgress(20);
		elementDatabase = new ElementDatabase(allItems, fa);
		setProgress(35);
		if (allItems.hasLinkedItems())
			linkDatabase = new LinkDatabase(allItems, fa);
	}

	public void addPropertyChangeListener(String prop, PropertyChangeListener listener) {
		pcs.addPropertyChangeListener(prop, listener);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pcs.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		pcs.removePropertyChangeListener(listener);
	}

	public void setProgress(int progress) {
		int old = this.progress;
		this.progress = progress;
		// PropertyChangeSupport sends no event when the old and new values are equal.
		pcs.firePropertyChange("progress", old, progress);
	}

	public LinkDatabase getLinkDatabase() {
		return linkDatabase;
	}

	public ElementDatabase getElementDatabase() {
		return elementDatabase;
	}
}
