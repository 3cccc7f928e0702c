package DataBaseAccess.CategoriesPack;

import DataBaseAccess.CategoriesPack.subCategories.Category;
import DataBaseAccess.CategoriesPack.subCategories.CreatedVariablesCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ensemble des catégories de la visualisation
 */
public class VisuCategory implements Serializable, Cloneable{
    private static final long serialVersionUID = 1L;
      //Un tableau contenant les bases de données
    private ArrayList<DatabaseCategory> dataBaseCategories;
     // Une catégorie contenant toutes les variables créé
    private CreatedVariablesCategory createdVariablesCategory;
    
    public VisuCategory(){
        dataBaseCategories = new ArrayList<>();
        createdVariablesCategory = new CreatedVariablesCategory();
    }

    public void addDatabaseCategory(File file) throws Exception{
       dataBaseCategories.add(new DatabaseCategory(file));
    }

    public void removeCategory(Category category){
        if (category instanceof DatabaseCategory)
            removeDatabaseCategory((DatabaseCategory)category);
        else
            removeCreatedVariablesCategory();
    }
    public void removeDatabaseCategory(DatabaseCategory category){
        dataBaseCategories.remove(category);
    }
    public void removeCreatedVariablesCategory(){
        createdVariablesCategory = new CreatedVariablesCategory();
    }
    public ArrayList<DatabaseCategory> getDataBaseCategories() {
        return dataBaseCategories;
    }
    public DatabaseCategory getDataBaseCategory(int i){
        return dataBaseCategories.get(i);
    }
    public DatabaseCategory getLastDataBaseCategory(){
        return dataBaseCategories.get(dataBaseCategories.size()-1);
    }
    public CreatedVariablesCategory getCreatedItemsCategory() {
        return createdVariablesCategory;
    }

    public void setDataBaseCategories(ArrayList<DatabaseCategory> val) {
        dataBaseCategories = val;
    }
    /**
     * Vérifions que la visualisation peut être lançé
     * @return vrai si le time et l'ID sont donnés, faux sinon
     */
    public boolean isVisualizationLaunchable() {
        if (getIdVariable()!=null && getTimeVariable()!=null)
            return true;
        return false;
    }
    /**
     * Réccupération de la variable Id
     * @return la variable Id, null si aucune
     */
    public DataBaseVariable getIdVariable(){
        for (DatabaseCategory c : dataBaseCategories)
            for (DataBaseVariable var : c.getVariables())
                if( var.visualAttribute.matches(VariableDescr.IdItem))
                    return var;
        return null;
    }
    /**
     * Réccupération de la variable temps
     * @return la variable temps, null si aucune
     */
    public DataBaseVariable getTimeVariable(){
        for (DatabaseCategory c : dataBaseCategories)
            for (DataBaseVariable var : c.getVariables())
                if( var.visualAttribute.matches(VariableDescr.TimeItem))
                    return var;
        return null;
    }

    /**
     * Récuperation des variables selectionnées
     * @return les variables selectionnées qui ne sont ni liées, ni le temps, ni l'Id
     */
    public ArrayList<DataBaseVariable> getDataBaseVariables(){
        ArrayList<DataBaseVariable> vars = new ArrayList<>();
        for (DatabaseCategory c : dataBaseCategories)
            for (DataBaseVariable var : c.getVariables())
                if(var.selected && !var.linkItem && !var.visualAttribute.matches(VariableDescr.TimeItem) && !var.visualAttribute.matches(VariableDescr.IdItem))
                    vars.add(var);
        return vars;
    }

    /**
     * récuperation des variables liées
     * @return les variables liées et selectionnés
     */
    public ArrayList<DataBaseVariable> getLinkVariables(){
        ArrayList<DataBaseVariable> vars = new ArrayList<>();
        for (DatabaseCategory c : dataBaseCategories)
            for (DataBaseVariable var : c.getVariables())
                if(var.selected && var.linkItem)
                    vars.add(var);
        return vars;
    }

    @Override
    public VisuCategory clone() throws CloneNotSupportedException{
        return (VisuCategory) super.clone();
    }
}
