package GUI.VisuWindowPack.CommonComponents.listeners;

import edu.umd.cs.piccolo.event.PBasicInputEventHandler;

/**
 * PLACEHOLDER (issue 5): opens the popup menu of the node under the mouse.
 */
public class MousePopupListener extends PBasicInputEventHandler {
}
