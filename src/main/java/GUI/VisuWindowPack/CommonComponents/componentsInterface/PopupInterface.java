/*
 * Base popup menu that keeps the visualization frame it belongs to and the node it targets;
 * CategoryView's showPopup sets that node just before showing it.
 */
package GUI.VisuWindowPack.CommonComponents.componentsInterface;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.VisualizationFrame;

import javax.swing.JPopupMenu;

public class PopupInterface extends JPopupMenu {
    protected VisualizationFrame frame;
    protected CategoryViewNode node;

    public PopupInterface(VisualizationFrame frame) {
        this.frame = frame;
    }
    
    public void setNode(CategoryViewNode node) {
        this.node = node;
    }

}
