package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import ObroZo.ExceptionSending;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.components.VisualAttribute;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;

/**
 * Size tab: the X Axis form for the size of the elements (a combo picks the item, a two-thumb
 * slider the range of its values shown). A second slider scales the sizes in percent, and the
 * sizes on screen keep that scale whatever the zoom of the main view.
 */
public class SizePanel extends XAxisPanel {

    private javax.swing.JSlider sizeScaleSlider;

    /** Creates new form SizePanel */
    public SizePanel() {
        this(new javax.swing.JSlider(10, 300, 100));
    }

    private SizePanel(javax.swing.JSlider scale) {
        super(scalePanel(scale));
        sizeScaleSlider = scale;
    }

    /**
     * The scale slider, from 10 to 300 percent, inside a panel whose title shows the percentage,
     * whether or not the form listens to the slider.
     */
    private static javax.swing.JPanel scalePanel(final javax.swing.JSlider slider) {
        final javax.swing.JPanel jPanelScale = new javax.swing.JPanel(new java.awt.BorderLayout());
        jPanelScale.setBorder(javax.swing.BorderFactory.createTitledBorder("Scale 100 %"));
        slider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                jPanelScale.setBorder(javax.swing.BorderFactory.createTitledBorder("Scale " + slider.getValue() + " %"));
            }
        });
        jPanelScale.add(slider);
        return jPanelScale;
    }

    public void init(AssociationTabbbedPane parent, VisualAttribute va, ArrayList<ItemDescr> allItems) throws Exception{
        super.init(parent, va, allItems);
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

    protected void itemChange(ItemDescr item) throws Exception{
        this.getCategoryWindow().updateSizeXItemChange(item);
        // The slider is back to the whole range: the time view shows the elements it hid.
        this.getCategoryWindow().getCategoryTimeDimensionView().updateInstant();
        // A new item gives the size a new scale, back to a user factor of 1.
        setSizeScale();
    }

    public void addMThumbSliderStateChanged(){
        super.addMThumbSliderStateChanged();
        sizeScaleSlider.addChangeListener(this);
    }

    public void removeMThumbSliderStateChanged(){
        super.removeMThumbSliderStateChanged();
        sizeScaleSlider.removeChangeListener(this);
    }

    /**
     * From the scale slider, the sizes are rescaled; from the range slider, as the X Axis form.
     */
    public void stateChanged(ChangeEvent e) {
        if(e.getSource() != sizeScaleSlider){
            super.stateChanged(e);
            return;
        }
        try{
            setSizeScale();
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }
}
