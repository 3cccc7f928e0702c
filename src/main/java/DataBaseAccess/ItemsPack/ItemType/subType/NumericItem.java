/*
 * Wraps a numeric database variable: setRange scans the stored values once for the smallest and
 * largest, and the conversion methods turn values into doubles or two-decimal text.
 */
package DataBaseAccess.ItemsPack.ItemType.subType;

import ObroZo.Range.RangeNumber;

import DataBase.DatabaseInterface;

import DataBaseAccess.ItemsPack.ItemType.DataBaseItem;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NumericItem<ItemType extends Number> extends DataBaseItem<ItemType> {

	/**
	 * With this pattern 3.5 is written 3.50 and 0.5 is written .50, since # digits drop leading
	 * zeros.
	 */
	DecimalFormat df = new DecimalFormat("########.00");

	public NumericItem(DataBaseVariable variable) {
		super(variable);
	}

	/**
	 * At least one stored value is required, because the first value seeds both bounds; comparing
	 * through doubleValue orders mixed Number types, e.g. values 4, 9.5, 2 give min 2 and max 9.5.
	 */
	public void setRange(DatabaseInterface dataBase) {
		this.dataBase = dataBase;
		ArrayList<ItemType> data = dataBase.getAllValues(variable.code, variable.dynamic);
		ItemType max = data.get(0);
		ItemType min = max;
		for (ItemType value : data) {
			max = (value.doubleValue() > max.doubleValue() ? value : max);
			min = (value.doubleValue() < min.doubleValue() ? value : min);
		}
		this.range = new RangeNumber<ItemType>(min, max);
	}

	@Override
	public boolean isNumeric() {
		return true;
	}

	@Override
	public double getData_double(Object val) throws Exception {
		try {
			Number value = (Number) val;
			return value.doubleValue();
		} catch (Exception e) {
			throw new Exception("The value " + val + " should be an Number");
		}
	}

	@Override
	public Object getData_Real(double val) {
		return val;
	}

	@Override
	public String getData_String(Number val) throws Exception {
		try {
			return df.format(val);
		} catch (Exception e) {
			throw new Exception("The value " + val + " should be an Number");
		}
	}
}
