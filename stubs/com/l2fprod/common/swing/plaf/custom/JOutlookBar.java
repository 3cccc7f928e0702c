package com.l2fprod.common.swing.plaf.custom;

import javax.swing.JCheckBox;

/**
 * STAND-IN for a modified l2fprod outlook bar that no release serves: the served JOutlookBar of
 * l2fprod-common-outlookbar 6.9.1 plus addCheckBoxAt.
 */
public class JOutlookBar extends com.l2fprod.common.swing.JOutlookBar {

    /**
     * PLACEHOLDER (issue 6): puts a check box as the tab component at index.
     */
    public void addCheckBoxAt(int index) {
        setTabComponentAt(index, new JCheckBox(getTitleAt(index)));
    }
}
