package GUI.ItemChooserPack.Components.PropertySheet.Category;

import java.util.ListResourceBundle;

/** Description of the CategoryBean for the beaninfo
 */
public class CategoryBeanRB extends ListResourceBundle {

	/** This bean corresponds to the table used in the table of the category panel
	 */
	@Override
	protected Object[][] getContents() {
		// Keys match the bean property names, and a ".shortDescription" key holds the description
		// for that property. The keyItem entries describe the key variable held by the KeyButton,
		// not a CategoryBean property.
		return new Object[][] {
	//general
            {"name","Name"},
            {"name.shortDescription","Name of the file."},
            {"location","Location"},
            {"location.shortDescription","Location of the file."},
            {"dynamicCategory","Dynamic Category"},
            {"dynamicCategory.shortDescription","True if the variables of the file are dynamic, false if they are static."},
            {"keyItem","Key Item"},
            {"keyItem.shortDescription","If the file is static." +
                                        "<br>" +
                                        "Variable in the file that is the key to connect this static file to the dynamic main file, that is to say variable that contains the id of the elements."},

        };
	}
}
