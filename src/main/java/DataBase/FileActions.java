/*
 * Loads every database file of a category in parallel, one FileFlow per category, then serves
 * columns as typed lists. Numbers are parsed to Double, text is checked not to be numeric, static
 * columns are keyed by a key column, and link columns are keyed by their endpoint pair.
 */
package DataBase;

import ObroZo.ExceptionSending;
import ObroZo.LinkElements;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import java.util.ArrayList;
import java.util.HashMap;

public class FileActions {
	private HashMap<DatabaseCategory, FileFlow> fileFlowList;

	public FileActions(VisuCategory category) throws Exception {
		fileFlowList = new HashMap<DatabaseCategory, FileFlow>();
		ArrayList<Thread> threads = new ArrayList<Thread>();
		// One-slot array so the anonymous runnables can record a failure; if several files fail,
		// only one of the exceptions is thrown.
		final Exception[] failure = new Exception[1];
		for (DatabaseCategory c : category.getDataBaseCategories())
			threads.add(new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						FileFlow fileFlow = new FileFlow(c);
						// The map is filled from several threads at once
						synchronized (fileFlowList) {
							fileFlowList.put(c, fileFlow);
						}
					} catch (Exception ex) {
						// A failed file stops the construction once every thread has ended.
						failure[0] = ex;
					}
				}
			}));
		for (Thread t : threads)
			t.start();
		// Joining every thread before the check both waits for all files and makes the failure
		// written by those threads visible here.
		for (Thread t : threads)
			t.join();
		if (failure[0] != null)
			throw failure[0];
	}

	public int getNumberOfValues(DataBaseVariable item) {
		return getFileFlow(item).getNumberOfValues(item);
	}

	public ArrayList getAllData(DataBaseVariable var) throws Exception {
		// Dispatches on the declared type: the list holds Double values for numeric variables and
		// String values for text.
		if (var.numeric)
			return getAllDataNumeric(var);
		else
			return getAllDataText(var);
	}

	private ArrayList<Double> getAllDataNumeric(DataBaseVariable var) throws Exception {
		FileFlow fileFlow = getFileFlow(var);
		ArrayList data = fileFlow.getAllData(var);
		// Used only as the initial capacity.
		int size = fileFlow.getNumberOfValues(var);
		ArrayList<Double> allData_double = new ArrayList<Double>(size);
		for (Object element : data) {
			String elt = (String) element;
			try {
				allData_double.add(Double.parseDouble(elt));
			} catch (NumberFormatException ex) {
				// The offending text goes into the message, so a value such as abc in a numeric
				// column stops loading.
				throw ExceptionSending.send(var.getName() + " has been declared numeric, but contains '" + elt + "', which is a literal value." + "\nCheck the type of the item.");
			}
		}
		return allData_double;
	}

	private ArrayList<String> getAllDataText(DataBaseVariable var) throws Exception {
		FileFlow fileFlow = getFileFlow(var);
		ArrayList<String> data = fileFlow.getAllData(var);
		for (String element : data) {
			try {
				// A successful parse means the value is numeric, so the exception thrown next
				// leaves the method; the catch takes only the NumberFormatException that text
				// values raise, and the loop goes on.
				Double.parseDouble(element);
				throw new Exception(var.getName() + " has been declared literal, but contains '" + element + "', which is a numeric value.\nCheck the type of the item.");
			} catch (NumberFormatException e) {
			}
		}
		return fileFlow.getAllData(var);
	}

	public HashMap getAllDataWithKeyItem(DataBaseVariable var) throws Exception {
		if (var.categoryParent.getKeyVariable() != null) {
			ArrayList keyItemValues = this.getAllData(var.categoryParent.getKeyVariable());
			ArrayList itemValues = this.getAllData(var);
			// Pairs row i of the key column with row i of the item; when a key repeats, the later
			// row's value is kept.
			HashMap values = new HashMap(itemValues.size(), 1);
			for (int i = 0; i < itemValues.size(); i++)
				values.put(keyItemValues.get(i), itemValues.get(i));
			return values;
		}
		else
			throw ExceptionSending.send(
					var.getName() + " or " + var.getCategoryParent().getName() + " has been declared static." + 
							"\nIf the file is dynamic, check all items inside are checked 'dynamic'.\nOtherwise, you need to define a 'Key Item' in order to link this file to the main dynamic file.");
	}

	public HashMap<LinkElements, Object> getAllDataLinkItem(DataBaseVariable var) throws Exception {
		ArrayList itemValues = this.getAllData(var);
		ArrayList usedItem0RawValues = this.getAllData(var.usedItems[0]);
		ArrayList usedItem1RawValues = this.getAllData(var.usedItems[1]);		
		HashMap<LinkElements, Object> values = new HashMap<LinkElements, Object>(itemValues.size(), 1);
		for (int i = 0; i < itemValues.size(); i++) {
			// The key is the pair of the two used items' values on the same row; when a pair
			// repeats, the last row's value is kept.
			LinkElements le = new LinkElements(usedItem0RawValues.get(i), usedItem1RawValues.get(i));
			values.put(le, itemValues.get(i));
		}
		return values;
	}

	private FileFlow getFileFlow(DataBaseVariable var) {
		// Returns null when the variable's category was not among those loaded.
		return fileFlowList.get(var.getCategoryParent());
	}
}
