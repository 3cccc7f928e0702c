package DataBase;

import Computation.AllElementData;
import Computation.AllItems;

import DataBaseAccess.CategoriesPack.VisuCategory;

import GUI.VisualizationFrame;
import GUI.components.Associations;

import java.io.Serializable;

/**
 * What a .dvt file holds: the files and items of the DataBase Items tab, the computed data and the
 * associations of the Visualization tab (null before a first launch), and the selected tab.
 */
public class Save implements Serializable {
    private static final long serialVersionUID = 1L;

    public int position;
    private final VisuCategory category;
    private final AllElementData allEltData;
    private final AllItems allItems;
    private final Associations associations;

    public Save(VisualizationFrame frame) {
        position = frame.getTabbedPane().getSelectedIndex();
        category = frame.getItemChooser().getItemsSelected().getCategory();
        allEltData = frame.getCategoryWindow().allEltData;
        allItems = frame.getCategoryWindow().allItems;
        associations = frame.getCategoryWindow().getAssociations();
    }

    public VisuCategory getCategory() {
        return category;
    }

    public AllElementData getAllEltData() {
        return allEltData;
    }

    public AllItems getAllItems() {
        return allItems;
    }

    public Associations getAssociations() {
        return associations;
    }
}
