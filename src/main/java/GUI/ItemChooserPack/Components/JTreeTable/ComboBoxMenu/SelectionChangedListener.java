/*
 * Lets subclasses implement only selectionChanged, which receives every property change event with
 * no filtering by property name.
 */
package GUI.ItemChooserPack.Components.JTreeTable.ComboBoxMenu;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public abstract class SelectionChangedListener implements PropertyChangeListener {

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        selectionChanged(evt);
    }

    public abstract void selectionChanged(PropertyChangeEvent evt);
}
