/*
 * Numeric values of a link. They are converted from LinksRawValues through the association's link
 * items, then scaled in place and range-checked, in the same way as ItemsValues for link size and
 * colour.
 */
package ObroZo.Values;

import GUI.components.Associations;
import GUI.components.VisualAttribute;

public class LinkValues extends GenericLinkValues<Double> implements NumberValues
{

    public LinkValues(Associations associations, LinksRawValues rawValues) throws Exception
    {
        setLinkSize(associations.getLinkSizeItem().getData_double(rawValues.getLinkSize()));
        setLinkColor(associations.getLinkColorItem().getData_double(rawValues.getLinkColor()));
    }

    /**
     * Both fields stay null until setToZero or the setters fill them.
     */
    protected LinkValues() {;}


    public LinkValues setScaledValues(Associations associations) throws Exception
    {
            // Overwrites the converted values, so each call scales them once more.
            this.setLinkSize(associations.getLinkSize().getScaledValue(linkSize));
            this.setLinkColor(associations.getLinkColor().getScaledValue(linkColor));
        return this;
    }

    public static LinkValues Zero()
    {
        LinkValues values=new LinkValues();
        return values.setToZero();
    }

    public LinkValues setToZero()
    {
        this.setLinkSize(0.0);
        this.setLinkColor(0.0);
        return this;
    }

    public boolean areValuesInRange(Associations associations) throws Exception
    {
        // Both values must lie in their attribute's range; a null field throws
        // NullPointerException when unboxed for isInRange.
        if(isInRange(linkSize,associations.getLinkSize()) && isInRange(linkColor,associations.getLinkColor()))
            return true;
        else
            return false;
    }

    protected boolean isInRange(double val, VisualAttribute attribute) throws Exception
    {
        // An attribute that is not defined accepts every value.
        if(attribute.isDefined())
            return attribute.getRange().contains(val);
        else
            return true;
    }

}
