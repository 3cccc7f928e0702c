package com.l2fprod.common.swing.plaf.custom;

import com.l2fprod.common.swing.plaf.basic.BasicTaskPaneGroupUI;

/**
 * STAND-IN for a custom task pane group look that no l2fprod release serves: the served basic
 * look of l2fprod-common-tasks 6.9.1.
 */
public class CustomTaskPaneGroupUI extends BasicTaskPaneGroupUI {
}
