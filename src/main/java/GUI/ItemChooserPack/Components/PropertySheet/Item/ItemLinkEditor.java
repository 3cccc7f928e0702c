package GUI.ItemChooserPack.Components.PropertySheet.Item;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import com.l2fprod.common.beans.editor.ComboBoxPropertyEditor;

import java.util.ArrayList;

/** Editor for the choice of the variables for the link nodes ( 'JComboBox' )
     * The list of variables is given by the static 'items' variable
     */
    public class ItemLinkEditor extends ComboBoxPropertyEditor {

        /** Static variable to create the availablevalues, set before the editor is created
         */
        static public ArrayList<DataBaseVariable> items;

        public ItemLinkEditor(){

            // items must be non-null when the editor is built. toArray takes a copy, so later
            // changes to the list do not show in this editor.
            setAvailableValues(items.toArray());
        }

    }
