package GUI.ItemChooserPack.Components.PropertySheet.Category;

import java.beans.BeanInfo;

/**
 * PLACEHOLDER (issue 4): the BeanInfo of the bean shown in the property sheet.
 */
public class DefaultBeanInfoResolver {

    public BeanInfo getBeanInfo(Object bean) {
        return null;
    }
}
