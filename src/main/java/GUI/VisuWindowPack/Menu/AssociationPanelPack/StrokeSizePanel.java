package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

/**
 * Stroke Size tab: a combo picks the item that drives the stroke width of the elements, and a
 * two-thumb slider picks the range of its values shown; elements outside it are hidden.
 */
public class StrokeSizePanel extends XAxisPanel {

    protected void itemChange(ItemDescr item) throws Exception{
        this.getCategoryWindow().updateStrokeSizeItemChange(item);
        // The slider is back to the whole range: the time view shows the elements it hid.
        this.getCategoryWindow().getCategoryTimeDimensionView().updateInstant();
    }
}
