/*
 * Contract for a variable built from two DataBaseVariable objects, kept as an item pair that can
 * be set, replaced and tested for presence.
 */
package DataBaseAccess.ItemsPack.VariablePack;

public interface ComposedVariable {

	public void setItems(DataBaseVariable item1, DataBaseVariable item2) throws Exception;

	public DataBaseVariable[] getUsedItems();

	public void setUsedItems(DataBaseVariable[] usedItems);

	public void setItem1(DataBaseVariable item1);

	public void setItem2(DataBaseVariable item2);

	public boolean hasItems();

	public boolean hasItem1();

	public boolean hasItem2();

}
