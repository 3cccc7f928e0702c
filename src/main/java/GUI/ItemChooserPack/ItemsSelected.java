/*
 * Keeps a VisuCategory model and a tree table view of it in step: every file or created item goes
 * into the category first and is then added to the tree. Files are either opened by the user or
 * preconfigured data, link, topology and diagram files whose columns get visual attributes by
 * position. Selecting a node shows its variable or category in ItemEdition, and each association
 * change recomputes the variable's link and selected flags and the Start button's state. The panel
 * reaches ItemEdition and the button through ItemChooser, its accessible parent, so those calls
 * work only once ItemChooser has registered itself.
 */
package GUI.ItemChooserPack;

import ObroZo.ExceptionSending;

import DataBase.FileFilterCSV;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.CategoriesPack.subCategories.Category;
import DataBaseAccess.CategoriesPack.subCategories.CreatedVariablesCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import GUI.ItemChooserPack.Components.JTreeTable.nodes.CategoryNode;
import GUI.ItemChooserPack.Components.JTreeTable.nodes.ItemNode;
import GUI.ItemChooserPack.Components.JTreeTable.nodes.Node;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ItemsSelected extends javax.swing.JPanel
    {

    /*
     * Main : for visualizing in a swingsession
     *
     */


    public static void main(String[] args)
    {
     javax.swing.JFrame frame = new javax.swing.JFrame("TableDialogEditDemo");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    javax.swing.JComponent newContentPane = new ItemsSelected();
    newContentPane.setOpaque(true); 
    frame.setContentPane(newContentPane);
    frame.pack();
    frame.setVisible(true);
    }    
    
   
    //****************
    //******Data******
    
    private VisuCategory category; 
    
    /**
     * One instance is reused so each Add a file dialog opens in the directory last visited; it
     * starts in the working directory and offers the CSV filter added in the constructor.
     */
    final JFileChooser fc = new JFileChooser(".");
    
    
    /** Creates new form ItemsSelected */
    public ItemsSelected()
        {
        initComponents();
        setEnabled(false);
        // Starts with an empty category so isVisualizationLaunchable and the add methods have a
        // model before any load.
        category = new VisuCategory();
        
        ListSelectionModel listSelectionModel1 = myTreeTable1.getSelectionModel();
        listSelectionModel1.addListSelectionListener( new ControleurTableResultat() );
        // When the tree table fires associationChanged, the selected item's flags and the button
        // state are recomputed; a selected category node is ignored.
        myTreeTable1.addPropertyChangeListener("associationChanged", new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                 Node node = myTreeTable1.getSelectedNode();
                 if(node instanceof ItemNode)
                 {
                 setAssociation((ItemNode)node);
                 }
            }
        });
         
        fc.addChoosableFileFilter(new FileFilterCSV());
     }
   
//****************************************
//***************Listener Table***********
//****************************************
   
    public class ControleurTableResultat implements ListSelectionListener
    {
        
        /**
         * Shows the selected variable, or a database or created-items category, in the property
         * panel; other category types and an empty selection leave the panel unchanged.
         */
        public void valueChanged(ListSelectionEvent listSelectionEvent) 
        {         
                    // Ignore intermediate selection events
                    if (listSelectionEvent.getValueIsAdjusting()) {return;} 
                    Node node = myTreeTable1.getSelectedNode();
                    if(node instanceof ItemNode)
                    {
                    VariableDescr item = ((ItemNode)node).getItem();
                    getItemChooser().getItemEdition().displayInfo(item);
                    }
                    if(node instanceof CategoryNode)
                    {
                    Category c = ((CategoryNode)node).getCategory();
                    if(c instanceof DatabaseCategory)getItemChooser().getItemEdition().displayInfo((DatabaseCategory)c);
                    else if(c instanceof CreatedVariablesCategory)
                    getItemChooser().getItemEdition().displayInfo((CreatedVariablesCategory)c);
                    }
         }     
    }

    /**
     * Adopts c as the model and adds each of its database categories to the tree in order. The
     * created-items category is added only when it holds variables, the same rule the Create an
     * item button keeps by adding that node with the first variable. The property sheet then
     * receives the new category.
     */
    public void load(VisuCategory c)
    {
        category = c;
        for(DatabaseCategory dc : category.getDataBaseCategories())
        {
            myTreeTable1.addFile(dc);
        }
        if(!category.getCreatedItemsCategory().getVariables().isEmpty())myTreeTable1.addFile(category.getCreatedItemsCategory());
        myTreeTable1.updateUI();
        getItemChooser().getItemEdition().getPropertySheetPage1().setCategory(category);
    }

    public boolean isVisualizationLaunchable()
    {
        return category.isVisualizationLaunchable();
    }

    private ItemChooser getItemChooser()
   {
        return (ItemChooser )getAccessibleContext().getAccessibleParent();
   }
   
   //********************************************
   //***************Category methods*************
   //********************************************

    public VisuCategory getCategory()
    {
        return category;
    }
    
    public void setCategory(VisuCategory category)
    {
        this.category = category;
    }
  
    //********************************************
    //*************Files Management***************
    //********************************************
    
    public void addFile(File file) throws Exception
    {
        if(file != null)
        {
            category.addDatabaseCategory(file);
            // The tree gets whatever getLastDataBaseCategory returns, so this must come straight
            // after addDatabaseCategory.
            myTreeTable1.addFile(category.getLastDataBaseCategory());
        }
    }
    
    /**
     * Assigns roles by column position: 0 is Time Item, 1 a non-numeric Id Item. If column 2 is
     * named Category_text it becomes non-numeric and it and every later column get Size; otherwise
     * column 2 is X Axis, column 3 if present Y Axis, and columns from 4 on Size. Example: six
     * columns without Category_text give time, id, X, Y, Size, Size. Fewer than three columns make
     * get throw IndexOutOfBoundsException.
     */
    public void addPreConfiguredFile(File file) throws Exception
    {
        if(file != null)
        {
            category.addDatabaseCategory(file);
            ArrayList<DataBaseVariable> var = category.getLastDataBaseCategory().getVariables();
            setAssociation(var.get(0),"Time Item");
            var.get(1).setNumeric(false);
            setAssociation(var.get(1),"Id Item");
            
            if(var.get(2).getNameInDataBase().matches("Category_text"))
            {
                var.get(2).setNumeric(false);
                for(int i = 2; i < var.size(); i++)
                    setAssociation(var.get(i),"Size");
            }
            else
            {
            setAssociation(var.get(2),"X Axis");
            if(var.size() > 3)setAssociation(var.get(3),"Y Axis");
            if(var.size() > 4)
            {
                for(int i = 4; i < var.size(); i++) setAssociation(var.get(i),"Size");
            } 
            }
            myTreeTable1.addFile(category.getLastDataBaseCategory());
        }
    }
    
    /**
     * Topology file: column 1 is X Axis, column 2 Y Axis, the category is marked not dynamic and
     * column 0 becomes its non-numeric key variable. Needs at least three columns or get throws.
     */
    public void addPreConfiguredTopologyFile(File file) throws Exception
    {
        if(file != null)
        {
            category.addDatabaseCategory(file);
            ArrayList<DataBaseVariable> var = category.getLastDataBaseCategory().getVariables();
            setAssociation(var.get(1),"X Axis");
            setAssociation(var.get(2),"Y Axis");
            category.getLastDataBaseCategory().setDynamic(false);
            var.get(0).setNumeric(false);
            category.getLastDataBaseCategory().setKeyVariable(var.get(0));
            myTreeTable1.addFile(category.getLastDataBaseCategory());
        }
    } 
    
    /**
     * Link file: columns 0 and 1 are non-numeric and column 2 is Link Size, tied to columns 0 and
     * 1 through setItems; the category is not dynamic and column 0 is its key. Needs at least
     * three columns.
     */
    public void addPreConfiguredLinkFile(File file) throws Exception
    {
        if(file != null)
        {
            category.addDatabaseCategory(file);
            ArrayList<DataBaseVariable> var = category.getLastDataBaseCategory().getVariables();
            setAssociation(var.get(2),"Link Size");
            var.get(0).setNumeric(false);
            var.get(1).setNumeric(false);
            var.get(2).setItems(var.get(0),var.get(1));
            category.getLastDataBaseCategory().setDynamic(false);
            category.getLastDataBaseCategory().setKeyVariable(var.get(0));
            myTreeTable1.addFile(category.getLastDataBaseCategory());
        }
    }
       
    /**
     * Diagram file: 0 is Time Item, 1 a non-numeric Id Item, 2 a non-numeric X Axis. With exactly
     * four columns column 3 is Y Axis with its numeric flag as loaded; otherwise column 3 is a
     * non-numeric Y Axis and column 4 Size, so three columns throw at get(3) and columns past 4
     * stay unassigned. Example: five columns give time, id, X, Y, Size.
     */
    public void addPreConfiguredDiagramFile(File file) throws Exception
    {
        if(file != null)
        {
            category.addDatabaseCategory(file);
            ArrayList<DataBaseVariable> var = category.getLastDataBaseCategory().getVariables();
            setAssociation(var.get(0),"Time Item");
            var.get(1).setNumeric(false);
            setAssociation(var.get(1),"Id Item");
            var.get(2).setNumeric(false);
            setAssociation(var.get(2),"X Axis");
            if(var.size() == 4) setAssociation(var.get(3),"Y Axis");
            else
            {
                var.get(3).setNumeric(false);
                setAssociation(var.get(3),"Y Axis");
                setAssociation(var.get(4),"Size");
            }
            myTreeTable1.addFile(category.getLastDataBaseCategory());
            myTreeTable1.getTree().expandRow(0);
        }
    }

    
    /**
     * Removes the file from the model before the tree, then recomputes the button, since the
     * remaining category may no longer be launchable.
     */
    public void removeNode(CategoryNode node)
    {
        category.removeCategory(node.getCategory());
        myTreeTable1.removeFile(node);
        getItemChooser().setEnabledButtonValid(isVisualizationLaunchable());
    }

        
   //********************************************
   //******************Associations**************
   //********************************************

    public void setAssociation(ItemNode node)
    {
        setAssociation(node.getItem());
    }
   
    /**
     * Recomputes derived flags after an item's visual attribute changes. A database variable used
     * as element attribute, id or time item stops being a link variable; one used as link
     * attribute becomes one unless linkItem is already set. The second check runs after the first,
     * so a variable matching both ends as a link variable. selected mirrors whether a visual
     * attribute is associated, and the button follows the category.
     */
    public void setAssociation(VariableDescr item)
    {
        if(item instanceof DataBaseVariable && (item.isElementAttribute() || item.isIdItem() || item.isTimeItem()))((DataBaseVariable)item).setLinkVariable(false);
        if(item instanceof DataBaseVariable && item.isLinkAttribute() && !item.linkItem)((DataBaseVariable)item).setLinkVariable(true);
        item.selected = item.isAssociatedWithVisualAttribute();
        getItemChooser().setEnabledButtonValid(isVisualizationLaunchable());
    }
   
    /**
     * Sets the attribute first so the flag recomputation sees the new value.
     */
    public void setAssociation(VariableDescr item, String visualAttribute)
    {
        item.setVisualAttribute(visualAttribute);
        setAssociation(item);
    }

    
    //********************************************
    //***************Other methods****************
    //********************************************
    
    
    public void updateUITableTree(){myTreeTable1.updateUI();}
    
  
    /**
     * Empties the tree and replaces the category with a new empty one, then sets the button to
     * match that empty category.
     */
    public void removeAllNodes()
    {
        myTreeTable1.removeAllFiles();
        category = new VisuCategory();
        getItemChooser().setEnabledButtonValid(isVisualizationLaunchable());
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        myTreeTable1 = new GUI.ItemChooserPack.Components.JTreeTable.MyTreeTable();

        setBorder(javax.swing.BorderFactory.createTitledBorder("Items Selection"));
        jButton1.setFont(new java.awt.Font("Dialog", 0, 12));
        jButton1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jButton1.setLabel("Add a file");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font("Dialog", 0, 12));
        jButton2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jButton2.setLabel("Remove file");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton5.setFont(new java.awt.Font("Dialog", 0, 12));
        jButton5.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jButton5.setLabel("Create an item");
        jButton5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButton5MouseClicked(evt);
            }
        });

        jScrollPane1.setViewportView(myTreeTable1);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jButton1)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jButton2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jButton5)
                .addContainerGap(263, Short.MAX_VALUE))
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 501, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButton1)
                    .add(jButton2)
                    .add(jButton5)))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The dialog is modal and owned by the ItemChooser. Only an approved choice is added, and
        // any exception while adding it is shown through ExceptionSending rather than passed on.
        int returnVal = fc.showOpenDialog(getItemChooser());
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            try {addFile(fc.getSelectedFile());}
            catch (Exception ex) {
                ExceptionSending.display(ex, "Error");
            }
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButton5MouseClicked
        // Each click adds a variable named NewItem; the first one also adds the created-items node
        // to the tree, later ones become children of that node, matching the rule load uses. The
        // property sheet then receives the category again.
        CreatedVariable createdItem = new CreatedVariable("NewItem");
        category.getCreatedItemsCategory().addVariable(createdItem);
        if(category.getCreatedItemsCategory().getVariables().size() == 1)myTreeTable1.addFile(category.getCreatedItemsCategory());
        else myTreeTable1.getRoot().getCreatedItemNode().addChild(createdItem);
        myTreeTable1.updateUI();
        getItemChooser().getItemEdition().getPropertySheetPage1().setCategory(category);
    }//GEN-LAST:event_jButton5MouseClicked

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Only a selected file, that is a category node, can be removed; any other selection shows
        // a warning.
        Node node = myTreeTable1.getSelectedNode();
        if(node instanceof CategoryNode)
        {
            removeNode((CategoryNode)node);
            // Once the last file is gone the visualization frame is reset as well.
            if(myTreeTable1.getModel().getRowCount()==0)
            {
                getItemChooser().getVisualizationFrame().reset();
            }
        }
        else JOptionPane.showMessageDialog(this,
                "You have to select a file in order to remove it.",
                "No selection",
                JOptionPane.WARNING_MESSAGE);
    }//GEN-LAST:event_jButton2ActionPerformed
    
   
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton5;
    private javax.swing.JScrollPane jScrollPane1;
    private GUI.ItemChooserPack.Components.JTreeTable.MyTreeTable myTreeTable1;
    // End of variables declaration//GEN-END:variables
    
}
