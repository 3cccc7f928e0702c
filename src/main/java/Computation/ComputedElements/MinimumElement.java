/*
 * Gives, for one item at a given time, the smallest value over all elements, converted back
 * through the item's real-value conversion.
 */
package Computation.ComputedElements;

import DataBase.ElementDatabase;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import java.util.HashMap;

public class MinimumElement<L extends Number> extends ComputedElement<L> {

	public MinimumElement(ElementDatabase dataBase) throws Exception {
		super(dataBase, "Minimum");
	}

	@Override
	public <T> Object getData(L time, ItemDescr<T> item) throws Exception {
		HashMap<Object, Object> values = dataBase.getValues(time, item.getCode(), item.isDynamic());
		// Largest finite double, so any value replaces it; with no values it is returned as is.
		double min = Double.MAX_VALUE;
		for (Object element : values.keySet())
			min = Math.min(min, item.getData_double(values.get(element)));
		return item.getData_Real(min);
	}
}
