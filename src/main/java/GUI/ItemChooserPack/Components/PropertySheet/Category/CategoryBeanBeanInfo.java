package GUI.ItemChooserPack.Components.PropertySheet.Category;

import com.l2fprod2.common.beans.BaseBeanInfo;
import com.l2fprod2.common.propertysheet.DefaultProperty;

/** This class describes all the properties of the CategoryBean for the item chooser
 * The names of the properties are explained in the resource bundle : CategoryBeanRB
 * There is one group :
 *			- General
 */
public class CategoryBeanBeanInfo extends BaseBeanInfo {

	public CategoryBeanBeanInfo() {
		super(CategoryBean.class);

		// One group object shared by all three properties, so they are all listed under "General".
		final DefaultProperty categoryGeneral = new DefaultProperty();
		categoryGeneral.setName("General");
		categoryGeneral.setDisplayName("General");
		categoryGeneral.setType(null);


		addProperty("name").setCategory(categoryGeneral).setReadOnly();
		addProperty("location").setCategory(categoryGeneral).setReadOnly();
		// Only dynamicCategory is left editable; name and location are read-only.
		addProperty("dynamicCategory").setCategory(categoryGeneral);

	}

}
