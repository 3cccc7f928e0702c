/*
 * Common base for per-element and per-link data. Construction stores the database and id, loads
 * the id's time steps, then records the minimum and maximum of each dynamic item over those steps.
 * Ranges are indexed by item code, and getRange and isInRange both look them up that way.
 * isInRangeForAllAttributes tests an element against the ranges chosen for visual attributes;
 * subclasses supply StepValue.
 */
package Computation;

import ObroZo.Range.RangeNumber;
import ObroZo.Values.RawValues;

import DataBase.DatabaseInterface;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.components.Associations;
import GUI.components.VisualAttribute;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.TreeSet;

public abstract class GenericElementData<L extends Number,T> implements Serializable {

	private static final long serialVersionUID = 1L;
	protected DatabaseInterface<L,T> dataBase;
	protected T iD;
	
	protected TreeSet<L> timeSteps;
	protected RangeNumber<Double>[] ranges;

	public GenericElementData(DatabaseInterface dataBase,ArrayList<ItemDescr> items,T iD)	throws Exception {

		this.dataBase = dataBase;
		this.iD = iD;
		
		// Time steps must be loaded before computeRanges, whose loop walks them.
		addTimeSteps(dataBase);
		computeRanges(dataBase,items);
	}

	
	protected void addTimeSteps(DatabaseInterface<L, T> dataBase) 
	{
		timeSteps=dataBase.getTimeSteps(iD);
	}
	
	protected <N extends Number> void computeRanges(DatabaseInterface<N, T> dataBase,ArrayList<ItemDescr> items) throws Exception
	{
		int nbItems = items.size();
		// The array has one slot per item and is indexed by code; non-dynamic items leave their
		// slot null.
		this.ranges = (RangeNumber[]) Array.newInstance(RangeNumber.class, nbItems);
		
		double itemValue;
		double min,max;
		
		for (ItemDescr item : items) 
		{
			if (item.isDynamic())
			{
				// Starting at the extremes lets the first value set both bounds: values 3, 7, 5
				// give min 3 and max 7. With no time steps, the range stays at MAX_VALUE to
				// -MAX_VALUE.
				min=Double.MAX_VALUE;
				max=-Double.MAX_VALUE;	
				
				Object itemValue_Object;
				for (Number time : timeSteps) {
					// The item reads its value through this object, then converts it to a double.
					itemValue_Object=item.getData(time, this);
					itemValue=item.getData_double(itemValue_Object);
					min=itemValue<min ? itemValue : min;
					max=itemValue>max ? itemValue : max;
				}
				
				ranges[item.getCode()]=new RangeNumber<Double>(min, max);
			}
		}
		
	}
	


	public L getCurrentTimeStep(L timeStepMax)
	{
		// floor gives the greatest step not after the maximum: with steps {1,4,9}, a maximum of 5
		// gives 4 and a maximum of 0 gives null.
		return timeSteps.floor(timeStepMax);
	}

	
	
	
	
	public boolean isInRangeForAllAttributes(Associations associations) throws Exception
	{
		// The checks short-circuit, and an attribute that is undefined or bound to a non-dynamic
		// item counts as in range.
		if (isInRange(associations.getXAxis())
				&&isInRange(associations.getYAxisTimePanel())
				&&isInRange(associations.getSize())
				&&isInRange(associations.getColor())
				&&isInRange(associations.getStrokeSize())
				&&isInRange(associations.getStrokeColor()))
			return true;
		return false;
			
	}
	
	protected boolean isInRange(VisualAttribute v) throws Exception
	{
		if (!v.isDefined() || !v.getItem().isDynamic())
			return true;
		// The element passes when its value range over time overlaps the attribute's selected
		// range.
		return getRange(v.getItem()).intersect(v.getRange());
	}
	
	public TreeSet<L> getTimeSteps()
	{
		return timeSteps;
	}

	public T getID() 
	{
		return iD;
	}
	
	
	public RangeNumber<Double> getRange(ItemDescr item)
	{
		return ranges[item.getCode()];
	}
	
	public String toString()
	{
		// A null id prints as "null".
		return "" + iD;
	}
	
	public abstract RawValues StepValue(Associations associations,L timeStepMax) throws Exception;
	
}
