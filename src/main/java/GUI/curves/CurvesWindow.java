/*
 * Frame pairing a legend of one CurveButton per item with a CurvesView, where each chosen item is
 * plotted against the time item in its own CurvePanel. The buttons call addCurve, removeCurve, the
 * colour and transparency setters and select. The window keeps a button-to-panel map so each call
 * reaches the right panel. A panel reporting selection is traced back to its button through the
 * same map. The view must exist before initComponents, which lays it out.
 */
package GUI.curves;

import Computation.AllItems;
import Computation.ElementData;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.curves.components.CurveButton;

import java.awt.Color;
import java.util.HashMap;

public class CurvesWindow extends javax.swing.JFrame{

    /**
     * The one legend button currently marked selected; null until the first selection.
     */
    private CurveButton buttonSelected;
    /**
     * Holds an entry only for buttons whose curve is shown; its size drives the cascade offset in
     * CurvesView.
     */
    private HashMap<CurveButton, CurvePanel> curvesList;
    ElementData elementData;
    ItemDescr itemX;

    /** Creates new form CurvesWindow */
    public CurvesWindow(AllItems items, ElementData elementData) {
        itemX=items.getTimeItem();
        this.elementData=elementData;
        // Created before initComponents, which sets its border and layout and places it in the
        // frame.
        curvesView=new CurvesView(this);
        

        initComponents();
        String title="Curves for "+elementData.getID();
        setTitle(title);
        jLabel1.setText(title);

        curvesList=new HashMap<CurveButton, CurvePanel>();

        for (ItemDescr item : items.getItems())
            jPanelLegend.add(new CurveButton(this, item));
        // Packs again because the legend buttons were added after the pack inside initComponents.
        pack();
    }


    public <T extends Number> void addCurve(CurveButton button, ItemDescr item)throws Exception{
        CurvePanel curvePanel=new CurvePanel(elementData,itemX, item);
        // Stored before display so the cascade count in CurvesView already includes this panel.
        curvesList.put(button, curvePanel);
        curvesView.displayCurve(curvePanel);
    }

    public <T extends Number> void removeCurve(CurveButton button){
        // Looks up the panel before dropping the entry, since the map is the only link from button
        // to panel.
        curvesView.removeCurve(curvesList.get(button));
        curvesList.remove(button);
    }

    /**
     * Expects the button to have a panel in curvesList.
     */
    public void setColorToCurve(CurveButton button, Color color){
        curvesList.get(button).setColorToCurve(color);
    }

    public void setTransparencyToCurve(CurveButton button, float transparency){
        curvesList.get(button).setTransparencyToCurve(transparency);
    }

    public void select(CurveButton buttonSelected){
        // Clears the previous button first so at most one is marked; if the new button has a
        // panel, that panel is raised above the others.
        if (this.buttonSelected!=null) this.buttonSelected.setSelected(false);
        buttonSelected.setSelected(true);
        this.buttonSelected=buttonSelected;
        if (curvesList.get(buttonSelected)!=null){
            CurvePanel curve=curvesList.get(buttonSelected);
            curve.moveToFront();
        }
        }

    protected void select(CurvePanel curve){
        select(getButton(curve));
    }

    /**
     * Linear scan of the map, comparing panels with equals; returns null when no button owns the
     * panel.
     */
    protected CurveButton getButton(CurvePanel curve){
       for (CurveButton button : curvesList.keySet())
            if (curvesList.get(button).equals(curve))
                return button;
      return null;
    }

    /**
     * Counts panels currently shown, not legend buttons.
     */
    public int  getNumberOfCurvesDisplayed(){return curvesList.size();
    }


    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    }

    // Variables declaration - do not modify
    private CurvesView curvesView;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanelLegend;
    // End of variables declaration

    private void initComponents() {

        jPanelLegend = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();

        // Closing disposes this frame rather than exiting the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanelLegend.setBorder(javax.swing.BorderFactory.createTitledBorder("Curves Selection"));
        jPanelLegend.setLayout(new javax.swing.BoxLayout(jPanelLegend, javax.swing.BoxLayout.Y_AXIS));

        curvesView.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        org.jdesktop.layout.GroupLayout curvesViewLayout = new org.jdesktop.layout.GroupLayout(curvesView);
        curvesView.setLayout(curvesViewLayout);
        // The view prefers 483x360 but can grow without limit in both directions.
        curvesViewLayout.setHorizontalGroup(
            curvesViewLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 483, Short.MAX_VALUE)
        );
        curvesViewLayout.setVerticalGroup(
            curvesViewLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 360, Short.MAX_VALUE)
        );

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 18));
        jLabel1.setText("text");

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label and legend form a left column with a preferred width of 116, and the view
        // fills the remaining width. Vertically, the view spans the full height while the label
        // sits above the legend.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(jLabel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPanelLegend, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(curvesView, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(curvesView, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jLabel1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanelLegend, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        pack();
    }

}
