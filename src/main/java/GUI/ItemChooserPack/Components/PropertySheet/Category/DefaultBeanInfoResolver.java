package GUI.ItemChooserPack.Components.PropertySheet.Category;

import java.beans.BeanInfo;

/**
 * Gives the BeanInfo of a bean shown in the property sheet: a new instance of the class named after
 * the bean's class with "BeanInfo" added (CategoryBeanBeanInfo, ItemBeanBeanInfo), so that changes
 * made to its descriptors stay with one display.
 */
public class DefaultBeanInfoResolver {

    public BeanInfo getBeanInfo(Object bean) {
        try {
            return (BeanInfo) Class.forName(bean.getClass().getName() + "BeanInfo").newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
