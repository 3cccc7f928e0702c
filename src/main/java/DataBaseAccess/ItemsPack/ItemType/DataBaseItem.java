package DataBaseAccess.ItemsPack.ItemType;

import DataBase.DatabaseInterface;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

public abstract class DataBaseItem<ItemType> extends ItemDescr<ItemType> {

    public DataBaseItem(DataBaseVariable variable) {
        super(variable);
    }

    @Override
    public DataBaseVariable getVariable(){
        return (DataBaseVariable)variable;
    }

    @Override
    public abstract void setRange(DatabaseInterface dataBase);

    /**
     * Conversion en double d'une donnée simple
     * @param data donnée a conversionné
     * @return la donnée convertie
     * @throws Exception
     */
    @Override
    public abstract double getData_double(Object data) throws Exception;

    @Override
    public abstract Object getData_Real(double val);

    @Override
    public abstract String getData_String(Number t) throws Exception;

}
