/*
 * Holds the variables created in the program, in insertion order, as a serializable category;
 * VisuCategory clears it by replacing the whole instance.
 */
package DataBaseAccess.CategoriesPack.subCategories;

import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Catégorie des items créés
 */
public class CreatedVariablesCategory implements Serializable, Category{
    //Les items créés
    private ArrayList<CreatedVariable> variables = new ArrayList<>();

    @Override
    public ArrayList<CreatedVariable> getVariables() {
        return variables;
    }
    /**
     * Copies the list into a new array in list order; the array is separate, but its elements are
     * the same objects as in the list.
     */
    public CreatedVariable[] getVariablesTab() {
        int size = variables.size();
        CreatedVariable[] itemsTab = new CreatedVariable[size];
        for(int i=0;i<size;++i)
            itemsTab[i]=variables.get(i);
        return itemsTab;
    }

    /**
     * Replaces the list itself, so later calls work on the list passed in.
     */
    public void setVariables(ArrayList val) {
        variables = val;
    }
    public CreatedVariable getVariable(int index){
        return variables.get(index);
    }
    /**
     * Ajout d'une variable à la fin
     * @param item variable à ajouter
     */
    public void addVariable(CreatedVariable item){
        variables.add(item);
    }
    @Override
    public String toString() {
        return "Created Items";
    }

}
