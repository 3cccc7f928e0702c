/*
 * Color association tab. A combo box picks the item that drives color, a two-thumb slider picks
 * the part of that item's range in use, and a color scale shows that range after the attribute's
 * scale is applied. init binds the panel to one VisualAttribute and fills the widgets; the owning
 * tab pane then attaches this panel as the listener of the combo box and the slider. Item changes
 * and range changes go to the window through itemChange and rangeChange. Moving the mouse over the
 * scale shows the item value under the pointer in the scale's titled border.
 */
package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import ObroZo.ExceptionSending;
import ObroZo.Range.RangeNumber;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.VisuWindowPack.Menu.components.ColorScale;
import GUI.VisuWindowPack.Menu.components.tame.slider.MThumbSlider;
import GUI.components.VisualAttribute;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

public class ColorPanel extends GenericPanel {
    
    
    /** Creates new form ColorPanel */
    public ColorPanel() {
        initComponents();
    }
    
    /**
     * Fills the widgets and selects the item while the tab pane has the listeners detached, then
     * sets the color scale from the attribute's current range.
     */
    public void init(AssociationTabbbedPane parent, VisualAttribute va, ArrayList<ItemDescr> allElementItems) throws Exception{
        super.init(parent, va);
        
        //On initalise toutes les valeurs
        initCombobox(this.jComboBoxParam2, allElementItems);
        initPanel(this.jComboBoxParam2, this.mThumbSlider2, va.getItem());
        initColor(va.getRange());
    }
    
    /**
     * Sets the scale to the attribute's range in scaled units, then adds the hover display and a
     * reset of the value title to a blank when the pointer leaves.
     */
    public void initColor(RangeNumber<Double> range) throws Exception{
        colorScale.setRange(getScaledRange(range));
        
        
        colorScale.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jPanel13.setBorder(BorderFactory.createTitledBorder(
                        BorderFactory.createTitledBorder(null, "Scale", TitledBorder.LEFT, TitledBorder.TOP),
                        " ",
                        TitledBorder.RIGHT,
                        TitledBorder.BELOW_TOP));
            }
        });
        colorScale.addMouseMotionListener(new ColorScaleValueDisplay());
    }
    
    public void addJComboBoxActionListener(){
        jComboBoxParam2.addActionListener(this);
    }
    
    public void removeJComboBoxActionListener(){
        jComboBoxParam2.removeActionListener(this);
    }
    
    /**
     * On a new item, the slider is first reset to the item's full range with its listeners muted,
     * and then the window is told. The scale is redrawn from the attribute's range as it stands
     * after itemChange.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        
        try{
            
            JComboBox source = (JComboBox)e.getSource();
            
            ItemDescr item = (ItemDescr)source.getSelectedItem();
            
            this.initSlider(mThumbSlider2, item);
            itemChange(item);
            colorScale.setRange(getScaledRange(visualAttribute.getRange()));
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }
    
    public void addMThumbSliderStateChanged(){
        mThumbSlider2.addChangeListener(this);
    }
    
    public void removeMThumbSliderStateChanged(){
        mThumbSlider2.removeChangeListener(this);
    }
    
    /**
     * Thumb moves store the slider's real values as the attribute's range before rangeChange, so
     * the window reads the new range; the scale then shows the same values scaled.
     */
    public void stateChanged(ChangeEvent e) {
        try{
            MThumbSlider source = (MThumbSlider)e.getSource();
            this.visualAttribute.setRange(source.getRealValues());
            rangeChange();
            colorScale.setRange(getScaledRange(source.getRealValues()));
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }

    /**
     * The Stroke Color and Links Color tabs are this form for another attribute: they tell the
     * window of a new item or range through these two.
     */
    protected void itemChange(ItemDescr item) throws Exception{
        this.getCategoryWindow().updateColorItemChange(item);
    }

    /**
     * A range edit refreshes only the displayed elements, while an item change goes through
     * updateColorItemChange.
     */
    protected void rangeChange() throws Exception{
        this.getCategoryWindow().updateDisplayedRangeElements();
    }
    
    
    /**
     * Turns the pointer's x position on the scale into an item value and shows it, formatted by
     * the item, in the border title.
     */
    public class ColorScaleValueDisplay extends java.awt.event.MouseMotionAdapter{
        public ColorScaleValueDisplay(){
            super();
        }
        public void mouseMoved(java.awt.event.MouseEvent evt) {
            try {
                Point2D position = evt.getPoint();
                
                //Traduction du range
                double colorValue = 0;
                // A zero extent would leave nothing to map, so the range minimum is shown instead.
                // Otherwise x is mapped linearly onto the scaled range and the scale is then
                // undone. With a raw range of 0 to 10, scale factor 10 and scale min 0, the scaled
                // range is 0 to 100; x = 50 on a 200 pixel wide scale gives 25, which becomes (25
                // - 0) / 10 = 2.5.
                if (visualAttribute.getRange().getExtent() != 0) {
                    RangeNumber<Double> colorRange = getScaledRange(visualAttribute.getRange());
                    colorValue = colorRange.getMin() + position.getX() * colorRange.getExtent() / colorScale.getWidth();
                    //On retire l'échelle qu'on avait appliquée
                    colorValue = (colorValue - visualAttribute.getScale().getMin()) /
                            visualAttribute.getScale().getScaleFactor();
                } else {
                    colorValue = visualAttribute.getRange().getMin();
                }
                // The inner titled border holds the fixed "Scale" label at top left; the outer
                // title, at right below the top, carries the value text.
                ColorPanel.this.jPanel13.setBorder(
                        BorderFactory.createTitledBorder(
                        BorderFactory.createTitledBorder(null, "Scale", TitledBorder.LEFT, TitledBorder.TOP),
                        "= " + visualAttribute.getItem().getData_String(colorValue),
                        TitledBorder.RIGHT,
                        TitledBorder.BELOW_TOP));
            } catch (Exception ex) {
                ExceptionSending.display(ex);
            }
        }
    }    
    
    
    private ColorScale colorScale;
    private javax.swing.JComboBox jComboBoxParam2;
    /**
     * Panel around the color scale. Its titled border shows the hovered value, and its second
     * title starts as a single space.
     */
    private javax.swing.JPanel jPanel13;
    private MThumbSlider mThumbSlider2;
    
    /**
     * Stacks the combo box, the scale panel and the slider vertically, each stretching to the full
     * width. The slider's preferred height is 40, and the gap above it can grow from 11.
     */
    private void initComponents() {
        jComboBoxParam2 = new javax.swing.JComboBox();
        jPanel13 = new javax.swing.JPanel();
        colorScale = new ColorScale();
        mThumbSlider2 = new MThumbSlider();

        jComboBoxParam2.setName("jComboBoxParam2"); // NOI18N

        jPanel13.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(null, "Scale", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.TOP), " ", javax.swing.border.TitledBorder.RIGHT, javax.swing.border.TitledBorder.BELOW_TOP, new java.awt.Font("Dialog", 0, 10))); // NOI18N
        jPanel13.setName("jPanel13"); // NOI18N

        colorScale.setName("colorScale"); // NOI18N

        org.jdesktop.layout.GroupLayout colorScaleLayout = new org.jdesktop.layout.GroupLayout(colorScale);
        colorScale.setLayout(colorScaleLayout);
        colorScaleLayout.setHorizontalGroup(
            colorScaleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 382, Short.MAX_VALUE)
        );
        colorScaleLayout.setVerticalGroup(
            colorScaleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 20, Short.MAX_VALUE)
        );

        org.jdesktop.layout.GroupLayout jPanel13Layout = new org.jdesktop.layout.GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(colorScale, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(colorScale, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        );

        mThumbSlider2.setName("mThumbSlider2"); // NOI18N

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jComboBoxParam2, 0, 400, Short.MAX_VALUE)
            .add(jPanel13, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(mThumbSlider2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jComboBoxParam2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 11, Short.MAX_VALUE)
                .add(mThumbSlider2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
    }
    
    
    
}
