/*
 * Shows a nine-row table with one row per visual attribute: the axes, size, color, stroke, shape
 * and links. Each row lists the data item mapped to that attribute, the current element's value
 * and that item's min and max. init stores the associations and fills the Item column. Afterwards,
 * the setValues overloads fill Value, Min and Max, with node values on rows 0 to 6 and link values
 * on rows 7 and 8. Every fill and set method uses the row order built in initComponents. The
 * editable Display column is sent back to the main view as a boolean array.
 */
package GUI.VisuWindowPack.MainView.components;

import ObroZo.ExceptionSending;
import ObroZo.Values.ItemsRawValues;
import ObroZo.Values.LinksRawValues;

import GUI.VisuWindowPack.MainView.CategoryMainView;
import GUI.components.Associations;
import GUI.components.VisualAttribute;

import javax.swing.JFrame;

public class LegendComponent extends javax.swing.JPanel {

    /**
     * Model column indexes used with setValueAt; column 0 holds the fixed Variable label and
     * column 5 the Display checkbox.
     */
    static final int ITEM = 1;
    static final int VALUE = 2;
    static final int MIN = 3;
    static final int MAX = 4;

    /**
     * Shown in the Item column in place of an item name when stroke or links are off, or when no
     * shape item is defined.
     */
    static final String DISABLED = "Disabled";
    static final String Default_Shape = "Ellipse only";

     /**
      * Set only by init, and read by every fill and set method, so those need init to have run
      * first.
      */
     Associations associations;

    /**
     * Preview only; init is not called, so only the static labels and checkboxes appear.
     */
    public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame("Frame");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                LegendComponent newContentPane = new LegendComponent();
                newContentPane.setOpaque(true); //content panes must be opaque
                frame.setContentPane(newContentPane);

		frame.pack();
		frame.setVisible(true);
	}



    public LegendComponent() {
        initComponents();
    }

    /**
     * mainView is final so that the anonymous listener below can capture it.
     */
    public void init(final CategoryMainView mainView, Associations associations){
        this.associations = associations;
        fillXAxisItem();
        fillYAxisItem();
        fillSizeItem();
        fillColorItem();
        fillStrokeSizeItem();
        fillStrokeColorItem();
        fillShapeItem();
        fillLinkSizeItem();
        fillLinkColorItem();
        
        // JTable reports editor start and stop as property changes, so the listener runs on many
        // events and acts only when the selected column is Display.
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {

                int col = jTable1.getSelectedColumn();
                // The view column is converted to the model column so the check still holds if the
                // columns are reordered. matches with a plain word is a whole-string equality
                // test.
                if(jTable1.getModel().getColumnName(jTable1.convertColumnIndexToModel(col)).matches("Display")){
                    try {
                        // Size 9 equals the model's row count. For example, ticking the Size box
                        // gives an array with only index 2 true, and the main view receives that
                        // array.
                        boolean[] displayNodeSelection = new boolean[9];
                        for(int row = 0; row < 9; row ++)
                            displayNodeSelection[row] = (Boolean)jTable1.getValueAt(row, col);
                        mainView.setDisplayValues(displayNodeSelection);
                    } catch (Exception ex) {
                        ExceptionSending.display(ex);
                    }
                }

            }});
    }


    /**
     * Set the values displayed in the legend panel (if they exist).
     */
    public void setValues(ItemsRawValues eltRealValues){
        // A non-null element fills rows 0 to 3 every time. The shape row and the two stroke rows
        // are written only when their feature is on; otherwise they keep whatever they last held.
        if (eltRealValues != null) {
            setXValue(eltRealValues.getXAxis());
            setYValue(eltRealValues.getYAxis());
            setSizeValue(eltRealValues.getSizeX());
            setColorValue(eltRealValues.getColor());
            
            if (associations.isMultiShape()) setShapeValue(eltRealValues.getShape());
            
            if (associations.isStrokeEnabled()) {
                setStrokeSizeValue(eltRealValues.getStrokeSize());
                setStrokeColorValue(eltRealValues.getStrokeColor());
            }
        } else {
            // A null element blanks Value, Min and Max on all seven node rows, whatever the
            // features are.
            setXValue(null);
            setYValue(null);
            setSizeValue(null);
            setColorValue(null);
            setStrokeSizeValue(null);
            setStrokeColorValue(null);
            setShapeValue(null);
        }
    }
    /**
     * Set the values displayed in the legend panel (if they exist).
     */
    public void setValues(LinksRawValues eltRealValues){
        if (eltRealValues != null) {
            // Only the two link rows are touched. The link color is shown as its toString text.
            setLinkSizeValue(eltRealValues.getLinkSize());
            setLinkColorValue(eltRealValues.getLinkColor().toString());
        } else {
           setLinkSizeValue(null);
            setLinkColorValue(null);
        }
    }

    /**
     * Every fill method writes an item name into the Item column of its fixed row, from 0 for X
     * axis to 8 for link color.
     */
    public void fillXAxisItem(){
       jTable1.setValueAt(associations.getXAxisItem().getName(), 0, ITEM);
    }
    public void fillYAxisItem(){
       jTable1.setValueAt(associations.getYAxisMainPanelItem().getName(), 1, ITEM);
    }

    public void fillSizeItem(){
       jTable1.setValueAt(associations.getSizeItem().getName(), 2, ITEM);
    }

    public void fillColorItem(){
       jTable1.setValueAt(associations.getColorItem().getName(), 3, ITEM);
    }
    public void fillStrokeSizeItem(){
        // When stroke is off, getStrokeSizeItem is not called and the row reads "Disabled".
        String val;
        if(associations.isStrokeEnabled())
           val =  associations.getStrokeSizeItem().getName();
        else
            val = DISABLED;
        jTable1.setValueAt(val, 4, ITEM);
    }
    
    public void fillStrokeColorItem(){
         String val;
        if(associations.isStrokeEnabled())
            val =  associations.getStrokeColorItem().getName();
        else
            val = DISABLED;
        
        jTable1.setValueAt(val, 5, ITEM);
    }
    public void fillShapeItem(){
         String val;
        // Shape checks isShapeDefined rather than an enabled flag and falls back to "Ellipse
        // only".
        if(associations.isShapeDefined())
            val =  associations.getShapeItem().getName();
        else
            val = Default_Shape;

        jTable1.setValueAt(val, 6, ITEM);
    }
    public void fillLinkSizeItem(){
         String val;
        // Both link rows depend on the same isLinkEnabled flag.
        if(associations.isLinkEnabled())
            val =  associations.getLinkSizeItem().getName();
        else
            val = DISABLED;
        jTable1.setValueAt(val, 7, ITEM);
    }
    
    public void fillLinkColorItem(){
         String val;
        if(associations.isLinkEnabled())
            val =  associations.getLinkColorItem().getName();
        else
            val = DISABLED;
        jTable1.setValueAt(val, 8, ITEM);
    }

    /**
     * Each setter pairs a fixed row with the VisualAttribute behind it, so setValue can look up
     * that attribute's range.
     */
    public void setXValue(Object val){
        setValue(0, val, associations.getXAxis());
    }

    public void setYValue(Object val){
        setValue(1, val, associations.getYAxisMainPanel());

    }
    public void setSizeValue(Object val){
        setValue(2, val, associations.getSize());

    }
    public void setColorValue(Object val){
        setValue(3, val, associations.getColor());
    }
    public void setStrokeSizeValue(Object val){
        setValue(4, val, associations.getStrokeSize());
    }
    public void setStrokeColorValue(Object val){
        setValue(5, val, associations.getStrokeColor());
    }

    public void setShapeValue(Object val){
        setValue(6, val, associations.getShape());
    }

    public void setLinkSizeValue(Object val){
        setValue(7, val, associations.getLinkSize());
    }

    public void setLinkColorValue(Object val){
        setValue(8, val, associations.getLinkColor());
    }

    /**
     * A value is kept only when its attribute is defined. Min and max come from the item's generic
     * range and are filled only next to a non-null value, so a null or undefined value blanks all
     * three cells. For example, setSizeValue(12) with a defined size whose item range is 0 to 50
     * writes 12, 0 and 50 to row 2.
     */
    public void setValue(int row, Object val, VisualAttribute va){
        Object min = null, max = null;
        if(!va.isDefined()){
                val = null;
            }
            if(val != null){
                min = va.getItem().getGenericRange().getMin();
                max = va.getItem().getGenericRange().getMax();
            }
            jTable1.setValueAt(val, row, VALUE);
            jTable1.setValueAt(min, row, MIN);
            jTable1.setValueAt(max, row, MAX);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        // The vertical scroll bar is never shown, so the table's height comes from the layout
        // alone.
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        // The row order here sets the index each fill and set method uses. Every row starts with
        // an unchecked Display box.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {"X Axis", null, null, null, null, new Boolean(false)},
                {"Y Axis", null, null, null, null, new Boolean(false)},
                {"Size", null, null, null, null, new Boolean(false)},
                {"Color", null, null, null, null, new Boolean(false)},
                {"Stroke Size", null, null, null, null, new Boolean(false)},
                {"Stroke Color", null, null, null, null, new Boolean(false)},
                {"Shape transition", null, null, null, null, new Boolean(false)},
                {"Link Size", null, null, null, null, new Boolean(false)},
                {"Link Color", null, null, null, null, new Boolean(false)}
            },
            new String [] {
                "Variable", "Item", "Value", "Min", "Max", "Display"
            }
        ) {
            // The Boolean type makes the last column render as a checkbox. canEdit leaves only
            // Display editable, so the other cells change only through setValueAt in this class.
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Boolean.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Resizing one column takes width only from its right neighbour. Zero spacing and hidden
        // grid lines make the table look like a plain list.
        jTable1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
        jTable1.setIntercellSpacing(new java.awt.Dimension(0, 1));
        jTable1.setShowHorizontalLines(false);
        jTable1.setShowVerticalLines(false);
        jScrollPane1.setViewportView(jTable1);

        // The Variable column keeps a fixed 150 width; Item gets 170 preferred width for item
        // names.
        jTable1.getColumnModel().getColumn(0).setResizable(false);
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(150);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(170);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 304, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
        );
    }

    // Variables declaration
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    // End of variables declaration

}
