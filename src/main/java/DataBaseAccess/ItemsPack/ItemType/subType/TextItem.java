/*
 * Represents a text variable as numbers: each string becomes its position in the variable's
 * orderValues map, and getData_Real and getData_String turn a position back into its string.
 */
package DataBaseAccess.ItemsPack.ItemType.subType;

import ObroZo.ExceptionSending;
import ObroZo.Range.RangeString;

import DataBase.DatabaseInterface;

import DataBaseAccess.ItemsPack.ItemType.DataBaseItem;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import java.io.IOException;
import java.util.HashMap;

/**
 * Item textuel : chaque valeur est representee par sa position dans les
 * valeurs ordonnees de la variable.
 */
public class TextItem extends DataBaseItem<String> {

	public TextItem(DataBaseVariable variable) throws IOException, Exception {
		super(variable);
	}

	protected HashMap<String, Integer> getOrderValues() {
		return getVariable().orderValues;
	}

	public void setRange(DatabaseInterface dataBase) {
		this.dataBase = dataBase;

		String first = getVariable().getValueAt(0);
		// The last position is the size minus one, so with three values the range runs from the
		// string at 0 to the string at 2.
		String last = getVariable().getValueAt(getOrderValues().size() - 1);

		this.range = new RangeString(first, last);

	}

	public int getNbOfValues() {
		return getOrderValues().size();
	}

	@Override
	public double getData_double(Object val) throws Exception {
		try {
			String value = (String) val;
			// A string missing from the map yields null, and unboxing it throws; the catch reports
			// through ExceptionSending and returns 0, the same number as the first position.
			return (int) getOrderValues().get(value);
		} catch (Exception e) {
			ExceptionSending.send("The object " + val + " should be a String");
			return 0;
		}
	}

	@Override
	public Object getData_Real(double val) {
		// Truncates toward zero, so 2.7 selects the value at position 2; a position with no value
		// gives null.
		int value = (int) val;
		return getVariable().getValueAt(value);
	}

	public String getData_String(Number val) throws Exception {
		try {
			return getVariable().getValueAt(val.intValue());
		} catch (Exception e) {
			ExceptionSending.send("The object should be a String");
			return null;
		}
	}
}
