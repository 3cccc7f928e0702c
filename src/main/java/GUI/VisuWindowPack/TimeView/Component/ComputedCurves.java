/*
 * Keeps three fixed curve rows (Average, Minimum, Maximum) in a table model and mirrors each edit
 * onto the CategoryTimeDimensionView given later. Every edit lands in the model, and its one
 * listener decides which view call to make: a ticked Display box, a colour set by the click
 * handler, or a transparency value from the column's SliderEditor. Rows that are not displayed
 * only store their colour and transparency. showCurve applies the stored values when the curve is
 * ticked or a new view arrives.
 */
package GUI.VisuWindowPack.TimeView.Component;

import ObroZo.ExceptionSending;

import GUI.VisuWindowPack.TimeView.CategoryTimeDimensionView;
import GUI.VisuWindowPack.TimeView.Component.essai.SliderEditor;

import com.l2fprod.common.swing.JTaskPane;
import com.l2fprod.common.swing.JTaskPaneGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Table of the computed curves over the time view, in a collapsible group like the legend. The
 * Display box adds or removes the curve, a click on the colour picks its colour, and the slider
 * fades it. The names are those of the computed elements.
 */
public class ComputedCurves extends JPanel {

    /**
     * Column order expected by SliderEditor: the name in 0 and the Display flag in 3.
     */
    public static final int NAME = 0;
    /**
     * Model column indexes; the header names and the types array below follow the same order.
     */
    static final int COLOR = 1;
    static final int TRANSPARENCY = 2;
    public static final int DISPLAY = 3;

    /**
     * Null until setCategoryTimeDimensionView is called; the model listener and showCurve both
     * call it.
     */
    CategoryTimeDimensionView view;
    JTable table;

    public ComputedCurves() {
        setLayout(new BorderLayout());
        final DefaultTableModel model = new DefaultTableModel(
            new Object [][] {
                {"Average", Color.black, 70, false},
                {"Minimum", Color.blue, 70, false},
                {"Maximum", Color.red, 70, false}
            },
            new String [] {
                "Curve", "Color", "Transparency", "Display"
            }
        ) {
            // The column classes choose the renderers: Boolean gives the Display checkbox, and
            // Color the swatch renderer registered below.
            Class[] types = new Class [] {
                String.class, Color.class, Integer.class, Boolean.class
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            // The colour is not edited in the cell but through the chooser on click, and the name
            // stays fixed.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex == TRANSPARENCY || columnIndex == DISPLAY;
            }
        };
        table = new JTable(model);
        table.setDefaultRenderer(Color.class, new DefaultTableCellRenderer() {
            // The cell shows the colour as its background instead of the colour's text.
            protected void setValue(Object value) {
                setBackground((Color) value);
            }
        });
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                int row = table.rowAtPoint(evt.getPoint());
                // rowAtPoint gives -1 below the last row, so clicks on empty space are ignored.
                if (row >= 0 && table.columnAtPoint(evt.getPoint()) == COLOR) {
                    Color color = JColorChooser.showDialog(ComputedCurves.this, "Color of the " + model.getValueAt(row, NAME) + " curve", (Color) model.getValueAt(row, COLOR));
                    // A cancelled chooser returns null and the old colour stays. Setting a new one
                    // fires the model listener, which recolours a displayed curve.
                    if (color != null)
                        model.setValueAt(color, row, COLOR);
                }
            }
        });
        model.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent evt) {
                try {
                    int row = evt.getFirstRow();
                    String name = (String) model.getValueAt(row, NAME);
                    boolean displayed = (Boolean) model.getValueAt(row, DISPLAY);
                    // A Display change adds or removes the curve; colour and transparency changes
                    // reach the view only while the curve is displayed.
                    if (evt.getColumn() == DISPLAY && displayed)
                        showCurve(row);
                    else if (evt.getColumn() == DISPLAY)
                        view.RemoveLine(name);
                    else if (displayed && evt.getColumn() == COLOR)
                        view.ChangeLineColor(name, (Color) model.getValueAt(row, COLOR));
                    else if (displayed && evt.getColumn() == TRANSPARENCY)
                        view.ChangeLineTransparency(name, (Integer) model.getValueAt(row, TRANSPARENCY) / 100f);
                } catch (Exception ex) {
                    // Failures of the view calls are passed to ExceptionSending.display instead of
                    // propagating out of the listener.
                    ExceptionSending.display(ex);
                }
            }
        });

        JTaskPane taskPane = new JTaskPane();
        JTaskPaneGroup group = new JTaskPaneGroup();
        group.setTitle("Computed Curves");
        // Outside a JScrollPane a JTable shows no header by itself, so the header is added to the
        // group above the table.
        group.add(table.getTableHeader());
        group.add(table);
        taskPane.add(group);
        add(taskPane);
    }

    /**
     * Curves already ticked are drawn again in the new view.
     */
    public void setCategoryTimeDimensionView(CategoryTimeDimensionView view) throws Exception {
        this.view = view;
        // The editor is built with the current view each time a view is set.
        table.getColumnModel().getColumn(TRANSPARENCY).setCellEditor(new SliderEditor(view));
        for (int row = 0; row < table.getRowCount(); row++)
            if ((Boolean) table.getModel().getValueAt(row, DISPLAY))
                showCurve(row);
    }

    protected void showCurve(int row) throws Exception {
        String name = (String) table.getModel().getValueAt(row, NAME);
        view.addLine(name);
        view.ChangeLineColor(name, (Color) table.getModel().getValueAt(row, COLOR));
        // The stored percent becomes a fraction: 70 gives 70 / 100f = 0.7.
        view.ChangeLineTransparency(name, (Integer) table.getModel().getValueAt(row, TRANSPARENCY) / 100f);
    }
}
