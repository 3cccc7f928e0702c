package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

/**
 * Links Size tab: a combo picks the item that drives the width of the links, and a two-thumb
 * slider picks the range of its values shown; links outside it are hidden.
 */
public class LinksSizePanel extends XAxisPanel {

    protected void itemChange(ItemDescr item) throws Exception{
        this.getCategoryWindow().updateLinkSizeItemChange(item);
    }

    protected void rangeChange() throws Exception{
        this.getCategoryWindow().updateDisplayedRangeLinks();
    }
}
