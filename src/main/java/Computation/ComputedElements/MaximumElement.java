/*
 * Gives, for one item at a given time, the largest value over all elements, converted back through
 * the item's real-value conversion.
 */
package Computation.ComputedElements;

import DataBase.ElementDatabase;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import java.util.HashMap;

public class MaximumElement<L extends Number> extends ComputedElement<L> {

	public MaximumElement(ElementDatabase dataBase) throws Exception {
		super(dataBase, "Maximum");
	}

	@Override
	public <T> Object getData(L time, ItemDescr<T> item) throws Exception {
		HashMap<Object, Object> values = dataBase.getValues(time, item.getCode(), item.isDynamic());
		// Lowest finite double, so any value replaces it; with no values it is returned as is.
		double max = -Double.MAX_VALUE;
		for (Object element : values.keySet())
			max = Math.max(max, item.getData_double(values.get(element)));
		return item.getData_Real(max);
	}
}
