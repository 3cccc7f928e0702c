/*
 * Holds the serializable description shared by variables: name, numeric code, boolean state flags
 * and the visual attribute the variable is mapped to. The attribute is stored as one of the string
 * constants below, and the test methods classify it by matching it against those constants or the
 * two attribute arrays.
 */
package DataBaseAccess.ItemsPack.VariablePack;

import java.io.Serializable;

public abstract class VariableDescr implements Serializable {

	private static final long serialVersionUID = 1L;

	/* Descritpion */
	public String name;
	public int code;

	/* Descritpsion booleenne */
	public boolean selected;
	public boolean numeric;
	public boolean dynamic;
	public boolean createdItem;

	/* Options */
	public String visualAttribute;
	public boolean linkItem;

	/* Options */
	public final static String NotSelected = "Not Selected";
	public final static String Other = "Other";
	public final static String TimeItem = "Time Item";
	public final static String IdItem = "Id Item";

	public final static String Color = "Color";
	public final static String LinkColor = "Link Color";
	public final static String LinkSize = "Link Size";
	public final static String Size = "Size";
	public final static String StrokeColor = "Stroke Color";
	public final static String StrokeSize = "Stroke Size";
	public final static String Shape = "Shape";

	public final static String XAxis = "X Axis";
	public final static String YAxis = "Y Axis";

	/* Constructeur */
	public VariableDescr(String itemName) {
		selected = false;
		numeric = true;
		dynamic = true;
		createdItem = false;
		visualAttribute = NotSelected;
		linkItem = false;
		this.name = itemName;
	}

	/**
	 * Copies name, numeric, dynamic, code, createdItem and linkItem, while selected and
	 * visualAttribute return to their defaults.
	 */
	public VariableDescr(VariableDescr item) {
		selected = false;
		numeric = true;
		dynamic = true;
		createdItem = false;
		visualAttribute = NotSelected;
		linkItem = false;
		this.name = item.getName();
		this.numeric = item.numeric;
		this.dynamic = item.dynamic;
		this.code = item.code;
		this.createdItem = item.createdItem;
		this.linkItem = item.linkItem;
	}

	/* Setters */
	public void setVisualAttribute(String val) {
		this.visualAttribute = val;
	}

	/* Test */
	public boolean isIdItem() {
		// None of these constants contains regex metacharacters, so matches acts here as
		// whole-string equality with the constant.
		return this.visualAttribute.matches(IdItem);
	}

	public boolean isTimeItem() {
		return this.visualAttribute.matches(TimeItem);
	}

	public final static String[] elementAttributes = { XAxis, YAxis, Size, Color, StrokeSize, StrokeColor, Shape };

	public boolean isElementAttribute() {
		// The roles are swapped here: the stored attribute is the pattern and each constant is the
		// tested text.
		for (String v : elementAttributes)
			if (v.matches(this.visualAttribute))
				return true;
		return false;
	}

	public final static String[] linkAttributes = { LinkSize, LinkColor };

	public boolean isLinkAttribute() {
		for (String v : linkAttributes)
			if (v.matches(this.visualAttribute))
				return true;
		return false;
	}

	public boolean isAssociatedWithVisualAttribute() {
		// True for any value other than Not Selected, including Other, Time Item and Id Item.
		return !this.visualAttribute.matches(NotSelected);
	}

	/* Getters / Setters */
	public String getName() {
		return this.name;
	}

	public void setName(String val) {
		this.name = val;
	}

	public void setNumeric(boolean val) {
		numeric = val;
	}

	public int getCode() {
		return this.code;
	}

	public void setCode(int val) {
		code = val;
	}

	@Override
	public String toString() {
		return getName();
	}

}
