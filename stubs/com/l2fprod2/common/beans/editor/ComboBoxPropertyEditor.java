package com.l2fprod2.common.beans.editor;

/**
 * STAND-IN for a private modified copy of the l2fprod property sheet that no registry serves:
 * the served com.l2fprod.common.beans.editor.ComboBoxPropertyEditor.
 */
public class ComboBoxPropertyEditor extends com.l2fprod.common.beans.editor.ComboBoxPropertyEditor {
}
