package DataBase;

import Computation.AllItems;

import ObroZo.MultiMap.MultiHashMap;
import ObroZo.MultiMap.MultiTreeMap;
import ObroZo.MultiMap.TreeMultiHashMap;
import ObroZo.Range.RangeNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

/**
 * The values of a database, read once from the files: dynamic values per time step and element,
 * static values per element. L is the time type, T the element type.
 */
public abstract class DatabaseInterface<L extends Number, T> implements Serializable {
    private static final long serialVersionUID = 1L;

    protected HashSet<T> allElements = new HashSet<T>();
    /** time -> element -> dynamic values, by item code */
    protected TreeMultiHashMap<L, T, Object> itemsList = new TreeMultiHashMap<L, T, Object>();
    /** element -> static values, by item code */
    protected MultiHashMap<T, Object> staticItemsList = new MultiHashMap<T, Object>();
    /** the distinct time steps, sorted */
    protected TreeSet<L> timeSteps;

    /**
     * Reads the time and id columns, one value per row, then the elements, their dynamic values
     * and their static values.
     */
    @SuppressWarnings("unchecked")
    public DatabaseInterface(AllItems allItems, FileActions fa) throws Exception {
        ArrayList<Double> allTimeSteps = fa.getAllData(allItems.getTimeItem().getVariable());
        ArrayList<Object> idValues = fa.getAllData(allItems.getIdItem().getVariable());
        timeSteps = new TreeSet<L>((ArrayList<L>) (ArrayList<?>) allTimeSteps);
        getAllElements(allItems, fa, idValues);
        addValues(allItems, fa, allTimeSteps, idValues);
        getStaticData(allItems, fa);
    }

    protected abstract HashSet<T> getAllElements(AllItems allItems, FileActions fa, ArrayList<Object> idValues) throws Exception;

    public abstract void addValues(AllItems allItems, FileActions fa, ArrayList<Double> allTimeSteps, ArrayList<Object> idValues) throws Exception;

    public abstract void getStaticData(AllItems allItems, FileActions fa) throws Exception;

    public HashSet<T> getAllElements() {
        return allElements;
    }

    public TreeSet<L> getTimeSteps() {
        return timeSteps;
    }

    /**
     * The time steps at which the element has dynamic values; an element with static values only
     * is present at every step.
     */
    public TreeSet<L> getTimeSteps(T id) {
        TreeSet<L> steps = itemsList.getKeyTreeSet(id);
        return steps.isEmpty() ? timeSteps : steps;
    }

    public RangeNumber<L> getTimeRange() {
        return new RangeNumber<L>(timeSteps.first(), timeSteps.last());
    }

    /**
     * Null when the element has no value at that time.
     */
    public Object getItemValue(Number time, Object id, int code, boolean dynamic) {
        if (dynamic) {
            ArrayList<Object> values = itemsList.get((L) time, (T) id);
            return values == null ? null : values.get(code);
        }
        return staticItemsList.get(id, code);
    }

    /**
     * The dynamic values of the element at that time, by item code.
     */
    public ArrayList<Object> getItemsValues(L time, T id) {
        return itemsList.get(time, id);
    }

    /**
     * Every element's value of one item at that time.
     */
    public HashMap<T, Object> getValues(L time, int code, boolean dynamic) {
        if (dynamic)
            return itemsList.getAllValues(time, code);
        HashMap<T, Object> values = new HashMap<T, Object>();
        for (T id : itemsList.keySet(time))
            values.put(id, staticItemsList.get(id, code));
        return values;
    }

    /**
     * Every value of one item, over all times and elements.
     */
    public ArrayList<Object> getAllValues(int code, boolean dynamic) {
        if (dynamic)
            return itemsList.getAllValues(code);
        return staticItemsList.getAllValues(code);
    }

    public MultiTreeMap<L, Object> getAllValuesDynamic(TreeSet<L> times, T id) {
        return itemsList.getAllValues(times, id);
    }

    /**
     * One item's values of the element, in time order.
     */
    public ArrayList<Object> getAllValuesDynamic(Object id, int code) {
        return itemsList.getAllValuesOfInnerKey((T) id, code);
    }
}
