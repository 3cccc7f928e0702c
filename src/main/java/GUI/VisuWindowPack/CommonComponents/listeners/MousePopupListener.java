package GUI.VisuWindowPack.CommonComponents.listeners;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;

import edu.umd.cs.piccolo.event.PBasicInputEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;

/**
 * Opens the view's popup menu on the node under the mouse. The popup trigger comes with the press
 * on some systems and with the release on others, so both are checked.
 */
public class MousePopupListener extends PBasicInputEventHandler {

    @Override
    public void mousePressed(PInputEvent event) {
        showPopup(event);
    }

    @Override
    public void mouseReleased(PInputEvent event) {
        showPopup(event);
    }

    protected void showPopup(PInputEvent event) {
        if (event.isPopupTrigger() && event.getPickedNode() instanceof CategoryViewNode)
            ((CategoryView) event.getComponent()).showPopup((CategoryViewNode) event.getPickedNode(), event.getCanvasPosition());
    }
}
