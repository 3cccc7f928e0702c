/*
 * Maps ItemBean property names to display labels and, under the key "<name>.shortDescription", to
 * descriptions that the BeanInfo finds by property name. A key must match the property name
 * exactly to be found. Description texts use <br> tags to break lines, and strings joined with +
 * form a single value.
 */
package GUI.ItemChooserPack.Components.PropertySheet.Item;

import java.util.ListResourceBundle;

/** Description of the ItemBean for the beaninfo
 */
public class ItemBeanRB extends ListResourceBundle {

	/** This bean corresponds to the table used in the table of the variable panel
	 */
	@Override
	protected Object[][] getContents() {
		// Some keys match no property added in ItemBeanBeanInfo (order, link, linkSizeItem,
		// linkColorItem), while nameInDatabase has a label but no shortDescription entry.
		return new Object[][] {
	//general

            {"name","Name"},
            {"nameInDatabase","Name in DataBase"},
            {"name.shortDescription","The name of the variable put by the user." +
                                    "<br>" +
                                    "By default: name ine database."},
            {"location","Location"},
            {"location.shortDescription","Location of the file containing the variable."},
            {"numeric","Numeric"},
            {"numeric.shortDescription","True if the variable is numeric.<br>False if the variable is literal."},
            {"order","Order"},
            {"order.shortDescription","Enabled if the variable is literal.<br>" +
                                        "Allow the user to select the order of the values."},
            {"dynamic","Dynamic"},
            {"dynamic.shortDescription","True if the variable is dynamic, in the same file as the variable chosen to be the Time Item.<br>" +
                                        "False if the variable is static (related to Elements)."},
            {"link","Link"},
            {"link.shortDescription","True if the variable wants to be associated with links.<br>" +
                                        "In this case, the variables with the id of " +
                                        "'From Element' and 'To Element' have to be chosen."},
            {"created","Created"},
            {"created.shortDescription","True if the variable is a created one.<br>" +
                                        "(Action done from the 'Create en Item' button.)<br><br>" +
                                        "In this case, the variables which compose the variable have to be chosen," +
                                        " as well as the function to apply between them."},

   
            // Link

            {"departureNodeForLink","Departure Node For Link"},
            {"departureNodeForLink.shortDescription","Variable containing the id of  'From Element' (Element where the link comes from)."},
            
            {"arrivalNodeForLink","Arrival Node For Link"},
            {"arrivalNodeForLink.shortDescription","Variable containing the id of  'To Element' (Element where the link comes to)."},

            {"linkSizeItem","Item for Link Size"},
            {"linkColorItem","Item for Link Color"},

            // Created Item


            {"item1ForCreated","1st Item"},
            {"item1ForCreated.shortDescription","1st variable that composed a created item. It has to be numeric in order to apply a mathematical function."},

            {"item2ForCreated","2nd Item"},
            {"item2ForCreated.shortDescription","2nd variable that composed a created item. It has to be numeric in order to apply a mathematical function."},

            {"functionForCreated","Function"},
            {"functionForCreated.shortDescription","Function applied between both variables composing the created item."},

            {"formula","Formula"},
            {"formula.shortDescription","Generic formula used to created the created item."},

        };
	}
}
