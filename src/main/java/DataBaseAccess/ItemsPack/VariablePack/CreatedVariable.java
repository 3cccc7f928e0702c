/*
 * Describes a created variable formed by applying a FunctionInterface to two source variables kept
 * in usedItems, and renders that combination as a readable formula.
 */
package DataBaseAccess.ItemsPack.VariablePack;

import GUI.ItemChooserPack.Components.Functions.FunctionInterface;

public class CreatedVariable extends VariableDescr implements ComposedVariable {
	public FunctionInterface functionName;
	public DataBaseVariable[] usedItems;

	public CreatedVariable(String name) {
		super(name);
		usedItems = new DataBaseVariable[2];
		functionName = null;
		this.createdItem = true;
	}

	/**
	 * usedItems is left unset here, so setUsedItems must supply the array before any has or set
	 * item method runs.
	 */
	public CreatedVariable(VariableDescr item, FunctionInterface functionName) {
		super(item);
		this.functionName = functionName;
		this.createdItem = true;
	}

	public FunctionInterface getFunction() {
		return functionName;
	}

	/**
	 * For a variable Z built from X and Y with no function chosen, this returns Z = X / Y; an
	 * empty slot is shown as no item.
	 */
	public String getFormule() {
		String item1 = hasItem1() ? usedItems[0].getName() : ("no item");
		String item2 = hasItem2() ? usedItems[1].getName() : ("no item");
		String function = "/";
		if (functionName != null) {
			function = functionName.getSymbole();
		}
		return name + " = " + item1 + " " + function + " " + item2;
	}

	@Override
	public DataBaseVariable[] getUsedItems() {
		return usedItems;
	}

	@Override
	public void setUsedItems(DataBaseVariable[] usedItems) {
		this.usedItems = usedItems;
	}

	@Override
	public boolean hasItem1() {
		if (usedItems[0] != null)
			return true;
		return false;
	}

	@Override
	public boolean hasItem2() {
		if (usedItems[1] != null)
			return true;
		return false;
	}

	@Override
	public boolean hasItems() {
		if (usedItems[0] != null && usedItems[1] != null)
			return true;
		return false;
	}

	@Override
	public void setItem1(DataBaseVariable item1) {
		usedItems[0] = item1;
		// Besides filling the slot, this flags the source variable itself as selected.
		item1.selected = true;
	}

	@Override
	public void setItem2(DataBaseVariable item2) {
		usedItems[1] = item2;
		item2.selected = true;

	}

	@Override
	public void setItems(DataBaseVariable item1, DataBaseVariable item2) throws Exception {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
