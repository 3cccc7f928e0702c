package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

/**
 * Links Color tab: a combo picks the item that drives the color of the links, a two-thumb slider
 * picks its range, and a scale bar shows the link colors of that range.
 */
public class LinksColorPanel extends StrokeColorPanel {

    protected void itemChange(ItemDescr item) throws Exception{
        this.getCategoryWindow().updateLinkColorItemChange(item);
    }

    protected void rangeChange() throws Exception{
        this.getCategoryWindow().updateDisplayedRangeLinks();
    }
}
