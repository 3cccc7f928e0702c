/*
 * Reduces one item's values over all elements at a given time to their arithmetic mean, returned
 * through the item's real-value conversion.
 */
package Computation.ComputedElements;

import DataBase.ElementDatabase;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import java.util.HashMap;

public class AverageElement<L extends Number> extends ComputedElement<L> {
	public AverageElement(ElementDatabase dataBase) throws Exception {
		super(dataBase, "Average");
	}

	@Override
	public <T> Object getData(L time, ItemDescr<T> item) throws Exception {
		HashMap<Object, Object> values = dataBase.getValues(time, item.getCode(), item.isDynamic());
		double sum = 0;
		for (Object element : values.keySet())
			sum += item.getData_double(values.get(element));
		// With no values the sum 0.0 is divided by zero, giving NaN.
		return item.getData_Real(sum / values.size());
	}
}
