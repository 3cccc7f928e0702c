/*
 * Builds one ElementData per element in the element database and, when the items include link
 * items, one LinkData per link in the link database, then hands both lists to callers. init must
 * run first: it stores the database that the average, minimum and maximum getters read, and it
 * fills the lists that getElements and getLinks return. Progress goes out as bound property events
 * named "progress" to the listeners registered here.
 */
package Computation;

import ObroZo.LinkElements;

import Computation.ComputedElements.AverageElement;
import Computation.ComputedElements.MaximumElement;
import Computation.ComputedElements.MinimumElement;

import DataBase.DataBase_2;
import DataBase.ElementDatabase;
import DataBase.LinkDatabase;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;

public class AllElementData<L extends Number,T> implements Serializable 
{
	private static final long serialVersionUID = -3324349291955823421L;
	private ArrayList<ElementData<L,T>> EltDataList;
	private ArrayList<LinkData<L,T>> LinkDataList;
	public DataBase_2 dataBase; 
	
	
	private int progress;
	private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	
	public void init(AllItems items,DataBase_2 dataBase) throws Exception
	{

		this.dataBase=dataBase;

		createElementData(items, dataBase.getElementDatabase());
		// Progress is set to 85 after element data is built and before link data.
		// firePropertyChange sends nothing when the old and new values are equal, so setting 85
		// twice sends only one event.
		setProgress(85);
		// With no link items, LinkDataList stays null, so hasLinks returns false and getLinks
		// returns null.
		if (items.hasLinkedItems())
			createLinkData(items, dataBase.getLinkDatabase());
	}
	
	public void setProgress(int progress) 
	{
		int old = this.progress;
		this.progress=progress;
		pcs.firePropertyChange("progress", old, progress);
	}
	public void addPropertyChangeListener(String prop, PropertyChangeListener listener)
	{
		pcs.addPropertyChangeListener(prop, listener);
	}
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		pcs.addPropertyChangeListener(listener);
	}
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
	    pcs.removePropertyChangeListener(listener);
	}
	
	
	private void createElementData(AllItems items,ElementDatabase dataBase) throws Exception 
	{		
		EltDataList=new ArrayList<ElementData<L,T>>();
		// Each element object from the database becomes the id of a new ElementData, whose
		// constructor loads its time steps and computes its ranges. An exception there stops the
		// loop and leaves the list partly filled.
		for (Object element : dataBase.getAllElements())
			EltDataList.add(new ElementData(dataBase, items.getItems(), element));
		
	}
	
	private void createLinkData(AllItems items,LinkDatabase dataBase) throws Exception 
	{				
		LinkDataList=new ArrayList<LinkData<L,T>>();
		for (LinkElements element : dataBase.getAllElements())
			LinkDataList.add(new LinkData(dataBase,items.getLinkItems(),element));		
	}
	
	public ArrayList<ElementData<L,T>> getElements()
	{
		return EltDataList;
	}
	
	/**
	 * This reports whether createLinkData ran, not whether any link exists: a link database with
	 * no elements still gives true.
	 */
	public boolean hasLinks()
	{
		if (LinkDataList!=null)
			return true;
		else
			return false;
	}
	
	public ArrayList<LinkData<L,T>> getLinks()
	{
		return LinkDataList;
	}
	
	/**
	 * Each call builds a new element from the current element database; before init, dataBase is
	 * null.
	 */
	public ElementData getAverageElement() throws Exception
	{
		return (new AverageElement<L>(dataBase.getElementDatabase()));
	}
	public ElementData getMinimumElement() throws Exception
	{
		return (new MinimumElement<L>(dataBase.getElementDatabase()));
	}
	public ElementData getMaximumElement() throws Exception
	{
		return (new MaximumElement<L>(dataBase.getElementDatabase()));
	}
}
