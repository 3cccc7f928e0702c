/*
 * Base for synthetic elements that aggregate the values of all elements instead of holding their
 * own; they take every time step of the database and skip range computation and filtering.
 */
package Computation.ComputedElements;

import Computation.ElementData;

import DataBase.DatabaseInterface;
import DataBase.ElementDatabase;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.components.Associations;

import java.util.ArrayList;

public abstract class ComputedElement<L extends Number> extends ElementData<L, Object> {
	public ComputedElement(ElementDatabase dataBase, String id) throws Exception {
		super(dataBase, null, id);
	}

	@Override
	protected void addTimeSteps(DatabaseInterface<L, Object> dataBase) {
		// Takes the database's full time-step list, so an aggregate exists at each time step.
		timeSteps = dataBase.getTimeSteps();
	}

	@Override
	protected <T extends Number> void computeRanges(DatabaseInterface<T, Object> dataBase, ArrayList<ItemDescr> items) throws Exception {
		/* Do nothing, since those elements are never filtered */
	}

	@Override
	public boolean isInRangeForAllAttributes(Associations associations) throws Exception {
		// Always true, so attribute filters never remove these elements.
		return true;
	}

	@Override
	abstract public <T> Object getData(L time, ItemDescr<T> item) throws Exception;
}
