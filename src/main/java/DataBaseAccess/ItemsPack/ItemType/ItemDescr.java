package DataBaseAccess.ItemsPack.ItemType;

import ObroZo.Range.GenericRange;
import ObroZo.Range.RangeNumber;

import Computation.GenericElementData;

import DataBase.DatabaseInterface;

import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class ItemDescr<ItemType> implements Serializable, Comparable<ItemDescr>{
    private static final long serialVersionUID = 1L;
    protected DatabaseInterface dataBase;

    /** Les informations générales de la variables*/
    public VariableDescr variable;

    /** La plage de donnees*/
    public GenericRange<ItemType> range;

    /** Variable vide, en rapport avec un item d'un element*/
    public static final NullItem NullItem = new NullItem();

    public ItemDescr(VariableDescr variable) {
        this.variable = variable;
    }
    protected ItemDescr(){}

    /**
     * Initialisation de la plage de donnees de l'item depuis la base
     * @param dataBase la base de données
     */
    public abstract void setRange(DatabaseInterface dataBase);

    /**
     * Recuperation d'une donnée simple
     * @param t est le pas de temps actuel
     * @param element est L'element dont on souhaite obtenir la donnée
     * @return la donnée simple
     */
    public Object getData(Number t, GenericElementData element) throws Exception{
        return dataBase.getItemValue(t, element.getID(), getCode(), isDynamic());
    }

    /**
     * Conversion en double d'une donnée simple
     * @param data donnée a conversionné
     * @return la donnée convertie
     * @throws Exception
     */
    public abstract double getData_double(Object data) throws Exception;

    public abstract Object getData_Real(double val);

    public abstract String getData_String(Number t) throws Exception;

   /**
    * Récuperation des donnees d'un éléments pour une plage de temps
    * @param element l'element dont on souhaite les informations
    * @return Un Tableau Composé de couples d'informations
    * (temps, donnee sur cet element pour le temps associé)
    */
    public ArrayList getAllDataDynamic(GenericElementData element) throws Exception{
      return dataBase.getAllValuesDynamic(element.getID(), getCode());
    }

    public VariableDescr getVariable() {
        return variable;
    }

    public String getName() {
        return variable.name;
    }

    public boolean isDynamic() {
        return variable.dynamic;
    }

    public String getVisualAttribute() {
        return variable.visualAttribute;
    }

    public GenericRange<ItemType> getGenericRange() {
        return range;
    }
    /**
     * Réupération de la plage de donnees de l'item
     * @return un Range d'items
     */
    public RangeNumber<Double> getRange() throws Exception{
        return new RangeNumber<>(getData_double(range.getMin()), getData_double(range.getMax()));
    }

    public int getCode() {
        return variable.code;
    }

    /**
     * A numeric item's values are scaled as numbers on an axis; the others are spread by index.
     */
    public boolean isNumeric() {
        return false;
    }

    public boolean isNull() {
        if (getCode()==-1) return true;
        return false;
    }

    public int getNbOfValues(){
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public int compareTo(ItemDescr item){
        return this.getName().compareTo(item.getName());
    }

    @Override
    public String toString() {
        return getName();
    }
}
