package DataBaseAccess.ItemsPack.ItemType;

import ObroZo.Range.RangeNumber;

import DataBase.DatabaseInterface;

import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The item of a created variable: its values are the variable's function of its two items, which
 * the element database computes. They are numbers, read as NumericItem reads its own.
 */
public class CreatedItem<ItemType extends Number & Comparable<? super ItemType>> extends ItemDescr<ItemType> {

	DecimalFormat df = new DecimalFormat("########.00");

	public CreatedItem(CreatedVariable variable) {
		super(variable);
	}

	/**
	 * The range is the min and max of the computed values.
	 */
	@Override
	public void setRange(DatabaseInterface dataBase) {
		this.dataBase = dataBase;
		ArrayList<ItemType> data = dataBase.getAllValues(variable.code, variable.dynamic);
		this.range = new RangeNumber<ItemType>(Collections.min(data), Collections.max(data));
	}

	@Override
	public boolean isNumeric() {
		return true;
	}

	@Override
	public double getData_double(Object val) throws Exception {
		return ((Number) val).doubleValue();
	}

	@Override
	public Object getData_Real(double val) {
		return val;
	}

	@Override
	public String getData_String(Number val) throws Exception {
		return df.format(val);
	}
}
