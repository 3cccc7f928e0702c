/*
 * Callback that receives a CloseTabEvent through closeAction.
 */
package GUI.TabbedPane.ui.component;

import java.util.EventListener;

public interface CloseTabListener extends EventListener {
    void closeAction(CloseTabEvent event);
}
