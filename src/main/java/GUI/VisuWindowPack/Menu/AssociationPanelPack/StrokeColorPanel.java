package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

/**
 * Stroke Color tab: a combo picks the item that drives the stroke color of the elements, a
 * two-thumb slider picks its range, and a scale bar shows the stroke colors of that range.
 */
public class StrokeColorPanel extends ColorPanel {

    protected void itemChange(ItemDescr item) throws Exception{
        this.getCategoryWindow().updateStrokeColorItemChange(item);
        // The slider is back to the whole range: the time view shows the elements it hid.
        this.getCategoryWindow().getCategoryTimeDimensionView().updateInstant();
    }
}
