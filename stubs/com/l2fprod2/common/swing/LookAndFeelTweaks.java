package com.l2fprod2.common.swing;

import java.awt.LayoutManager;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * hands on to the served com.l2fprod.common.swing.LookAndFeelTweaks.
 */
public class LookAndFeelTweaks {

    public static LayoutManager createVerticalPercentLayout() {
        return com.l2fprod.common.swing.LookAndFeelTweaks.createVerticalPercentLayout();
    }

    public static void tweak() {
        com.l2fprod.common.swing.LookAndFeelTweaks.tweak();
    }
}
