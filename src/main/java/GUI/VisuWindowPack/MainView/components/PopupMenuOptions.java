/*
 * Builds a three-entry context menu for nodes in a category view: hide the node, open a table of
 * all its data, or open its curves. The actions read the inherited node field when clicked, so
 * setNode must be called before the menu is used. setNode also turns off the data and curve
 * entries for nodes that are not ElementNode. Each window opened from the menu is disposed when
 * the owning frame closes.
 */
package GUI.VisuWindowPack.MainView.components;

import ObroZo.ExceptionSending;

import Computation.AllElementData;
import Computation.AllItems;
import Computation.ElementData;

import GUI.VisuWindowPack.CommonComponents.componentsInterface.PopupInterface;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.VisuWindowPack.MainView.ElementNode;
import GUI.VisuWindowPack.TimeView.Component.ElementDataVisu;
import GUI.VisualizationFrame;
import GUI.curves.CurvesWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JMenuItem;

public class PopupMenuOptions extends PopupInterface {

    /**
     * The order of the add calls matters, because setNode switches entries on and off by index: 0
     * is Hide, 1 is Get All Data and 2 is Get All Curves.
     */
    public PopupMenuOptions(final VisualizationFrame frame, final AllItems items, final AllElementData allEltData, final CategoryView view) {
        super(frame);
        JMenuItem menuItem1 = new JMenuItem();
        menuItem1.setText("Hide");
        add(menuItem1);
        menuItem1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                try {
                    // Marks the current node hidden in its category window; any failure is shown
                    // through the shared exception display instead of being thrown.
                    view.getCategoryWindow().setHideElement(true, node);
                } catch (Exception ex) {
                    ExceptionSending.display(ex);
                }
            }
        });

         JMenuItem menuItem2 = new JMenuItem();
        menuItem2.setText("Get All Data");
        add(menuItem2);
        menuItem2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                
                // The cast relies on setNode leaving this entry enabled only for ElementNode.
                ElementData element = ((ElementNode)node).element;
                // Column names are built from the full item list, and the rows come from the
                // element's stored data.
                String[] columnNames = element.getAllData_ModelColumnNames(items.getItems());
                Object[][] data = element.getAllData_ModelData();
                // The node's id is passed to the data window together with the table model.
                final ElementDataVisu elementDataVisu = new ElementDataVisu(node.getId(), columnNames, data);
                elementDataVisu.setLocationRelativeTo(frame);
                elementDataVisu.setVisible(true);

                // Each click adds a listener to the frame, which disposes this data window when
                // the frame is disposed. Closing the data window takes that listener off again.
                final WindowAdapter frameClosed = new WindowAdapter() {

                    public void windowClosed(WindowEvent e) {
                        elementDataVisu.dispose();
                    }
                };
                frame.addWindowListener(frameClosed);
                elementDataVisu.addWindowListener(new WindowAdapter() {

                    public void windowClosed(WindowEvent e) {
                        frame.removeWindowListener(frameClosed);
                    }
                });

            }
        });

        JMenuItem menuItem3 = new JMenuItem();
        menuItem3.setText("Get All Curves");
        add(menuItem3);
        menuItem3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                 // Same pattern as Get All Data: the curves window is disposed with the frame, and
                 // the listener added per click goes when the curves window closes.
                 final CurvesWindow curvesWindow = new CurvesWindow(items,
                ((ElementNode)node).element);
                 
        curvesWindow.setLocationRelativeTo(frame);
        
        curvesWindow.setVisible(true);

        final WindowAdapter frameClosed = new WindowAdapter() {

            public void windowClosed(WindowEvent e) {
                curvesWindow.dispose();
            }
        };
        frame.addWindowListener(frameClosed);
        curvesWindow.addWindowListener(new WindowAdapter() {

            public void windowClosed(WindowEvent e) {
                frame.removeWindowListener(frameClosed);
            }
        });

                
            }
        });

    }

    /**
     * Links have neither a table of data nor curves.
     */
    @Override
    public void setNode(CategoryViewNode node) {
        // The base class stores the node first, so the actions above see it when they run.
        super.setNode(node);
        // Hide at index 0 is never touched here, so it stays enabled for every node type,
        // including links.
        getComponent(1).setEnabled(node instanceof ElementNode);
        getComponent(2).setEnabled(node instanceof ElementNode);
    }
}
