/*
 * Reads a link element's raw size and colour at a given time from the association's link items;
 * LinkValues later turns them into numbers.
 */
package ObroZo.Values;

import Computation.GenericElementData;

import GUI.components.Associations;

public class LinksRawValues extends GenericLinkValues<Object> implements RawValues
{
    public LinksRawValues(Associations associations, double time, GenericElementData elt) throws Exception
    {
        setLinkSize(associations.getLinkSizeItem().getData(time, elt));
        setLinkColor(associations.getLinkColorItem().getData(time, elt));
    }
    
}
