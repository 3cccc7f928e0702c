/*
 * Piccolo canvas that draws one category's element nodes against two axes, with y flipped so
 * values grow upward. The constructor swaps the default layer for the subclass's node layer,
 * placed under an upper information layer. It also hangs the axes on the camera and replaces
 * Piccolo's pan and zoom handlers with wheel, drag and popup listeners. A resize puts the origin
 * 50 pixels from the bottom-left, resizes the axes and redraws; any change of the node layer's
 * transform rescales the axis dashes. setCategoryWindow must be called before init, which reads
 * the items through that window.
 */
package GUI.VisuWindowPack.CommonComponents.interfaces;

import Computation.AllElementData;
import Computation.AllItems;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.VisuWindowPack.CategoryWindow;
import GUI.VisuWindowPack.CommonComponents.componentsInterface.PopupInterface;
import GUI.VisuWindowPack.CommonComponents.listeners.LayerDraggedAdapter;
import GUI.VisuWindowPack.CommonComponents.listeners.MousePopupListener;
import GUI.VisuWindowPack.CommonComponents.listeners.NodeComponentAdapter;
import GUI.VisuWindowPack.CommonComponents.listeners.WheelZoomDevice;
import GUI.VisualizationFrame;
import GUI.components.Associations;
import GUI.components.AxeNode;
import GUI.components.VisualAttribute;

import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.util.PAffineTransform;
import edu.umd.cs.piccolo.util.PDimension;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JSplitPane;

/**
 *
 * This class is the graphical representation of one model:  from an attribute item,
 * to another...
 *
 */
public abstract class CategoryView extends PCanvas {

    /**
     * Read by getAllItems and getAssociations; getCategoryWindow ignores it and walks the Swing
     * parents instead.
     */
    private CategoryWindow categoryWindow;
    /**
     * axes of this view
     */
    protected AxeNode axes;
    protected PLayer backgroundLayer = new PLayer();
    /**
     * all interface components are in this pLayer
     */
    protected CategoryViewAllNodes allEltsNode = getNewNodesLayer();
    protected PLayer upperLayer = new PLayer();
    /**
     * showPopup dereferences it, so it must be assigned before the first popup is shown.
     */
    protected PopupInterface popup;

    /**
     * Field initializers run before this body, so getNewNodesLayer is called before any subclass
     * constructor and cannot rely on subclass fields.
     */
    public CategoryView(String xAxisLabel) {

        // the default layer is replaced by allEltsNode and upperLayer
        this.getCamera().removeLayer(this.getLayer());

        getRoot().addChild(this.allEltsNode); // camera --> allNodes
        getCamera().addLayer(0, allEltsNode);

        // root --> upperLayer
        getRoot().addChild(upperLayer);
        getCamera().addLayer(1, upperLayer);

        // reverse y axis
        PAffineTransform reverseYAxis = new PAffineTransform();
        reverseYAxis.scale(1, -1);
        getCamera().setTransform(reverseYAxis);

        // As a camera child the axes are not moved by the node layer's zoom and drag, which change
        // only that layer's transform.
        axes = new AxeNode(allEltsNode, xAxisLabel);
        // inserer les axes au-dessus des éléments liés !
        getCamera().addChild(axes);

        // remove pan and zoom event handlers
        setPanEventHandler(null);
        setZoomEventHandler(null);
        addInputEventListener(new WheelZoomDevice(getCamera(), this.allEltsNode));

        addComponentListener(new NodeComponentAdapter());

        addInputEventListener(new MousePopupListener());

        addInputEventListener(new LayerDraggedAdapter(allEltsNode));

        // Keeps the axis dash marks in step with every zoom or drag of the node layer.
        this.allEltsNode.addPropertyChangeListener("transform", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                axes.DashesScaleConfiguration(allEltsNode, getXAxis(), getYAxis());
            }
        });

        addComponentListener(new ComponentAdapter() {

            public void componentResized(ComponentEvent e) {
                try {
                    PAffineTransform transform = getCamera().getTransform();
                    int distance = 50;
                    // For a 600-pixel-high canvas the offset is (50, 550), which with the flipped
                    // y puts the origin 50 pixels in from the left and bottom, matching the margin
                    // in getAxeSize.
                    transform.setOffset(distance, getHeight() - distance);
                    getCamera().setTransform(transform);
                    updateAxeSize();
                    updateInstant();
                } catch (Exception ex) {
                    // Failures are only logged, so the resize event never propagates an exception.
                    Logger.getLogger(CategoryView.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        });

    }

    public void setCategoryWindow(CategoryWindow categoryWindow) {
        this.categoryWindow = categoryWindow;
    }

    public void updateAxeSize() throws Exception {
        axes.update(getAxeSize(), allEltsNode, getXAxis(), getYAxis());
    }

    /**
     * Nodes are built before the axes are fitted to them; the enclosing frame must be a
     * VisualizationFrame or the cast fails.
     */
    public void init(AllElementData allEltData) throws Exception {
        allEltsNode.init(allEltData);//initializes the allElementData...
        axes.update(allEltsNode, getXAxis(), getYAxis());
        initPopup((VisualizationFrame) JOptionPane.getFrameForComponent(this), this, allEltData, getAllItems());
    }

    /**
     * retourne la taille des deux axes (allAttrsGroup carré)
     */
    public Dimension getAxeSize() {
        // For an 800 x 600 canvas, size is 600 and each axis is 600 - 100 = 500 pixels; a short
        // side under 100 pixels gives a negative size.
        int size = Math.min(getWidth(), getHeight());
        int dist = 50;
        return new Dimension(size - 2 * dist, size - 2 * dist);
    }

    public PDimension getElementsLayerSize() {
        Dimension axeSize = getAxeSize();
        // Nine tenths of each axis: 450 x 450 for 500-pixel axes.
        double dx = axeSize.getWidth() * 9 / 10;
        double dy = axeSize.getHeight() * 9 / 10;
        return new PDimension(dx, dy);
    }

    /**
     *
     * @return the CategoryWindow that contains this
     */
    public CategoryWindow getCategoryWindow() {
        // Works only when this view sits directly in a JSplitPane whose accessible parent is the
        // CategoryWindow; otherwise a cast fails.
        return (CategoryWindow) (getJSplitPane().getAccessibleContext().getAccessibleParent());
    }

    public JSplitPane getJSplitPane() {
        return (JSplitPane) getParent();
    }

    public void update(int time) throws Exception {
        allEltsNode.update(time);
    }

    public void updateInstant() throws Exception {
        allEltsNode.updateInstant();
    }

    public void updateAnimated() throws Exception {
        allEltsNode.updateAnimated();
    }

    /**
     * Both axis-change methods run the same animated node update and differ only in which axis
     * receives its new item.
     */
    public void updateXAxisItemChange() throws Exception {
        allEltsNode.updateAxisItemChange();
        axes.setXItem(allEltsNode, getXAxis());
    }

    public void updateYAxisItemChange() throws Exception {
        allEltsNode.updateAxisItemChange();
        axes.setYItem(allEltsNode, getYAxis());
    }

    public AllItems getAllItems() {
        return categoryWindow.allItems;
    }

    public Associations getAssociations() {
        return categoryWindow.associations;
    }

    public CategoryViewAllNodes getAllEltsNode() {
        return allEltsNode;
    }

    public double getCurrentTimeStep() {
        // Reads the playing menu's time, so it needs the view placed inside its CategoryWindow.
        return this.getCategoryWindow().getMenu().getPlayingMenuPanel().getTime();
    }

    public void selectElement(CategoryViewNode elementNode) {
        this.getAllEltsNode().selectElement(elementNode);
    }

    public void unselectElement(CategoryViewNode elementNode) {
        this.getAllEltsNode().unselectElement(elementNode);
    }

    public void setHideElement(boolean hide, CategoryViewNode elementNode) {
        this.getAllEltsNode().setHideElement(hide, elementNode);
    }

    /**
     *
     * @return X item of the CategoryView
     */
    public abstract <T> ItemDescr<T> getXAxisItem();

    /**
     *
     * @return Y item of the CategoryView
     */
    public abstract <T> ItemDescr<T> getYAxisItem();

    /**
     *
     * @return X axis of the CategoryView
     */
    public abstract VisualAttribute getXAxis();

    /**
     *
     * @return Y axis of the CategoryView
     */
    public abstract VisualAttribute getYAxis();

    protected abstract CategoryViewAllNodes getNewNodesLayer();

    public abstract void initPopup(VisualizationFrame frame, CategoryView categoryView, AllElementData allElementData, AllItems allItems);

    public void setDisplayValues(boolean[] displaySelection) throws Exception {
        allEltsNode.setDisplayValues(displaySelection);
    }

    /**
     *
     * @return the upperLayer (used for visualization informations)
     */
    public PLayer getUpperLayer() {
        return upperLayer;
    }

    public void showPopup(CategoryViewNode node, Point2D eventPosition) {
        popup.setNode(node);
        // Coordinates are truncated to whole pixels in this canvas's space, and the node is set
        // first so the popup knows its target when it opens.
        popup.show(this, (int) eventPosition.getX(), (int) eventPosition.getY());
    }
}
