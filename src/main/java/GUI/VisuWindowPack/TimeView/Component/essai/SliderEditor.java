/*
 * Edits a curve table cell with a slider that sets the curve's line transparency. Swing calls
 * getTableCellEditorComponent first, which stores that row's curve name and display flag. Each
 * later slider move then sends the new value to the parent view, or, if the curve is not
 * displayed, shows an error.
 */
package GUI.VisuWindowPack.TimeView.Component.essai;

import GUI.VisuWindowPack.TimeView.CategoryTimeDimensionView;
import GUI.VisuWindowPack.TimeView.Component.ComputedCurves;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;

public class SliderEditor extends AbstractCellEditor implements TableCellEditor, ChangeListener
{
    CategoryTimeDimensionView parent;
    JSlider slider;
    String curveName;
    /**
     * userClickOK limits the error dialog to one per edit; it is cleared whenever editing starts
     * on a row.
     */
    boolean displayed = false, userClickOK = false;

    public SliderEditor(CategoryTimeDimensionView parent)
    {
        super();
        this.parent = parent;

        slider = new JSlider();
        slider.setValue(70);
        slider.setBackground(Color.white);
        slider.addChangeListener(this);
    }

    public void stateChanged(ChangeEvent ev)
    {
        // The default slider range is 0 to 100, so a value of 70 becomes a transparency of 0.7.
        if (displayed)
            parent.ChangeLineTransparency(curveName, (float) (slider.getValue()/100.));
        else if (!userClickOK)
        {
            JOptionPane.showMessageDialog(parent, "The curve is not displayed yet.", "Error", JOptionPane.ERROR_MESSAGE);
            userClickOK = true;
        }
    }

    public Object getCellEditorValue()
    {
        return slider.getValue();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        curveName = (String) table.getModel().getValueAt(row, ComputedCurves.NAME);
        displayed = (Boolean) table.getModel().getValueAt(row, ComputedCurves.DISPLAY);
        userClickOK = false;
        return slider;
    }
}
