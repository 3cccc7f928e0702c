/*
 * Holds the fields of one variable for the variable panel's property sheet, filled once by the
 * constructor from a VariableDescr. The constructor branches on createdItem: an ordinary variable
 * fills the database name and location and clears the created fields, while a created one fills
 * its two used items, function and formula and leaves the database fields null. Link endpoints are
 * filled only for link variables, from the same used-items array. The getter and setter pairs are
 * the properties that ItemBeanBeanInfo groups and that ItemBeanRB labels.
 */
package GUI.ItemChooserPack.Components.PropertySheet.Item;

import DataBaseAccess.ItemsPack.VariablePack.ComposedVariable;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import GUI.ItemChooserPack.Components.Functions.FunctionInterface;

import com.l2fprod2.common.propertysheet.NumericButton;

/** Entity for the variable fields of the property sheet
 */
public class ItemBean {
    
    /** Name of the variable
     */
    private String name;

    /** Name of the variable in the DataBase
     */
    private String nameInDatabase;

    /** Location of the file containing the variable
     */
    private String location;

    /** TRUE if the variable is numeric
     */
    private NumericButton numeric;

    /** Order of the variable
     */
    private Object order;

    /** TRUE if the variable is dynamic, in the same file as the variable chosen to be the Time Item
     */
    private boolean dynamic;

    /**
     * Stays false unless the constructor sees item.linkItem or setLink is called.
     */
    private boolean link;

    /**
     * Copied from item.createdItem; it decides which group of fields the constructor fills.
     */
    private boolean created;


    /*************************************************************************************
     * Link
     *************************************************************************************
     */
    private DataBaseVariable departureNodeForLink;

    /**
     * Second used item of a link variable; it stays null for any other variable because the
     * constructor only sets it in the link branch.
     */
    private DataBaseVariable arrivalNodeForLink;


    /*************************************************************************************
     * Created
     *************************************************************************************
     */
    private DataBaseVariable item1ForCreated;

    /**
     * Second used item of a created variable, or null for a database variable.
     */
    private DataBaseVariable item2ForCreated;

    /**
     * Taken from the created variable's functionName, or null for a database variable.
     */
    private FunctionInterface functionForCreated;
    
    /**
     * An empty string for a database variable, not null; for a created one it comes from
     * getFormule.
     */
    private String formula;


    /** Constructor
    */
    public ItemBean(VariableDescr item){
        // Order is not set here, so it stays null until setOrder is called.
        setName(item.getName());
        // The plain boolean flag is wrapped in a NumericButton, which is the type this bean
        // exposes for the numeric property.
        setNumeric(new NumericButton(item.numeric));
        setDynamic(item.dynamic);
        setCreated(item.createdItem);

        // if it is not a created item, we only need the values of the DataBaseVariable
        if(!item.createdItem){
            // The cast assumes that every non-created descriptor is a DataBaseVariable; any other
            // type throws ClassCastException here.
            setNameInDatabase(  ((DataBaseVariable)item).getNameInDataBase()  );
            setLocation(    ((DataBaseVariable)item).getAccessName()   );

            // The created fields are cleared explicitly, and the formula is set to an empty string
            // rather than null.
            setItem1ForCreated(null);
            setItem2ForCreated(null);
            setFunctionForCreated(null);
            setFormula("");
        }else{
            // A created variable has no database column or file, so toString will print
            // nameInDataBase=null for it.
            setNameInDatabase(null);
            setLocation(null);

            // The item must be both a ComposedVariable and a CreatedVariable, and getUsedItems
            // must hold at least two entries: index 0 becomes the 1st item and index 1 the 2nd.
            setItem1ForCreated( ((ComposedVariable)item).getUsedItems()[0] );
            setItem2ForCreated( ((ComposedVariable)item).getUsedItems()[1] );
            setFunctionForCreated(  ((CreatedVariable)item).functionName  );
            setFormula(((CreatedVariable)item).getFormule());
        }
    
        // This test is independent of the created branch, so a variable that is both created and
        // linked gets the same two used items in both the created fields and the link fields.
        if(item.linkItem){
            setLink(true);
            setDepartureNodeForLink( ((ComposedVariable)item).getUsedItems()[0] );
            setArrivalNodeForLink( ((ComposedVariable)item).getUsedItems()[1] );
        }
    }

    /** Getters & Setters
    */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameInDatabase() {
        return nameInDatabase;
    }

    public void setNameInDatabase(String nameInDatabase) {
        this.nameInDatabase = nameInDatabase;
    }
    
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNumeric(NumericButton numeric){
        this.numeric=numeric;
    }

    public NumericButton getNumeric(){
        return numeric;
    }

    /**
     * Typed Object and never set by the constructor, so it returns null until setOrder is called.
     */
    public Object getOrder() {
        return order;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public void setDynamic(boolean dynamic){
        this.dynamic=dynamic;
    }

    /**
     * Uses a get prefix for a boolean, like getLink and getCreated.
     */
    public boolean getDynamic(){
        return dynamic;
    }

    public void setLink(boolean link){
        this.link=link;
    }
    
    public boolean getLink(){
        return link;
    }

    public void setCreated(boolean created){
        this.created=created;
    }

    public boolean getCreated(){
        return created;
    }

    public void setDepartureNodeForLink(DataBaseVariable departureNodeForLink){
        this.departureNodeForLink=departureNodeForLink;
    }

    public DataBaseVariable getDepartureNodeForLink(){
        return departureNodeForLink;
    }

    public void setArrivalNodeForLink(DataBaseVariable arrivalNodeForLink){
        this.arrivalNodeForLink=arrivalNodeForLink;
    }

    public DataBaseVariable getArrivalNodeForLink(){
        return arrivalNodeForLink;
    }

    public void setItem1ForCreated(DataBaseVariable item1ForCreated){
        this.item1ForCreated=item1ForCreated;
    }

    public DataBaseVariable getItem1ForCreated(){
        return item1ForCreated;
    }

    public void setItem2ForCreated(DataBaseVariable item2ForCreated){
        this.item2ForCreated=item2ForCreated;
    }

    public DataBaseVariable getItem2ForCreated(){
        return item2ForCreated;
    }

    public FunctionInterface getFunctionForCreated() {
        return functionForCreated;
    }

    public void setFunctionForCreated(FunctionInterface functionForCreated) {
        this.functionForCreated = functionForCreated;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
    

    @Override
    public String toString(){
        // Shows only the name and the database name; both link fields and created fields are left
        // out.
        return "["+"name="+getName()+",nameInDataBase="+getNameInDatabase()+"]";
    }

}
