/*
 * A form panel with two tabs: Navigation holds an EyeView2 bound to the main view, and Tools holds
 * a Separating Lens checkbox, a Bar Diagram checkbox and an axis combo box. The constructor builds
 * the form; init then supplies the owning window, takes its main view, initialises the eye view
 * and enables the tool checkboxes. The lens checkbox adds or removes the main view's separating
 * lens. Checking Bar Diagram enables the combo and resets the shape panel, the combo chooses the X
 * or Y axis diagram, and unchecking turns the diagram off.
 */
package GUI.VisuWindowPack.Menu;

import ObroZo.ExceptionSending;

import GUI.MainTest;
import GUI.VisuWindowPack.CategoryWindow;
import GUI.VisuWindowPack.MainView.CategoryMainView;

import Options.EyeView2;

import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class OptionsPanel extends javax.swing.JPanel {

    /**
     * Both are set only by init and read by the event handlers.
     */
    CategoryWindow parent;
    CategoryMainView mainView;
    
    /** Creates new form OptionsPanel */
    public OptionsPanel() {
        initComponents();   
        // The tools act on the main view, which the panel knows only from init on.
        jCheckBox1.setEnabled(false);
        jCheckBox2.setEnabled(false);
    }
    
    public void init(CategoryWindow parent){
       
        this.parent = parent;
        mainView = parent.getCategoryMainView();
        eyeView21.init(mainView);
        // setSelected does not fire the checkbox's action listener, so this unchecks the box on
        // each init without calling removeSeparatingLens.
        jCheckBox1.setSelected(false);
        jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
    }
    
    public static void main(String[] args) throws Exception{
        OptionsPanel o = new OptionsPanel();
        // Runs the panel without init, so both tool checkboxes stay disabled.
        MainTest.run(o);
        
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        OptionsTabbedPane = new JTabbedPane();
        eyeView21 = new EyeView2();
        jPanel2 = new JPanel();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jComboBox1 = new JComboBox<>();

        OptionsTabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
        OptionsTabbedPane.setPreferredSize(new Dimension(0, 150));

        eyeView21.setMinimumSize(new Dimension(50, 50));
        eyeView21.setPreferredSize(new Dimension(100, 100));

        GroupLayout eyeView21Layout = new GroupLayout(eyeView21);
        eyeView21.setLayout(eyeView21Layout);
        eyeView21Layout.setHorizontalGroup(
            eyeView21Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 254, Short.MAX_VALUE)
        );
        eyeView21Layout.setVerticalGroup(
            eyeView21Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 104, Short.MAX_VALUE)
        );

        OptionsTabbedPane.addTab("Navigation", eyeView21);

        jCheckBox1.setText("Separating Lens");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        jCheckBox2.setText("Bar Diagram");
        jCheckBox2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });

        // Font style 0 is Font.PLAIN.
        jComboBox1.setFont(new java.awt.Font("Dialog", 0, 12));    
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "X Axis", "Y Axis" }));
        // Stays disabled until Bar Diagram is checked, so an axis can be picked only while a
        // diagram is wanted.
        jComboBox1.setEnabled(false);
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jCheckBox1)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(jCheckBox2)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(75, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jCheckBox1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jCheckBox2)
                    .add(jComboBox1, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(50, Short.MAX_VALUE))
        );

        OptionsTabbedPane.addTab("Tools", jPanel2);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(OptionsTabbedPane, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(OptionsTabbedPane, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
       // The listener is registered only on jCheckBox1, so the source is always that checkbox.
       JCheckBox source = (JCheckBox) evt.getSource();
        if( source.isSelected() ) {
            // mainView is non-null here, because the checkbox becomes clickable only after init
            // has set it.
            mainView.addSeparatingLens();
        }
        else{
            mainView.removeSeparatingLens();
        }
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jCheckBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
        JCheckBox source = (JCheckBox) evt.getSource();
        if( source.isSelected() ) {
            jComboBox1.setEnabled(true);
            // JComboBox fires its action event on setSelectedItem, so this runs
            // jComboBox1ActionPerformed and shows the X axis diagram before the shape panel is
            // reset.
            jComboBox1.setSelectedIndex(0);
            try {
                parent.getMenu().getAssociationPanel().getShapePanel().reset();
            } catch (Exception ex) {
                // A failing reset is only logged at SEVERE level; the combo stays enabled.
                Logger.getLogger(OptionsPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        else{
            jComboBox1.setEnabled(false);
            try {
                // Passing false for both axes turns the bar diagram off.
                mainView.setBarDiagram(false, false);
            } catch (Exception ex) {
                ExceptionSending.display(ex);
            }
        }
    }//GEN-LAST:event_jCheckBox2ActionPerformed

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        try {
            boolean XAxis, YAxis;
            // Index 0 ("X Axis") gives X true and Y false; any other index gives the reverse, so
            // exactly one axis is ever requested.
            if( jComboBox1.getSelectedIndex() == 0 ){
                XAxis=true;
                YAxis=false;
            }
            else{
                XAxis=false;
                YAxis=true;            }
            mainView.setBarDiagram(XAxis, YAxis);
        } catch (Exception ex) {
            // Errors from the main view are handed to ExceptionSending for display rather than
            // propagated.
            ExceptionSending.display(ex);
        }
    }//GEN-LAST:event_jComboBox1ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTabbedPane OptionsTabbedPane;
    private EyeView2 eyeView21;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JComboBox jComboBox1;
    private JPanel jPanel2;
    // End of variables declaration//GEN-END:variables

}
