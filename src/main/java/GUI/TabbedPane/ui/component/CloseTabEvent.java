package GUI.TabbedPane.ui.component;

import java.util.EventObject;

/**
 * The event given to CloseTabListener.closeAction: its source is the tabbed pane.
 */
public class CloseTabEvent extends EventObject {

    public CloseTabEvent(MTabbedPane source) {
        super(source);
    }
}
