package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import ObroZo.ExceptionSending;

import GUI.VisuWindowPack.Menu.components.tame.slider.MThumbSlider;
import GUI.components.VisualAttribute;

import java.awt.event.ActionEvent;

import javax.swing.event.ChangeEvent;

/**
 * Time tab: a two-thumb slider narrows the range of time played and shown. The time item is fixed,
 * so there is no combo and the combo methods do nothing.
 */
public class TimePanel extends GenericPanel {

    /** Creates new form TimePanel */
    public TimePanel() {
        initComponents();
    }

    public void init(AssociationTabbbedPane parent, VisualAttribute va) throws Exception{
        super.init(parent, va);
        initSlider(this.mThumbSlider, va.getItem());
    }

    public void addJComboBoxActionListener(){
    }

    public void removeJComboBoxActionListener(){
    }

    public void actionPerformed(ActionEvent e) {
    }

    public void addMThumbSliderStateChanged(){
        mThumbSlider.addChangeListener(this);
    }

    public void removeMThumbSliderStateChanged(){
        mThumbSlider.removeChangeListener(this);
    }

    /**
     * The slider's real values become the time range; the window then brings the playing panel,
     * both views and the time view's curves to it.
     */
    public void stateChanged(ChangeEvent e) {
        try{
            this.visualAttribute.setRange(mThumbSlider.getRealValues());
            this.getCategoryWindow().updateTimeSliderChange();
            // The playing panel has cut the new range into new steps: the time view's curves
            // follow them, as after a change of accuracy.
            this.getCategoryWindow().updateAccuracySliderChange();
        }
        catch(Exception ex){
            ExceptionSending.display(ex);
        }
    }


    private MThumbSlider mThumbSlider;

    /**
     * The slider alone, 40 pixels high.
     */
    private void initComponents() {
        mThumbSlider = new MThumbSlider();

        mThumbSlider.setName("mThumbSlider"); // NOI18N

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mThumbSlider, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(mThumbSlider, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
    }
}
