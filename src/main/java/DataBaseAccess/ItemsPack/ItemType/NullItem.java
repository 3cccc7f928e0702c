/*
 * Placeholder item standing for no variable: its code is -1, so isNull is true, its name is "no
 * Item", and every numeric value and its range are 0. ItemDescr.NullItem holds one shared
 * instance.
 */
package DataBaseAccess.ItemsPack.ItemType;

import ObroZo.Range.RangeNumber;

import Computation.GenericElementData;

import DataBase.DatabaseInterface;

/**
 * Représentation d'une variable qui n'est pas associé a un item
 */
public final class NullItem extends ItemDescr<Double>{
    double values = 0;
    public NullItem(){
        // The range is fixed here since setRange is unsupported, so getRange gives 0 to 0.
        range = new RangeNumber<>(values, values);
    }
    @Override
    public String getName() {
        return "no Item";
    }
    @Override
    public boolean isDynamic() {
        return false;
    }
    @Override
    public String getVisualAttribute() {
        return "";
    }
    @Override
    public int getCode() {
        return -1;
    }

    @Override
    public void setRange(DatabaseInterface dataBase) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object getData(Number t, GenericElementData element) throws Exception{
        return getName();
    }
    @Override
    public int getNbOfValues(){
        return 1;
    }
    @Override
    public double getData_double(Object data) throws Exception{
        return values;
    }
    @Override
    public Object getData_Real(double val) {
        return values;
    }
    @Override
    public String getData_String(Number t) throws Exception{
        return getName();
    }

}
