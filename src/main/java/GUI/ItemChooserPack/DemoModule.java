/*
 * Holds the help texts of the DataBase Items tab in a map keyed by label name. The map is filled
 * once in the constructor and read through getString.
 */
package GUI.ItemChooserPack;

import java.util.HashMap;

/**
 * The help texts of the DataBase Items tab, which InfoPanel types out from its 31st character on.
 */
public class DemoModule {

    /**
     * Every text begins with this html opening, font colour and three spaces, and ends with the
     * matching closing tags.
     */
    private static final String HEAD = "<html><font color=#303030>   ";

    private final HashMap<String, String> texts = new HashMap<String, String>();

    public DemoModule() {
        texts.put("ItemsSelection_label", HEAD + "Add one or more CSV files with Add a file. "
                + "Each column of a file is an item: in the Association column, choose the Time Item, "
                + "the Id Item and the items for the X Axis, Y Axis, Size, Color, Shape and Stroke, "
                + "or for the links.</font></html>");
        texts.put("Properties_label", HEAD + "The properties of the selected row: rename an item, "
                + "say whether it is numeric or literal, dynamic or static, mark it as a link item, "
                + "or create an item from two others.</font></html>");
        texts.put("StartVisualization_label", HEAD + "Once a Time Item and an Id Item are chosen, "
                + "Start Visualization computes the data and opens the Visualization tab.</font></html>");
    }

    /**
     * Gives null when no text is stored under the key.
     */
    public String getString(String key) {
        return texts.get(key);
    }
}
