package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

/**
 * Y Axis tab: a combo picks the item that drives the Y axis of the main view, and a two-thumb
 * slider picks the range of its values shown; elements outside it are hidden.
 */
public class YAxisPanel extends XAxisPanel {

    protected void itemChange(ItemDescr item) throws Exception{
        this.getCategoryWindow().updateYAxisMainPanelItemChange(item);
    }
}
