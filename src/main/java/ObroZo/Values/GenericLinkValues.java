package ObroZo.Values;

/**
 * This class is stores the values of a link. It can store the raw values or the numeric values.
 */
public abstract class GenericLinkValues<L>
{
    protected L linkSize;
    protected L linkColor;

    /**
     * True when either the link size or the link colour is unset.
     */
    public boolean containsNullValue() throws Exception
    {
        if(linkSize==null || linkColor==null)
            return true;
        else
            return false;
    }


    public L getLinkSize() {return linkSize;}
    public void setLinkSize(L val) {this.linkSize=val;}
    public L getLinkColor() {return linkColor;}
    public void setLinkColor(L val) {this.linkColor=val;}


}
