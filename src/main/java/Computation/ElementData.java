/*
 * Holds one element's data and reads its values from the element database by id. It gives single
 * item values at a time, all dynamic values over its time steps, a table with one row per time
 * step plus matching column names, and the raw values at the latest step not after a given
 * maximum.
 */
package Computation;

import ObroZo.MultiMap.MultiTreeMap;
import ObroZo.Values.ItemsRawValues;

import DataBase.ElementDatabase;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.components.Associations;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ElementData<L extends Number,T> extends GenericElementData<L, T> implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public ElementData(ElementDatabase dataBase,ArrayList<ItemDescr> items, T iD)
			throws Exception {
		super(dataBase, items,iD);
	}

	public <T> Object getData(L time,ItemDescr<T> item ) throws Exception{
				
		// The item's code and dynamic flag go to the database along with the time and this
		// element's id.
		return dataBase.getItemValue(time, iD,item.getCode(),item.isDynamic());
		
	}
	
	public MultiTreeMap<L, Object> getAllData(){
		return dataBase.getAllValuesDynamic(timeSteps, iD);
	}
	
	public Object[][] getAllData_ModelData(){
		int sizeX=timeSteps.size();
		// One column holds the time and one column holds each item. For example, 3 time steps and
		// 2 items give a 3 by 3 array.
		int sizeY=((ElementDatabase)dataBase).getNumberOfItems()+1;
		Object[][] data = new Object[sizeX][sizeY];
		Iterator<L> it=timeSteps.iterator();
		int i=0,j=0;
		while(it.hasNext()){
			L time=it.next();
			data[i][j]=time;			
			// Pre-increment puts the first value in column 1, after the time in column 0; j is
			// reset to 0 for each row.
			for(Object value:dataBase.getItemsValues(time, iD))
				data[i][++j]=value;
			i++;j=0;
		}
		return data;
	}
	
	public String[] getAllData_ModelColumnNames(ArrayList<ItemDescr> items){
		int size=items.size()+1;
		String[] columnNames = new String[size];
		// Column 0 names the time column; items fill the rest in the order given.
		columnNames[0]="DefinedTime";
		int i=1;
		for(ItemDescr item:items)
			columnNames[i++]=item.getName();
		return columnNames;
	}

	public ItemsRawValues StepValue(Associations associations,L timeStepMax) throws Exception
	{
		// There is no value when no time step is at or before timeStepMax, so null is returned.
		L time=getCurrentTimeStep(timeStepMax);
		if (time!=null)
		{
			return new ItemsRawValues(associations,time,this);
		}
		return null;
	}
	
	
}
