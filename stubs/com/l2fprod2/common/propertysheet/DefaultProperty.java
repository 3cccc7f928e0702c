package com.l2fprod2.common.propertysheet;

import com.l2fprod.common.beans.ExtendedPropertyDescriptor;

import java.beans.IntrospectionException;
import java.lang.reflect.Method;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * the served DefaultProperty, whose category may also be given as a property. It reads and writes
 * the object through its own getter and setter: the served one asks the Introspector, which takes
 * the bean's BeanInfo and so misses the properties it does not list (ItemBean "link").
 */
public class DefaultProperty extends com.l2fprod.common.propertysheet.DefaultProperty {

    public void setCategory(DefaultProperty category) {
        setCategory(category.getDisplayName());
    }

    @Override
    public void readFromObject(Object object) {
        try {
            Method method = new ExtendedPropertyDescriptor(getName(), object.getClass()).getReadMethod();
            initializeValue(method.invoke(object));
        } catch (IntrospectionException e) {
            // no such property: the value stays as it is
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void writeToObject(Object object) {
        try {
            Method method = new ExtendedPropertyDescriptor(getName(), object.getClass()).getWriteMethod();
            method.invoke(object, getValue());
        } catch (IntrospectionException e) {
            // no such property: nothing to write
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
