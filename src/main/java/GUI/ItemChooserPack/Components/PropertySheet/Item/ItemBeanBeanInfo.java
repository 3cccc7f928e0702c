/*
 * Declares which ItemBean properties the property sheet shows and under which header, with labels
 * looked up in ItemBeanRB by property name. Four DefaultProperty objects serve as group headers,
 * and each addProperty call attaches one bean property to a header by its getter and setter name.
 */
package GUI.ItemChooserPack.Components.PropertySheet.Item;

import com.l2fprod2.common.beans.BaseBeanInfo;
import com.l2fprod2.common.propertysheet.DefaultProperty;

/** This class describes all the properties of the ItemBean for the item chooser 
 * The names of the properties are explained in the resource bundle : ItemBeanRB
 * There are 4 groups :
 *			- General
 *			- Item in DataBase
 *			- Created Item
 *			- Linked Item
 */
public class ItemBeanBeanInfo extends BaseBeanInfo {

	public ItemBeanBeanInfo() {
		super(ItemBean.class);

		final DefaultProperty categoryGeneral = new DefaultProperty();
		categoryGeneral.setName("General");
		categoryGeneral.setDisplayName("General");
		categoryGeneral.setType(null);
	

		addProperty("name").setCategory(categoryGeneral);
		addProperty("dynamic").setCategory(categoryGeneral);
		addProperty("numeric").setCategory(categoryGeneral);


		final DefaultProperty categoryDB = new DefaultProperty();
		categoryDB.setName("Item in Database");
		categoryDB.setDisplayName("Item in Database");
		categoryDB.setType(null);

		// The database name and location are read-only, so the user can only view them.
		addProperty("nameInDatabase").setCategory(categoryDB).setReadOnly();
		addProperty("location").setCategory(categoryDB).setReadOnly();

		final DefaultProperty categoryCreatedItem = new DefaultProperty();
		categoryCreatedItem.setName("created");
		categoryCreatedItem.setDisplayName("Created Item");
		// Unlike the General and Database headers, which have a null type, the Created and Linked
		// headers are typed boolean with a value of false.
		categoryCreatedItem.setType(boolean.class);
		categoryCreatedItem.setValue(false);
		categoryCreatedItem.setEditable(false);

		// Created is added without setCategory, so it is attached to none of the four headers.
		addProperty("created");
		     
		addProperty("item1ForCreated").setCategory(categoryCreatedItem);
	   

		addProperty("item2ForCreated").setCategory(categoryCreatedItem);  


		addProperty("functionForCreated").setCategory(categoryCreatedItem);

		// The formula can only be shown, not edited.
		addProperty("formula").setCategory(categoryCreatedItem).setReadOnly();


        final DefaultProperty categoryLinkedItem = new DefaultProperty();
		categoryLinkedItem.setName("link");
		categoryLinkedItem.setDisplayName("Linked Item");
		categoryLinkedItem.setType(boolean.class);
		categoryLinkedItem.setValue(false);

        // The link flag itself is never added as a property; only this header carries the name
        // "link".
        addProperty("departureNodeForLink").setCategory(categoryLinkedItem);
        addProperty("arrivalNodeForLink").setCategory(categoryLinkedItem);
		
	}

}
