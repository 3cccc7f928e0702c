package GUI.TabbedPane.ui.component;

import javax.swing.JTabbedPane;

/**
 * The tabbed pane of the main frame.
 */
public class MTabbedPane extends JTabbedPane {
}
