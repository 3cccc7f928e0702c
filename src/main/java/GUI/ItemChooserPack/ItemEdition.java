/*
 * Wraps a PropertySheetPage in a titled Properties panel and forwards to it whatever ItemsSelected
 * asks to display: a variable, a database category or the created-items category. Any property
 * change the sheet fires makes this panel ask ItemsSelected, reached through the ItemChooser
 * accessible parent, to repaint its tree table so edited values show there. That route needs
 * ItemChooser to have registered itself as this panel's accessible parent before the first such
 * event.
 */
package GUI.ItemChooserPack;

import DataBaseAccess.CategoriesPack.subCategories.CreatedVariablesCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import GUI.ItemChooserPack.Components.PropertySheet.PropertySheetPage;
import GUI.MainTest;

public class ItemEdition extends javax.swing.JPanel
    {

    /** Creates new form ItemEdition */
    public ItemEdition()
        {
        initComponents();
        }
    
    public void displayInfo(VariableDescr item)
    {
        propertySheetPage1.displayInfo(item);
    }
    
    public void displayInfo(DatabaseCategory category)
    {
        propertySheetPage1.displayInfo(category);
    }
    
    
    public void displayInfo(CreatedVariablesCategory category)
    {
        propertySheetPage1.displayInfo(category);
    }
    
    private ItemChooser getItemChooser()
   {
        // Valid only once ItemChooser has set itself as this panel's accessible parent; with any
        // other parent the cast throws ClassCastException.
        return (ItemChooser )getAccessibleContext().getAccessibleParent();
   }
   
   public PropertySheetPage getPropertySheetPage1()
   {
       // Exposes the sheet so ItemsSelected can hand it the whole VisuCategory after loading files
       // or creating an item.
       return propertySheetPage1;
   }
   
    /*
     * Main : for visualizing in a swingsession
     *
    */

    public static void main(String[] args) {
        ItemEdition c = new ItemEdition();
        MainTest.run(c); 
    }



    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        propertySheetPage1 = new GUI.ItemChooserPack.Components.PropertySheet.PropertySheetPage();

        setBorder(javax.swing.BorderFactory.createTitledBorder("Properties"));
        setEnabled(false);
        // Registered without a property name, so every bound property change the sheet fires, not
        // only value edits, triggers a tree refresh.
        propertySheetPage1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                propertySheetPage1PropertyChange(evt);
            }
        });

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(propertySheetPage1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 376, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(propertySheetPage1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 252, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void propertySheetPage1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_propertySheetPage1PropertyChange
        getItemChooser().getItemsSelected().updateUITableTree();
    }//GEN-LAST:event_propertySheetPage1PropertyChange
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private GUI.ItemChooserPack.Components.PropertySheet.PropertySheetPage propertySheetPage1;
    // End of variables declaration//GEN-END:variables
    
}
