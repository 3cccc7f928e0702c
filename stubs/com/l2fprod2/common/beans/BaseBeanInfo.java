package com.l2fprod2.common.beans;

import com.l2fprod2.common.propertysheet.DefaultProperty;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * the descriptors of a bean, in the order of addProperty, named from the bundle <bean class>RB
 * ("name" and "name.shortDescription"). Unlike the served com.l2fprod.common.beans.BaseBeanInfo,
 * it never asks the Introspector, which would find the <bean>BeanInfo subclass and enter it again.
 */
public class BaseBeanInfo extends SimpleBeanInfo {

    /**
     * A descriptor whose category is a property: a category with a boolean type is shown in the
     * sheet as a check box.
     */
    public static class Descriptor extends com.l2fprod.common.beans.ExtendedPropertyDescriptor {

        private DefaultProperty categoryProperty;

        public Descriptor(String name, Class<?> beanClass) throws IntrospectionException {
            super(name, beanClass);
        }

        public Descriptor setCategory(DefaultProperty category) {
            categoryProperty = category;
            setCategory(category.getDisplayName());
            return this;
        }

        public DefaultProperty getCategoryProperty() {
            return categoryProperty;
        }
    }

    private final Class<?> type;
    private final ArrayList<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();

    public BaseBeanInfo(Class<?> type) {
        this.type = type;
    }

    public Descriptor addProperty(String name) {
        try {
            Descriptor descriptor = new Descriptor(name, type);
            descriptor.setDisplayName(getString(name, name));
            descriptor.setShortDescription(getString(name + ".shortDescription", null));
            properties.add(descriptor);
            return descriptor;
        } catch (IntrospectionException e) {
            throw new RuntimeException(e);
        }
    }

    private String getString(String key, String missing) {
        try {
            return ResourceBundle.getBundle(type.getName() + "RB").getString(key);
        } catch (MissingResourceException e) {
            return missing;
        }
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        return properties.toArray(new PropertyDescriptor[0]);
    }
}
