package GUI.ItemChooserPack.Components.PropertySheet.Category;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import com.l2fprod.common.beans.editor.ComboBoxPropertyEditor;

/** Editor for the choice of the key item(or id) in a static file
 * The list of variables is given by the static 'items' variable
 */
public class KeyItemEditor extends ComboBoxPropertyEditor {

    /** Static variable to create the availablevalues, set before the editor is created
     */
    static public DataBaseVariable[] items;

    public KeyItemEditor(){
        // items is read only here, so it must be assigned before the editor is built. Later
        // assignments do not reach an editor that already exists.
        setAvailableValues(items);

    }

}
