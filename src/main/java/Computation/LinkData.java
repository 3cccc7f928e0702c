/*
 * Holds data for one link, whose id is a LinkElements object, read from the link database;
 * StepValue builds link values at the latest time step not after a maximum.
 */
package Computation;

import ObroZo.LinkElements;
import ObroZo.Values.LinksRawValues;

import DataBase.LinkDatabase;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.components.Associations;

import java.io.Serializable;
import java.util.ArrayList;

public class LinkData<L extends Number,T> extends GenericElementData<L,LinkElements<T>> implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	public LinkData(LinkDatabase dataBase,ArrayList<ItemDescr> items,	LinkElements linkElements) throws Exception {
		super(dataBase, items,linkElements);
	}

	public LinksRawValues StepValue(Associations associations,L timeStepMax) throws Exception
	{
		L step=getCurrentTimeStep(timeStepMax);
		// no time step at or before timeStepMax
		if(step==null)
			return null;
		// The step is turned into a Double, and a NaN time gives null instead of values.
		Double time=step.doubleValue();
		if(!(time.isNaN()))
			return new LinksRawValues(associations,time,this);
		return null;
	}


	
	
}
