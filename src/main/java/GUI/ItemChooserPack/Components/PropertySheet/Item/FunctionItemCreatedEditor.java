package GUI.ItemChooserPack.Components.PropertySheet.Item;

import GUI.ItemChooserPack.Components.Functions.Addition;
import GUI.ItemChooserPack.Components.Functions.Divide;
import GUI.ItemChooserPack.Components.Functions.FunctionInterface;
import GUI.ItemChooserPack.Components.Functions.Multiply;
import GUI.ItemChooserPack.Components.Functions.Percentage;
import GUI.ItemChooserPack.Components.Functions.Substract;

import com.l2fprod.common.beans.editor.ComboBoxPropertyEditor;

/** Editor for the choice of the function applied between the items of a created item
 */
public class FunctionItemCreatedEditor extends ComboBoxPropertyEditor {

    public FunctionItemCreatedEditor() {
        // Each editor gets its own instance of each function. The order of this array is the order
        // of the choices.
        setAvailableValues(new FunctionInterface[]{new Divide(),new Multiply(),new Addition(),new Substract(),new Percentage()});
    }

}
