/*
 * Builds the item descriptors for one category: a time item, an id item, node items from its
 * database variables plus its selected created variables, and link items from its link variables.
 * The node list and the link list are each sorted by their natural ordering. setItemsRange then
 * sets each item's range from the element database or the link database. The choice getters return
 * fresh lists headed by NullItem, while getItems and getLinkItems return the internal lists
 * themselves.
 */
package Computation;

import DataBase.DataBase_2;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.ItemsPack.ItemType.CreatedItem;
import DataBaseAccess.ItemsPack.ItemType.DataBaseItem;
import DataBaseAccess.ItemsPack.ItemType.ItemDescr;
import DataBaseAccess.ItemsPack.ItemType.TimeItem;
import DataBaseAccess.ItemsPack.ItemType.subType.NumericItem;
import DataBaseAccess.ItemsPack.ItemType.subType.TextItem;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class AllItems implements Serializable{
	
	private static final long serialVersionUID = 1L;
	protected ArrayList<ItemDescr> nodeItems;
	protected ArrayList<ItemDescr> linkedItems;
	public TimeItem timeItem;
	public DataBaseItem idItem;
	
	/**
	 * The id item and every other database item are numeric or text according to the variable's
	 * numeric flag.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public AllItems(VisuCategory category)  throws IOException, Exception{
		// The time item is built the same way whatever the time variable's numeric flag.
		timeItem=new TimeItem(category.getTimeVariable());	
		DataBaseVariable idVar=category.getIdVariable(); 
		if(idVar.numeric)
			idItem=new NumericItem(idVar);
		else
			idItem=new TextItem(idVar);	
		
		nodeItems=new ArrayList<ItemDescr>();
		for (DataBaseVariable var : category.getDataBaseVariables())
		{
			// Link variables below follow the same rule: a numeric variable gives a NumericItem,
			// any other a TextItem.
			if (var.numeric)
				nodeItems.add(new NumericItem(var));
			else
				nodeItems.add(new TextItem(var));
		}
		// The created variables that are associated come beside them, computed from their two items.
		for (CreatedVariable var : category.getCreatedItemsCategory().getVariables())
			if (var.selected)
				nodeItems.add(new CreatedItem(var));
		// Sorting comes after the created items are added, so they take their place by ordering
		// instead of trailing the database items.
		Collections.sort(nodeItems);
		linkedItems=new ArrayList<ItemDescr>();
		for (DataBaseVariable var : category.getLinkVariables())
		{
			if (var.numeric)
				linkedItems.add(new NumericItem(var));
			else
				linkedItems.add(new TextItem(var));
		}
		Collections.sort(linkedItems);
		
		
	}

	/**
	 * Time and node items take their ranges from the element database; link items take theirs from
	 * the link database.
	 */
	public <T extends Number> void setItemsRange(DataBase_2 dataBase)
	{
		timeItem.setRange(dataBase.getElementDatabase());

		for (ItemDescr item : nodeItems)
			item.setRange(dataBase.getElementDatabase());
		
		for (ItemDescr item : linkedItems)
			item.setRange(dataBase.getLinkDatabase());
			
	}
	
	public TimeItem getTimeItem()
	{
		return timeItem;
	}
	public DataBaseItem getIdItem()
	{
		return idItem;
	}
	
	public boolean hasLinkedItems()
	{
		// AllElementData uses this to decide whether to build link data at all.
		return !(linkedItems.isEmpty());
	}
	public ArrayList<ItemDescr> getAllItems()
	{
		// The copy keeps nodeItems unchanged; node items come first, then link items.
		ArrayList<ItemDescr> all= new ArrayList<ItemDescr>(nodeItems);
		all.addAll(linkedItems);
		return all;
	}
	
	public ArrayList<ItemDescr> getItems()
	{
		return nodeItems;
	}
	public ArrayList<ItemDescr> getItemsChoice()
	{
		ArrayList<ItemDescr> list = new ArrayList<ItemDescr>();
		// NullItem sits at index 0, so two node items give a list of three.
		list.add(ItemDescr.NullItem);
		list.addAll(nodeItems);
		return list;
	}
	public ArrayList<ItemDescr> getLinkItems()
	{
		return linkedItems;
	}
	public ArrayList<ItemDescr> getLinkItemsChoice()
	{
		ArrayList<ItemDescr> list = new ArrayList<ItemDescr>();
		list.add(ItemDescr.NullItem);
		list.addAll(linkedItems);
		return list;
	}
}
