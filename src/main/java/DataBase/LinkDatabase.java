/*
 * Builds the per-link store, where links are pairs of element ids taken from the two columns a
 * link item is built from. Values are stored per time step and pair for dynamic link items, and
 * per pair for static ones. Loading follows the same steps as the element store but reads link
 * items and handles only file-backed items.
 */
package DataBase;

import ObroZo.ExceptionSending;
import ObroZo.LinkElements;

import Computation.AllItems;

import DataBaseAccess.ItemsPack.ItemType.DataBaseItem;
import DataBaseAccess.ItemsPack.ItemType.ItemDescr;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class LinkDatabase extends DatabaseInterface<Double, LinkElements<Object>> implements Serializable {
	private static final long serialVersionUID = -1698921244213850188L;

	public LinkDatabase(AllItems allItems, FileActions fa) throws Exception {
		super(allItems, fa);
	}

	@Override
	protected HashSet<LinkElements<Object>> getAllElements(AllItems allItems, FileActions fa, ArrayList<Object> idValues) throws Exception {
		// Only the first link item's source columns define the links.
		DataBaseVariable linkVar = ((DataBaseItem)allItems.getLinkItems().get(0)).getVariable();
		ArrayList<Double> usedItem0Values = fa.getAllData(linkVar.usedItems[0]);
		ArrayList<Double> usedItem1Values = fa.getAllData(linkVar.usedItems[1]);
		for (int i = 0; i < usedItem0Values.size(); i++) {
			Object eltFrom = usedItem0Values.get(i);
			Object eltTo = usedItem1Values.get(i);
			// A pair is kept only when both ends are known element ids; (4,7) is dropped if 7 is
			// not an id.
			if (idValues.contains(eltFrom) && idValues.contains(eltTo)) {
				LinkElements linkElements = new LinkElements(eltFrom, eltTo);
				allElements.add(linkElements);
			}
		}
		return allElements;
	}

	@Override
	public void addValues(AllItems allItems, FileActions fa, ArrayList<Double> allTimeSteps, ArrayList<Object> idValues) throws Exception {
		DataBaseVariable timeVar = allItems.getTimeItem().getVariable();
		int k = 0;
		for (ItemDescr item : allItems.getLinkItems())
			if (item.isDynamic()) {
				VariableDescr var = item.getVariable();
				// Codes are numbered from zero over dynamic link items and separately over static
				// ones, as in the element store.
				var.code = k;
				k++;
				if (item instanceof DataBaseItem) {
					DataBaseVariable dataVar = (DataBaseVariable) var;
					// Link items from a file other than the time item's must have one row per time
					// step.
					if (!dataVar.getCategoryParent().equals(timeVar.getCategoryParent()) && fa.getNumberOfValues(dataVar) != allTimeSteps.size())
						throw ExceptionSending.send(
								item.getName() + " is not in the same file as the Time item and has been declared 'dynamic', but the number of timesteps does not match." + "\nCheck if " + item.getName()
										+ " is 'dynamic' or if the timesteps in the file match.");
					addDataBaseVariableDynamic(fa, allTimeSteps, dataVar);
				}
			}
	}

	@Override
	public void getStaticData(AllItems allItems, FileActions fa) throws Exception {
		int k = 0;
		for (ItemDescr item : allItems.getLinkItems())
			if (!item.isDynamic()) {
				VariableDescr var = item.getVariable();
				var.code = k;
				k++;
				// Only file-backed static link items are read; the others only receive a code.
				if (item instanceof DataBaseItem) {
					DataBaseVariable dataVar = (DataBaseVariable) var;
					addDataBaseVariableStatic(fa, dataVar);
				}
			}
	}

	protected void addDataBaseVariableDynamic(FileActions fa, ArrayList<Double> allTimeSteps, DataBaseVariable var) throws Exception {
		ArrayList<Double> values = fa.getAllData(var);
		ArrayList<Double> usedItem0Values = fa.getAllData(var.usedItems[0]);
		ArrayList<Double> usedItem1Values = fa.getAllData(var.usedItems[1]);
		int i = 0;
		for (double time : allTimeSteps) {
			// Row i gives time step i, the pair built from row i of both source columns and the
			// value from row i; pairs are not checked against the kept links here.
			LinkElements linkElements = new LinkElements(usedItem0Values.get(i), usedItem1Values.get(i));
			itemsList.put(time, linkElements, values.get(i));
			i++;
		}
	}

	protected void addCreatedVariableDynamic(FileActions fa, ArrayList<Double> allTimeSteps, CreatedVariable var) throws Exception {
		// Created variables are not handled for links
	}

	protected void addDataBaseVariableStatic(FileActions fa, DataBaseVariable var) throws Exception {
		HashMap<LinkElements, Object> values = fa.getAllDataLinkItem(var);
		for (LinkElements el : values.keySet())
			staticItemsList.put(el, values.get(el));
	}

	protected void addCreatedVariableStatic(FileActions fa, ArrayList<Double> allTimeSteps, ArrayList<Object> idValues, DataBaseVariable var) {
	}
}
