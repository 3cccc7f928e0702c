/*
 * Reads one category's file into memory once. The header line gives each needed variable's column,
 * and every remaining line appends one string per variable, so later reads use the stored columns
 * instead of the file.
 */
package DataBase;

import ObroZo.MultiMap.MultiHashMap;

import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Stocks all values of one category that have been selected.
 */
public class FileFlow extends ItemReader {
    /**
     * Column strings per variable, in file row order.
     */
    private MultiHashMap<DataBaseVariable, String> itemsList;
    private int numberOfValues;

    public FileFlow(DatabaseCategory category) throws Exception {
        super(category.getFile());
        itemsList = new MultiHashMap<DataBaseVariable, String>();
        ArrayList<DataBaseVariable> usedVariables = new ArrayList<DataBaseVariable>(1);
        // The key variable comes first, then each selected variable and, for link variables, the
        // two columns they are built from.
        if (category.getKeyVariable() != null)
            usedVariables.add(category.getKeyVariable());
        for (DataBaseVariable var : category.getVariables()) {
            if (var.selected) {
                usedVariables.add(var);
                if (var.linkItem) {
                    usedVariables.add(var.usedItems[0]);
                    usedVariables.add(var.usedItems[1]);
                }
            }
        }
        // Keyed by variable, so a column listed twice is read only once per row.
        HashMap<DataBaseVariable, Integer> itemsPlaces = getPositions(usedVariables);
        copyDataToItemsList(itemsPlaces);
        for (DataBaseVariable var : usedVariables)
            if (!var.numeric && var.getOrderValues() == null)
                var.setOrderValues(new LinkedHashSet<String>(getAllData(var)));
        // Every column receives one value per row, so the first column's length is the row count
        // for all variables. A file with no column read has none.
        numberOfValues = itemsList.isEmpty() ? 0 : itemsList.size(itemsList.keyTreeSet().first());
    }

    private HashMap<DataBaseVariable, Integer> getPositions(ArrayList<DataBaseVariable> variables) throws IOException, Exception {
        if (nextLine() != null) {
            HashMap<DataBaseVariable, Integer> itemsPlaces = new HashMap<DataBaseVariable, Integer>();
            for (DataBaseVariable var : variables)
                itemsPlaces.put(var, getPosition(var.getNameInDataBase()));
            return itemsPlaces;
        }
        return null;
    }

    private void copyDataToItemsList(HashMap<DataBaseVariable, Integer> itemsPlaces) throws IOException, Exception {
        while (nextLine() != null)
            for (DataBaseVariable item : itemsPlaces.keySet())
                itemsList.put(item, getDataInFileAtCurrentLine(itemsPlaces.get(item)));
    }

    @Override
    public ArrayList<String> getAllData(DataBaseVariable item) {
        // Returns the stored column instead of re-reading the file as the parent class does.
        return (ArrayList<String>) itemsList.get(item);
    }

    /**
     * The count is per file and is the same for every variable of the category, so the argument is
     * not used.
     */
    public int getNumberOfValues(DataBaseVariable item) {
        return numberOfValues;
    }
}
