/*
 * Describes a variable read from a database category: it keeps the parent category, a separate
 * database-side name, its distinct values as a value-to-position map, and an optional pair of
 * linked variables. setOrderValues fills the positions and getValueAt reads them back.
 */
package DataBaseAccess.ItemsPack.VariablePack;

import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class DataBaseVariable extends VariableDescr implements ComposedVariable, Comparable {

	/* Donnees */
	public DatabaseCategory categoryParent;
	public String nameInDataBase;

	/* Position de chaque valeur */
	public HashMap<String, Integer> orderValues;

	/* Linked item */
	public DataBaseVariable[] usedItems;

	/* Constructeur */
	public DataBaseVariable(String name, DatabaseCategory parent) {
		super(name);
		this.categoryParent = parent;
		this.nameInDataBase = name;
	}

	/**
	 * Copies only the name, category and database name; the flags and code fall back to
	 * VariableDescr defaults, and orderValues and usedItems stay null.
	 */
	public DataBaseVariable(DataBaseVariable item) {
		super(item.getName());
		this.categoryParent = item.categoryParent;
		this.nameInDataBase = item.getNameInDataBase();
	}

	/* Getters */
	public String getAccessName() {
		return this.categoryParent.getAccessName();
	}

	public DatabaseCategory getCategoryParent() {
		return this.categoryParent;
	}

	/**
	 * Linear scan over the map; returns null when no value sits at the position, e.g. a negative
	 * one.
	 */
	public String getValueAt(int val) {
		Iterator<String> iterator = orderValues.keySet().iterator();
		while (iterator.hasNext()) {
			String value = iterator.next();
			int position = orderValues.get(value);
			if (position == val)
				return value;
		}
		return null;
	}

	public HashMap<String, Integer> getOrderValues() {
		return orderValues;
	}

	/**
	 * Numbers the values in the set's iteration order from zero, e.g. low, mid, high become 0, 1,
	 * 2; the set already excludes duplicates.
	 */
	public void setOrderValues(LinkedHashSet<String> values) {
		orderValues = new HashMap<String, Integer>();
		int i = 0;
		for (String value : values) {
			orderValues.put(value, i++);
		}
	}

	public String getNameInDataBase() {
		return this.nameInDataBase;
	}

	public void setNameInDataBase(String val) {
		this.nameInDataBase = val;

	}

	/**
	 * hasItem1, hasItem2, setItem1 and setItem2 index usedItems without a null check, so this call
	 * must have allocated the array first.
	 */
	public void setLinkVariable(boolean val) {
		linkItem = val;
		if (val)
			usedItems = new DataBaseVariable[2];
		else
			usedItems = null;
	}

	@Override
	public void setItems(DataBaseVariable item1, DataBaseVariable item2) throws Exception {
		// Starts from a fresh two-slot array, so earlier links are dropped before both new ones
		// are stored.
		if (linkItem) {
			usedItems = new DataBaseVariable[2];
			setItem1(item1);
			setItem2(item2);
		} else
			throw new Exception("ItemDescr : trying to assign LinkItems when linkItem is false");
	}

	@Override
	public DataBaseVariable[] getUsedItems() {
		return usedItems;
	}

	@Override
	public void setUsedItems(DataBaseVariable[] usedItems) {
		this.usedItems = usedItems;
	}

	@Override
	public boolean hasItem1() {
		if (usedItems[0] != null)
			return true;
		return false;
	}

	@Override
	public boolean hasItem2() {
		if (usedItems[1] != null)
			return true;
		return false;
	}

	@Override
	public boolean hasItems() {
		if ((usedItems != null) && (usedItems[0] != null && usedItems[1] != null))
			return true;
		return false;
	}

	@Override
	public void setItem1(DataBaseVariable item1) {
		usedItems[0] = item1;
	}

	@Override
	public void setItem2(DataBaseVariable item2) {
		usedItems[1] = item2;
	}

	@Override
	public int compareTo(Object o) {
		// Compares this variable's name with the other object's toString, case-sensitively, so
		// Zeta sorts before alpha.
		return this.toString().compareTo(o.toString());
	}

}
