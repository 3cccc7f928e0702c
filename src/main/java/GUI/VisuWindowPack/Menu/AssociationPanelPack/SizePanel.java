package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.components.VisualAttribute;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.event.ChangeEvent;

/**
 * PLACEHOLDER (issue 6): the Size tab of the side menu.
 */
public class SizePanel extends GenericPanel {

    public void init(AssociationTabbbedPane parent, VisualAttribute visualAttribute, ArrayList<ItemDescr> items) throws Exception {
        super.init(parent, visualAttribute);
    }

    public void setSizeScale() {
    }

    public void addJComboBoxActionListener() {
    }

    public void removeJComboBoxActionListener() {
    }

    public void actionPerformed(ActionEvent e) {
    }

    public void addMThumbSliderStateChanged() {
    }

    public void removeMThumbSliderStateChanged() {
    }

    public void stateChanged(ChangeEvent e) {
    }
}
