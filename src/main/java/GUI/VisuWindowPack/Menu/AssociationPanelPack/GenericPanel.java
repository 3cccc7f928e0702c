/*
 * Shared base for the association tabs. It holds the owning tab pane and the bound
 * VisualAttribute, fills combo boxes and two-thumb sliders from item ranges, and converts raw
 * ranges to the attribute's scale. Subclasses implement the listener hooks, which the tab pane
 * uses to detach and reattach them around init.
 */
package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import ObroZo.Range.RangeNumber;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.VisuWindowPack.CategoryWindow;
import GUI.VisuWindowPack.Menu.components.tame.slider.MThumbSlider;
import GUI.components.VisualAttribute;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class GenericPanel extends javax.swing.JPanel implements java.awt.event.ActionListener, ChangeListener{
    /**
     * Both this and visualAttribute are set by init and are null before it.
     */
    AssociationTabbbedPane parent;
    VisualAttribute visualAttribute;
    
    /** Creates new form GenericPanel */
    public GenericPanel() {
        initComponents();
        this.setBorder(javax.swing.BorderFactory.createEmptyBorder(2, 3, 3, 3));
    }

    public void init(AssociationTabbbedPane parent, VisualAttribute visualAttribute) throws Exception{
        this.parent = parent;
        this.visualAttribute = visualAttribute;
    }

    /**
     * A null item selects ItemDescr.NullItem and gives the slider a range of 0 to 0. Otherwise the
     * thumbs are moved from the item's full range to the attribute's own range.
     */
    protected void initPanel(JComboBox box, MThumbSlider slider, ItemDescr item) throws Exception{
        if(item != null)
            box.setSelectedItem(item);
        else
            box.setSelectedItem(ItemDescr.NullItem);
        initSlider(slider, item);
        // The thumbs show the attribute's range, which a loaded visualization keeps from its save.
        if(item != null){
            slider.setValueAt(visualAttribute.getRange().getMin(), 0);
            slider.setValueAt(visualAttribute.getRange().getMax(), 1);
        }
    }

    protected void initCombobox(JComboBox box, ArrayList<ItemDescr> items){
        box.setModel(new DefaultComboBoxModel(items.toArray()));
    }

    protected void  initSlider(MThumbSlider slider, ItemDescr item) throws Exception{
        if(item != null)
            initSlider(slider, item.getRange());
        else
            initSlider(slider, new RangeNumber(0.,0.));
    }

    /**
     * All change listeners are removed while the bounds and thumbs are set, so these programmatic
     * moves never reach stateChanged and never overwrite the attribute's range. The same listeners
     * are added back at the end.
     */
    protected void  initSlider(MThumbSlider slider, RangeNumber<Double> range){
        ChangeListener[] listeners = slider.getChangeListeners();
        for(ChangeListener l: listeners){
            slider.removeChangeListener(l);
        }
        slider.setMaximum(range.getMax());
        slider.setMinimum(range.getMin());
        slider.setValueAt(range.getMin(), 0);
        slider.setValueAt(range.getMax(), 1);
        slider.updateUI();
        for(ChangeListener l: listeners){
            slider.addChangeListener(l);
        }
    }

     /**
      * Maps a raw range as value times scale factor plus scale minimum. For example, a raw range
      * of 2 to 5 with factor 10 and minimum 100 gives 120 to 150.
      */
     protected RangeNumber<Double> getScaledRange(RangeNumber<Double> range) throws Exception{
        double valueMin = range.getMin()*visualAttribute.getScale().getScaleFactor()+visualAttribute.getScale().getMin();
        double valueMax = range.getMax()*visualAttribute.getScale().getScaleFactor()+visualAttribute.getScale().getMin();
        return new RangeNumber(valueMin, valueMax);
    }

    /**
     * Reaches the window through the tab pane's public parent field, so this is null before init.
     */
    protected CategoryWindow getCategoryWindow(){
        return parent.parent;
    }    

    public abstract void addJComboBoxActionListener();
    
    public abstract void removeJComboBoxActionListener();

    public abstract void actionPerformed(ActionEvent e);

    public abstract void addMThumbSliderStateChanged();
    
    public abstract void removeMThumbSliderStateChanged();

    public abstract void stateChanged(ChangeEvent e);
    
    /**
     * Default 400 by 71 layout. Subclasses such as ColorPanel install their own layout on the same
     * panel.
     */
    private void initComponents() {

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 71, Short.MAX_VALUE)
        );
    }

}
