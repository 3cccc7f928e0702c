/*
 * Numeric item for the time variable, whose range and time steps are read from the database's time
 * data.
 */
package DataBaseAccess.ItemsPack.ItemType;

import DataBase.DatabaseInterface;

import DataBaseAccess.ItemsPack.ItemType.subType.NumericItem;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import java.io.Serializable;
import java.util.TreeSet;

/**
 * Description d'une variable traitant du temps
 */
public class TimeItem<ItemType extends Number> extends NumericItem<ItemType> implements Serializable{
    private static final long serialVersionUID = 1L;

    public TimeItem(DataBaseVariable variable) {
        super(variable);
    }
     @Override
    public void setRange(DatabaseInterface dataBase) {
        // dataBase is assigned only here, so getAllData and the inherited getData need setRange to
        // run first.
        this.dataBase = dataBase;
        this.range = dataBase.getTimeRange();
    }

   /**
     * Rcuperatoins des donnees associees à la variable time
     */
    public TreeSet<ItemType> getAllData(){
        return dataBase.getTimeSteps();
    }
}
