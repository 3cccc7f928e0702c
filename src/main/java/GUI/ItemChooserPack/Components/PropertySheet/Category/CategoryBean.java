package GUI.ItemChooserPack.Components.PropertySheet.Category;

import DataBaseAccess.CategoriesPack.subCategories.CreatedVariablesCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import com.l2fprod2.common.propertysheet.KeyButton;

/** Entity for the fields of a category (file) shown in the property sheet
 */
public class CategoryBean {

    /** Name of the file
     */
    private String name;

    /** Location of the file
     */
    private String location;

    /** TRUE if the variables of the file are dynamic, FALSE if they are static
     */
    private KeyButton dynamicCategory;

    /** Constructors
     */
    /** For a database category: dynamic unless one of its variables is static
     */
    public CategoryBean(DatabaseCategory c){
        name=c.toString();
        location=c.getFile().getPath();
        // Starts as dynamic. The loop below clears it at the first static variable it finds, so a
        // category with no variables stays dynamic.
        dynamicCategory=new KeyButton(true);
        // Set before the loop because the loop returns from the constructor early.
        dynamicCategory.setKeyItem(c.getKeyVariable());
        for(DataBaseVariable item : c.getVariables() ){
            if(!item.dynamic){
                dynamicCategory.setSelected(false);
                return;
            }
        }
    }

    /** For the created variables category
     */
    public CategoryBean(CreatedVariablesCategory c){
        name=c.toString();
        // Created variables have no file, so location is an empty string rather than null.
        location="";
        dynamicCategory=new KeyButton(true);
        // The created variables category has no key variable.
        dynamicCategory.setKeyItem(null);
        for(CreatedVariable item : c.getVariables() ){
            if(!item.dynamic){
                dynamicCategory.setSelected(false);
                return;
            }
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public KeyButton getDynamicCategory() {
        return dynamicCategory;
    }

    public void setDynamicCategory(KeyButton dynamicCategory) {
        this.dynamicCategory = dynamicCategory;
    }

    /** Set the name for table render
     */
    @Override
    public String toString() {
        return name;
    }

}
