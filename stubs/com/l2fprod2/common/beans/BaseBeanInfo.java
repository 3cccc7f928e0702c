package com.l2fprod2.common.beans;

import com.l2fprod2.common.propertysheet.DefaultProperty;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * PLACEHOLDER (issue 4): the descriptors of a bean, in the order of addProperty.
 */
public class BaseBeanInfo extends SimpleBeanInfo {

    public static class Descriptor extends com.l2fprod.common.beans.ExtendedPropertyDescriptor {

        public Descriptor(String name, Class<?> beanClass) throws IntrospectionException {
            super(name, beanClass);
        }

        public Descriptor setCategory(DefaultProperty category) {
            setCategory(category.getDisplayName());
            return this;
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
            properties.add(descriptor);
            return descriptor;
        } catch (IntrospectionException e) {
            throw new RuntimeException(e);
        }
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        return properties.toArray(new PropertyDescriptor[0]);
    }
}
