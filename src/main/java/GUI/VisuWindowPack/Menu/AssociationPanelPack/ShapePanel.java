package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import ObroZo.ExceptionSending;
import ObroZo.Range.RangeNumber;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.components.VisualAttribute;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;

/**
 * Shape tab: a combo picks the item that drives the shape of the elements, and a slider sets the
 * transition, the value of that item where one shape gives way to the other. The elements have
 * two shapes (Associations.isMultiShape) only with a shape item. The transition slider runs from
 * the item's minimum (0) to its maximum (100); it is not a two-thumb slider, so the MThumbSlider
 * methods do nothing.
 */
public class ShapePanel extends GenericPanel {

    /** Creates new form ShapePanel */
    public ShapePanel() {
        initComponents();
    }

    /**
     * The combo model must be filled before the current item is selected.
     */
    public void init(AssociationTabbbedPane parent, VisualAttribute va, ArrayList<ItemDescr> allItems) throws Exception{
        super.init(parent, va);
        initCombobox(this.jComboBoxParam, allItems);
        jComboBoxParam.setSelectedItem(va.getItem());
        // Two shapes only with a shape item.
        getCategoryWindow().getAssociations().setMultiShape(va.isDefined());
        initTransition();
    }

    /**
     * Back to no shape item: the bar diagram draws no shapes.
     */
    public void reset(){
        jComboBoxParam.setSelectedItem(ItemDescr.NullItem);
    }

    /**
     * The transition goes back to the item's maximum, where Associations.setShape puts it,
     * without reaching the window. From the first init on, the panel listens to the slider.
     */
    private void initTransition() throws Exception{
        transitionSlider.removeChangeListener(this);
        transitionSlider.setValue(transitionSlider.getMaximum());
        transitionSlider.addChangeListener(this);
        showTransition();
    }

    /**
     * The slider's place in the item's range: 0 gives the minimum and 100 the maximum exactly.
     */
    private double getTransition() throws Exception{
        RangeNumber<Double> range = visualAttribute.getRange();
        double f = transitionSlider.getValue() / 100.;
        return range.getMin() * (1 - f) + range.getMax() * f;
    }

    private void showTransition() throws Exception{
        jPanelTransition.setBorder(javax.swing.BorderFactory.createTitledBorder(
                "Transition = " + visualAttribute.getItem().getData_String(getTransition())));
    }

    public void addJComboBoxActionListener(){
        jComboBoxParam.addActionListener(this);
    }

    public void removeJComboBoxActionListener(){
        jComboBoxParam.removeActionListener(this);
    }

    /**
     * On a new item, the window is notified, with two shapes unless the item is none, and the
     * transition goes back to the maximum.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        try{
            ItemDescr item = (ItemDescr)jComboBoxParam.getSelectedItem();
            this.getCategoryWindow().getAssociations().setMultiShape(!item.isNull());
            this.getCategoryWindow().updateShapeItemChange(item);
            initTransition();
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }

    public void addMThumbSliderStateChanged(){
    }

    public void removeMThumbSliderStateChanged(){
    }

    /**
     * The transition slider's value goes to the window.
     */
    public void stateChanged(ChangeEvent e) {
        try{
            this.getCategoryWindow().updateShapeSliderChange(getTransition());
            showTransition();
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }


    private javax.swing.JComboBox jComboBoxParam;
    private javax.swing.JPanel jPanelTransition;
    private javax.swing.JSlider transitionSlider;

    /**
     * Vertical stack: the combo, then the transition slider inside a titled panel.
     */
    private void initComponents() {
        jComboBoxParam = new javax.swing.JComboBox();
        jPanelTransition = new javax.swing.JPanel();
        transitionSlider = new javax.swing.JSlider(0, 100, 100);

        jComboBoxParam.setName("jComboBoxParam"); // NOI18N

        jPanelTransition.setBorder(javax.swing.BorderFactory.createTitledBorder("Transition"));
        jPanelTransition.setLayout(new java.awt.BorderLayout());
        jPanelTransition.add(transitionSlider);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jComboBoxParam, 0, 400, Short.MAX_VALUE)
            .add(jPanelTransition, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jComboBoxParam, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanelTransition, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
    }
}
