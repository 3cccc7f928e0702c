package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import ObroZo.ExceptionSending;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.VisuWindowPack.Menu.components.tame.slider.MThumbSlider;
import GUI.components.VisualAttribute;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;

/**
 * X Axis tab: a combo picks the item that drives the X axis of the main view, and a two-thumb
 * slider picks the range of its values shown; elements outside it are hidden. The Y Axis, Size,
 * Stroke Size and Links Size tabs are the same form and tell the window through itemChange and
 * rangeChange.
 */
public class XAxisPanel extends GenericPanel {

    /** Creates new form XAxisPanel */
    public XAxisPanel() {
        this(null);
    }

    /**
     * below, when not null, is laid out under the slider (the Size tab's scale).
     */
    protected XAxisPanel(javax.swing.JComponent below) {
        initComponents(below);
    }

    /**
     * The combo model must be filled before initPanel selects the current item.
     */
    public void init(AssociationTabbbedPane parent, VisualAttribute va, ArrayList<ItemDescr> allItems) throws Exception{
        super.init(parent, va);
        initCombobox(this.jComboBoxParam, allItems);
        initPanel(this.jComboBoxParam, this.mThumbSlider, va.getItem());
    }

    public void addJComboBoxActionListener(){
        jComboBoxParam.addActionListener(this);
    }

    public void removeJComboBoxActionListener(){
        jComboBoxParam.removeActionListener(this);
    }

    /**
     * On a new item, the slider is reset to that item's range and the window is notified.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        try{
            ItemDescr item = (ItemDescr)jComboBoxParam.getSelectedItem();
            this.initSlider(mThumbSlider, item);
            itemChange(item);
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }

    public void addMThumbSliderStateChanged(){
        mThumbSlider.addChangeListener(this);
    }

    public void removeMThumbSliderStateChanged(){
        mThumbSlider.removeChangeListener(this);
    }

    /**
     * The slider's real values become the attribute's range, and the displayed elements are
     * updated.
     */
    public void stateChanged(ChangeEvent e) {
        try{
            this.visualAttribute.setRange(mThumbSlider.getRealValues());
            rangeChange();
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }

    protected void itemChange(ItemDescr item) throws Exception{
        this.getCategoryWindow().updateXAxisMainPanelItemChange(item);
        // The slider is back to the whole range: the time view shows the elements it hid.
        this.getCategoryWindow().getCategoryTimeDimensionView().updateInstant();
    }

    protected void rangeChange() throws Exception{
        this.getCategoryWindow().updateDisplayedRangeElements();
    }


    private javax.swing.JComboBox jComboBoxParam;
    private MThumbSlider mThumbSlider;

    /**
     * Vertical stack: the combo, then the slider at 40 pixels high, then below if any.
     */
    private void initComponents(javax.swing.JComponent below) {
        jComboBoxParam = new javax.swing.JComboBox();
        mThumbSlider = new MThumbSlider();

        jComboBoxParam.setName("jComboBoxParam"); // NOI18N
        mThumbSlider.setName("mThumbSlider"); // NOI18N

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        org.jdesktop.layout.GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jComboBoxParam, 0, 400, Short.MAX_VALUE)
            .add(mThumbSlider, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE);
        org.jdesktop.layout.GroupLayout.SequentialGroup vertical = layout.createSequentialGroup()
            .add(jComboBoxParam, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 11, Short.MAX_VALUE)
            .add(mThumbSlider, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE);
        if (below != null) {
            horizontal.add(below, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
            vertical.add(below, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE);
        }
        layout.setHorizontalGroup(horizontal);
        layout.setVerticalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(vertical));
    }
}
