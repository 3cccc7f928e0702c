/*
 * Wraps a single legend table panel in a collapsible task-pane group titled "Legend" and passes
 * calls through to it. The constructor builds the LegendComponent without any data. init then
 * hands it the view and associations, and each fill call depends on them. main shows the panel
 * alone in a frame, without calling init.
 */
package GUI.VisuWindowPack.MainView.components;

import GUI.VisuWindowPack.MainView.CategoryMainView;
import GUI.components.Associations;

import com.l2fprod.common.swing.JTaskPane;
import com.l2fprod.common.swing.JTaskPaneGroup;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Legend2 extends JPanel {

    /**
     * Public so callers can reach the table directly, for example to push element values through
     * setValues, which Legend2 does not forward.
     */
    public LegendComponent legendComponent;

     public Legend2() {
        // BorderLayout stretches the task pane over the whole panel, since it is added without a
        // constraint and so goes to the center.
        setLayout(new BorderLayout());
        legendComponent = new LegendComponent();
        DemoPanel demo = new DemoPanel(legendComponent);
        add(demo);
    }

    /**
     * A task pane holding one group whose only child is the legend component it is given.
     */
    static class DemoPanel extends JTaskPane {

        public DemoPanel(LegendComponent legendComponent) {
            JTaskPaneGroup legendGroup = new JTaskPaneGroup();
            legendGroup.setTitle("Legend");
            legendGroup.add(legendComponent);
            add(legendGroup);
        }
    }

    /**
     * Must run before any fill method, because every fill reads the associations that this call
     * stores in the component.
     */
    public void init(CategoryMainView mainView, Associations associations){

        legendComponent.init(mainView, associations);
    }
    /**
     * Each fill method rewrites one row of the Item column after its association changes;
     * LegendComponent maps rows 0 to 8 to X axis through link color.
     */
    public void fillXAxisItem(){
        legendComponent.fillXAxisItem();
    }
    
    public void fillYAxisItem(){
        legendComponent.fillYAxisItem();
    }

        public void fillSizeItem(){
        legendComponent.fillSizeItem();
    }

        public void fillColorItem(){
        legendComponent.fillColorItem();
    }

        public void fillStrokeSizeItem(){
        legendComponent.fillStrokeSizeItem();
    }

        public void fillStrokeColorItem(){
        legendComponent.fillStrokeColorItem();
    }

        public void fillShapeItem(){
        legendComponent.fillShapeItem();
    }

        public void fillLinkSizeItem(){
        legendComponent.fillLinkSizeItem();
    }

        public void fillLinkColorItem(){
        legendComponent.fillLinkColorItem();
    }
    /** Empty form layout; not used by the constructor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 300, Short.MAX_VALUE)
        );
    }//GEN-END:initComponents



 /**
  * init is never called here, so the table shows only its fixed Variable labels and unchecked
  * Display boxes.
  */
 public static void main(String[] args) throws Exception {
 javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        JFrame frame = new JFrame("JTaskPane / JTaskPaneGroup");
        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add("Center", new Legend2());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setLocation(200, 200);
        frame.setVisible(true);
    }

}
