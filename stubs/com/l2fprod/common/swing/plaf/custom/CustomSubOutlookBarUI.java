package com.l2fprod.common.swing.plaf.custom;

import com.l2fprod.common.swing.plaf.basic.BasicOutlookBarUI;

/**
 * STAND-IN for a custom look of the nested outlook bars that no l2fprod release serves: the served
 * basic look of l2fprod-common-outlookbar 6.9.1.
 */
public class CustomSubOutlookBarUI extends BasicOutlookBarUI {
}
