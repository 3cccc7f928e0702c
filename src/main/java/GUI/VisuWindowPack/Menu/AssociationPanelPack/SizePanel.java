package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import ObroZo.ExceptionSending;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.VisuWindowPack.Menu.components.tame.slider.MThumbSlider;
import GUI.components.VisualAttribute;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;

/**
 * Size tab: a combo picks the item that drives the size of the elements, and a two-thumb slider
 * picks the range of its values shown; elements outside it are hidden. A second slider scales the
 * sizes in percent, and the sizes on screen keep that scale whatever the zoom of the main view.
 */
public class SizePanel extends GenericPanel {

    /** Creates new form SizePanel */
    public SizePanel() {
        initComponents();
    }

    /**
     * The combo model must be filled before initPanel selects the current item.
     */
    public void init(AssociationTabbbedPane parent, VisualAttribute va, ArrayList<ItemDescr> allItems) throws Exception{
        super.init(parent, va);
        initCombobox(this.jComboBoxParam, allItems);
        initPanel(this.jComboBoxParam, this.mThumbSlider, va.getItem());
        // Associations.init gives the size a user factor of 1; the scale slider follows it.
        sizeScaleSlider.setValue(100);
    }

    /**
     * The elements keep on screen the size the scale slider gives, whatever the zoom of the main
     * view: the size's user factor is the slider's percentage over the zoom. Runs on every change
     * of the main view's transform.
     */
    public void setSizeScale() throws Exception{
        double scale = sizeScaleSlider.getValue() / 100. / getCategoryWindow().getCategoryMainView().getAllEltsNode().getScale();
        getCategoryWindow().updateFromSizeScale(scale, scale);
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
            this.getCategoryWindow().updateSizeXItemChange(item);
            // The slider is back to the whole range: the time view shows the elements it hid.
            this.getCategoryWindow().getCategoryTimeDimensionView().updateInstant();
            // A new item gives the size a new scale, back to a user factor of 1.
            setSizeScale();
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }

    public void addMThumbSliderStateChanged(){
        mThumbSlider.addChangeListener(this);
        sizeScaleSlider.addChangeListener(this);
    }

    public void removeMThumbSliderStateChanged(){
        mThumbSlider.removeChangeListener(this);
        sizeScaleSlider.removeChangeListener(this);
    }

    /**
     * From the scale slider, the sizes are rescaled. From the range slider, its real values become
     * the attribute's range, and the displayed elements are updated.
     */
    public void stateChanged(ChangeEvent e) {
        try{
            if(e.getSource() == sizeScaleSlider){
                setSizeScale();
                return;
            }
            this.visualAttribute.setRange(mThumbSlider.getRealValues());
            this.getCategoryWindow().updateDisplayedRangeElements();
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }


    private javax.swing.JComboBox jComboBoxParam;
    private MThumbSlider mThumbSlider;
    private javax.swing.JPanel jPanelScale;
    private javax.swing.JSlider sizeScaleSlider;

    /**
     * Vertical stack: the combo, the slider at 40 pixels high, then the scale slider, from 10 to
     * 300 percent, inside a titled panel.
     */
    private void initComponents() {
        jComboBoxParam = new javax.swing.JComboBox();
        mThumbSlider = new MThumbSlider();
        jPanelScale = new javax.swing.JPanel();
        sizeScaleSlider = new javax.swing.JSlider(10, 300, 100);

        jPanelScale.setBorder(javax.swing.BorderFactory.createTitledBorder("Scale 100 %"));
        // The title shows the percentage, whether or not the panel listens to the slider.
        sizeScaleSlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                jPanelScale.setBorder(javax.swing.BorderFactory.createTitledBorder("Scale " + sizeScaleSlider.getValue() + " %"));
            }
        });
        jPanelScale.setLayout(new java.awt.BorderLayout());
        jPanelScale.add(sizeScaleSlider);

        jComboBoxParam.setName("jComboBoxParam"); // NOI18N
        mThumbSlider.setName("mThumbSlider"); // NOI18N

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jComboBoxParam, 0, 400, Short.MAX_VALUE)
            .add(mThumbSlider, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .add(jPanelScale, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jComboBoxParam, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 11, Short.MAX_VALUE)
                .add(mThumbSlider, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(jPanelScale, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
    }
}
