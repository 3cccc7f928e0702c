/*
 * Lays out the item-selection screen: a logo, the ItemsSelected tree of loaded files, the
 * ItemEdition property panel, a Start Visualization button and an InfoPanel that types out help
 * text. The scroll pane registers itself as the accessible parent of its ItemsSelected and
 * ItemEdition children, which is how they reach each other and the button through
 * getItemsSelected, getItemEdition and setEnabledButtonValid. The button starts disabled and is
 * then set from the category's isVisualizationLaunchable result after a load and after the changes
 * ItemsSelected reports. Pressing it hands the current category to the VisualizationFrame that is
 * this pane's accessible parent.
 */
package GUI.ItemChooserPack;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;

import GUI.VisualizationFrame;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

public class ItemChooser extends javax.swing.JScrollPane
    {
        /**
         * Supplies the help texts, looked up by keys such as ItemsSelection_label, that the
         * mouse-enter handlers send to the info panel.
         */
        DemoModule demoModule;
        /*
     * Main : for visualizing in a swingsession
     *
     */

    public static void main(String[] args) throws Exception
    {
     javax.swing.JFrame frame = new javax.swing.JFrame("ItemChooser");
    // Dialogs shown with a null parent component use this frame as their owner.
    JOptionPane.setRootFrame(frame);
    frame.getContentPane().setLayout(new BorderLayout() );
    frame.getContentPane().add("Center",new ItemChooser());
    frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    frame.pack();
    frame.setLocation(100,100);
    frame.setVisible(true);
    }
        
    /** Creates new form ItemChooser */
    public ItemChooser() {
        initComponents();
        // Stays disabled until a loaded category reports that a visualization can be launched.
        jButton1.setEnabled(false);
        demoModule = new DemoModule();
    }

   /**
    * Fills the tree from the category first and only then sets the button, because
    * ItemsSelected.load replaces the category that isVisualizationLaunchable reads.
    */
   public void load(VisuCategory c){
       itemsSelected1.load(c);
       jButton1.setEnabled(getItemsSelected().isVisualizationLaunchable());
   }
   
//****************************************
//***************Other********************
//****************************************

   public void addFile(File file) throws Exception{itemsSelected1.addFile(file);}
   
   /**
    * Adds three files in a fixed role order: file1 as a data file with time, id and axis columns,
    * file2 as a link file and file3 as a topology file. Each ItemsSelected method skips a null
    * file, so any of the three may be left out.
    */
   public void addPreConfiguredFiles(File file1, File file2, File file3) throws Exception
   {
       itemsSelected1.addPreConfiguredFile(file1);
       itemsSelected1.addPreConfiguredLinkFile(file2);
       itemsSelected1.addPreConfiguredTopologyFile(file3);
   }
   
   /**
    * Single-file variant that treats file1 as a diagram file; a null file adds nothing.
    */
   public void addPreConfiguredFiles(File file1) throws Exception
   {
       itemsSelected1.addPreConfiguredDiagramFile(file1);
   }
   
   public void addCreatedItem(CreatedVariable item)
   {
   }
   
   /**
    * Clears the tree and starts a new empty category; ItemsSelected then sets the button to match
    * the empty category.
    */
   public void removeAllFiles(){itemsSelected1.removeAllNodes();}
   
   public ItemsSelected getItemsSelected()
   {
        return itemsSelected1;
   }
   
   /**
    * Called by ItemsSelected after associations change, a file is removed or all files are
    * cleared, so the button follows the category's launchable state.
    */
   public void setEnabledButtonValid(boolean val)
   {
       jButton1.setEnabled(val);
   }
   
   public ItemEdition getItemEdition()
   {
        return itemEdition1;
   }
   
   /**
    * The cast needs this pane's accessible parent to be a VisualizationFrame; any other parent
    * type makes it throw ClassCastException.
    */
   public VisualizationFrame getVisualizationFrame()
   {
        return (VisualizationFrame )getAccessibleContext().getAccessibleParent();
   }
   
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        itemsSelected1 = new GUI.ItemChooserPack.ItemsSelected();
        jLabel1 = new javax.swing.JLabel();
        itemEdition1 = new GUI.ItemChooserPack.ItemEdition();
        jButton1 = new javax.swing.JButton();
        infoPanel1 = new GUI.ItemChooserPack.InfoPanel();

        jPanel1.setName("jPanel1"); // NOI18N

        itemsSelected1.setName("itemsSelected1"); // NOI18N
        itemsSelected1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                itemsSelected1MouseEntered(evt);
            }
        });

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/logo.png"))); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        itemEdition1.setName("itemEdition1"); // NOI18N
        itemEdition1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                itemEdition1MouseEntered(evt);
            }
        });

        jButton1.setText("Start Visualization");
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButton1MouseEntered(evt);
            }
        });
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        infoPanel1.setName("infoPanel1"); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(itemEdition1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(infoPanel1, GroupLayout.PREFERRED_SIZE, 358, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton1)))
                    .addComponent(jLabel1)
                    .addComponent(itemsSelected1, GroupLayout.PREFERRED_SIZE, 750, GroupLayout.PREFERRED_SIZE))
                .addGap(17, 17, 17))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addComponent(itemsSelected1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(infoPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(itemEdition1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16))
        );

        // Registers this pane as the accessible parent of both panels; their getItemChooser
        // methods cast that parent back to ItemChooser, so without these two lines those calls
        // fail.
        itemsSelected1.getAccessibleContext().setAccessibleParent(this);
        itemEdition1.getAccessibleContext().setAccessibleParent(this);

        this.setViewportView(jPanel1);
    }// </editor-fold>//GEN-END:initComponents

    private void itemsSelected1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_itemsSelected1MouseEntered
        // Reloads the help text only when the panel's current text does not match it, so moving
        // the mouse back over the same component does not restart the typing animation.
        if(!infoPanel1.getText().matches(demoModule.getString("ItemsSelection_label"))) infoPanel1.LoadText(demoModule.getString("ItemsSelection_label"));
    }//GEN-LAST:event_itemsSelected1MouseEntered

    private void itemEdition1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_itemEdition1MouseEntered
        // Same check as above, for the properties panel's help text.
        if(!infoPanel1.getText().matches(demoModule.getString("Properties_label"))) infoPanel1.LoadText(demoModule.getString("Properties_label"));
    }//GEN-LAST:event_itemEdition1MouseEntered

    private void jButton1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButton1MouseEntered
        // Same check as above, for the button's help text.
        if(!infoPanel1.getText().matches(demoModule.getString("StartVisualization_label"))) infoPanel1.LoadText(demoModule.getString("StartVisualization_label"));
    }//GEN-LAST:event_jButton1MouseEntered

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        String error = null;
        if(error == null)
        {
            // Passes the category built up in ItemsSelected, with its files and visual
            // associations, to the frame that runs the visualization.
            getVisualizationFrame().launchVisu(itemsSelected1.getCategory());
        }
        else JOptionPane.showMessageDialog(this, error,"Error", JOptionPane.ERROR_MESSAGE);
        
    }//GEN-LAST:event_jButton1ActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private GUI.ItemChooserPack.InfoPanel infoPanel1;
    private GUI.ItemChooserPack.ItemEdition itemEdition1;
    private GUI.ItemChooserPack.ItemsSelected itemsSelected1;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
    
}
