package com.l2fprod.common.swing.plaf.custom;

import com.l2fprod.common.swing.JTaskPaneGroup;
import com.l2fprod.common.swing.plaf.metal.MetalTaskPaneGroupUI;

import javax.swing.JComponent;

/**
 * STAND-IN for a custom task pane group look that no l2fprod release serves: the served metal
 * look of l2fprod-common-tasks 6.9.1, with its chevrons, where a group starts collapsed (Menu
 * expands the Options group itself).
 */
public class CustomTaskPaneGroupUI extends MetalTaskPaneGroupUI {

    public void installUI(JComponent c) {
        super.installUI(c);
        ((JTaskPaneGroup) c).setExpanded(false);
    }
}
