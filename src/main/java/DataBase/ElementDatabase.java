/*
 * Fills the per-element store from the loaded files, with elements identified by the id column.
 * Dynamic items are stored by time step and element, and static items by element through a key
 * column. Each row of the dynamic file gives one time step, one element id and one value per item,
 * matched by row index. Created items are computed row by row from two source columns.
 */
package DataBase;

import ObroZo.ExceptionSending;

import Computation.AllItems;

import DataBaseAccess.ItemsPack.ItemType.DataBaseItem;
import DataBaseAccess.ItemsPack.ItemType.ItemDescr;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import GUI.ItemChooserPack.Components.Functions.FunctionInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ElementDatabase extends DatabaseInterface<Double, Object> implements Serializable {
    private static final long serialVersionUID = 1L;

    public ElementDatabase(AllItems allItems, FileActions fa) throws Exception {
        super(allItems, fa);
    }

    @Override
    protected HashSet<Object> getAllElements(AllItems allItems, FileActions fa, ArrayList<Object> idValues) {
        // The row count of the time variable's file bounds how many ids are taken; repeated ids
        // collapse into one element in the set.
        int nbTimeSteps = fa.getNumberOfValues(allItems.getTimeItem().getVariable());
        for (int i = 0; i < nbTimeSteps; i++)
            allElements.add(idValues.get(i));
        return allElements;
    }

    @Override
    public void addValues(AllItems allItems, FileActions fa, ArrayList<Double> allTimeSteps, ArrayList<Object> idValues) throws Exception {
        DataBaseVariable timeVar = allItems.getTimeItem().getVariable();
        // Dynamic items are numbered from zero in list order and the number becomes the variable's
        // code; static items are numbered separately in getStaticData, so the two groups can share
        // codes.
        int k = 0;
        for (ItemDescr item : allItems.getItems())
            if (item.isDynamic()) {
                VariableDescr var = item.getVariable();
                var.code = k;
                k++;
                if (item instanceof DataBaseItem) {
                    DataBaseVariable dataVar = (DataBaseVariable) var;
                    // Items in the time variable's own file are not checked; items from another
                    // file must have exactly one row per time step, or loading fails with an
                    // exception naming the item.
                    if (!dataVar.getCategoryParent().equals(timeVar.getCategoryParent()) && fa.getNumberOfValues(dataVar) != allTimeSteps.size())
                        throw ExceptionSending.send(item.getName() + " is not in the same file as the Time item and has been declared 'dynamic', but the number of timesteps does not match." + "\nCheck if " + item.getName()
                                + " is 'dynamic' or if the timesteps in the file match.");
                    addDataBaseVariableDynamic(fa, allTimeSteps, idValues, dataVar);
                } else {
                    CreatedVariable createdVar = (CreatedVariable) var;
                    addCreatedVariableDynamic(fa, allTimeSteps, idValues, createdVar);
                }
            }
    }

    @Override
    public void getStaticData(AllItems allItems, FileActions fa) throws Exception {
        int k = 0;
        for (ItemDescr item : allItems.getItems())
            if (!item.isDynamic()) {
                VariableDescr var = item.getVariable();
                var.code = k;
                k++;
                // Only file-backed static items are loaded; created static items get a code but no
                // values.
                if (item instanceof DataBaseItem) {
                    DataBaseVariable dataVar = (DataBaseVariable) var;
                    addDataBaseVariableStatic(fa, dataVar);
                }
            }
    }

    protected void addDataBaseVariableDynamic(FileActions fa, ArrayList<Double> allTimeSteps, ArrayList<Object> idValues, DataBaseVariable var) throws Exception {
        ArrayList<Double> values = fa.getAllData(var);
        int i = 0;
        for (double time : allTimeSteps) {
            // Row i gives the time step, the element id and the value, so all three lists must be
            // in the same row order.
            itemsList.put(time, idValues.get(i), values.get(i));
            i++;
        }
    }

    protected void addCreatedVariableDynamic(FileActions fa, ArrayList<Double> allTimeSteps, ArrayList<Object> idValues, CreatedVariable var) throws Exception {
        FunctionInterface function = var.getFunction();
        ArrayList<Double> usedItem0Values = fa.getAllData(var.usedItems[0]);
        ArrayList<Double> usedItem1Values = fa.getAllData(var.usedItems[1]);
        int i = 0;
        for (double time : allTimeSteps) {
            // The function combines the two source values of the same row; row 3, for example,
            // uses the fourth value of each source column.
            double value = function.getValue(usedItem0Values.get(i), usedItem1Values.get(i));
            itemsList.put(time, idValues.get(i), value);
            i++;
        }
    }

    protected void addDataBaseVariableStatic(FileActions fa, DataBaseVariable var) throws Exception {
        HashMap values = fa.getAllDataWithKeyItem(var);
        // Keyed rows whose key is not among the elements gathered by getAllElements are dropped,
        // so that set must be filled before static data is read.
        for (Object el : values.keySet())
            if (allElements.contains(el))
                staticItemsList.put(el, values.get(el));
    }

    protected void addCreatedVariableStatic(FileActions fa, ArrayList<Double> allTimeSteps, ArrayList<Object> idValues, DataBaseVariable var) {
    }

    public int getNumberOfItems() {
        // Counts the entries held for the first time step and the first element its key set
        // yields.
        Iterator<Object> it = itemsList.keySet(itemsList.firstKey()).iterator();
        return itemsList.get(itemsList.firstKey(), it.next()).size();
    }
}
