/*
 * Builds a Swing panel with a menu on the left and a nested split pane holding a main view and a
 * time-dimension view, then fills them with the data of one ViSU category. init loads fresh data
 * through DataBase_2, AllItems and AllElementData and relays their "progress" events through this
 * panel's own "progress" property. load instead takes objects that were built earlier. init always
 * ends in launch, and load does so only when its element data is non-null; launch initializes the
 * menu, views, legend and curves on the event thread. The shared Associations instance holds the
 * display settings: each update*ItemChange method stores a setting in it and then refreshes the
 * views and legend.
 */
package GUI.VisuWindowPack;

import ObroZo.ExceptionSending;
import ObroZo.Values.ItemsRawValues;
import ObroZo.Values.LinksRawValues;

import Computation.AllElementData;
import Computation.AllItems;

import DataBase.DataBase_2;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.MainTest;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.VisuWindowPack.MainView.CategoryMainView;
import GUI.VisuWindowPack.MainView.LinkNode;
import GUI.VisuWindowPack.MainView.components.Legend2;
import GUI.VisuWindowPack.MainView.components.LegendComponent;
import GUI.VisuWindowPack.Menu.Menu;
import GUI.VisuWindowPack.TimeView.CategoryTimeDimensionView;
import GUI.VisuWindowPack.TimeView.Component.ComputedCurves;
import GUI.VisuWindowPack.TimeView.ComputedCurves.ComputedCurve;
import GUI.components.Associations;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;

/**
 * Class managing the whole information for the visualization of a ViSU category.
 *
 *
 */
public class CategoryWindow extends JPanel{

    /**
     * Replaced on every reset and load; launch hands the instance current at run time to the menu
     * and the legend.
     */
    public Associations associations;
    /**
     * init moves it through 5, 40, 60 and 90, and the listeners on the data sources write into it
     * between those steps.
     */
    private int progress;
    public AllElementData allEltData;
    public AllItems allItems;

    /**
     * Outer split: menu on the left, jSplitPane1 on the right.
     */
    private JSplitPane GeneralSplitPane;
    private CategoryMainView categoryMainView;
    private CategoryTimeDimensionView categoryTimeDimensionView; //for the internal region of the time dimension...
    private ComputedCurves computedCurves1;
    /**
     * Inner split: main view on the left, time view on the right.
     */
    private JSplitPane jSplitPane1;
    private Legend2 legend21;
    private Menu menu1;

    /**
     * Construct an empty category window
     */
    public CategoryWindow() {
        reset();
    }

    /**
     * Discards the loaded data and the settings, removes every child and rebuilds all components
     * from scratch, so any view previously returned by a getter is no longer shown. The views get
     * their back-reference only after initComponents, because initComponents creates new
     * instances.
     */
    public void reset() {
        allEltData=null;
        allItems=null;
        removeAll();
        initComponents();
        categoryMainView.setCategoryWindow(this);
        categoryTimeDimensionView.setCategoryWindow(this);
        associations= new Associations();
        progress=0;
        // The proportional form of setDividerLocation has no effect while the pane is not yet
        // displayed, which is why init and load set it again.
        jSplitPane1.setDividerLocation(0.5);
    }

    public void setProgress(int progress) {
        int old=this.progress;
        this.progress=progress;
        // PropertyChangeSupport fires nothing when the old and new values are equal, so setting
        // the same number twice notifies listeners only once.
        firePropertyChange("progress", old, progress);
    }

    /**
     * Runs the loading on the calling thread, and only launch moves work to the event thread. If a
     * step throws, the exception propagates and allItems or allEltData may stay partly
     * initialized.
     */
    public void init(VisuCategory category) throws Exception {
        this.jSplitPane1.setDividerLocation(0.5);

        // retrieve the data from the database
        DataBase_2 dataBase=new DataBase_2();
        dataBase.addPropertyChangeListener("progress",
                new PropertyChangeListener() {
                    @Override
                    public void propertyChange(PropertyChangeEvent evt) {
                        CategoryWindow.this.setProgress((Integer)evt.getNewValue());
                    }
                });
        // The relay listener is registered before allEltData.init runs, so the progress it reports
        // during loading reaches this panel.
        this.allEltData = new AllElementData();
        allEltData.addPropertyChangeListener("progress",
                new PropertyChangeListener() {
                    @Override
                    public void propertyChange(PropertyChangeEvent evt) {
                        CategoryWindow.this.setProgress((Integer)evt.getNewValue());
                    }
                });

        this.allItems= new AllItems(category);
        // These fixed values are interleaved with the relayed ones, so listeners may see a
        // sequence that does not only increase, for example a relayed 50 followed by the fixed 40.
        setProgress(5);
        dataBase.init(category, allItems);
        setProgress(40);
        allItems.setItemsRange(dataBase);
        // Receives allItems only after setItemsRange has been applied to it from the database.
        this.associations.init(allItems);
        setProgress(60);
        this.allEltData.init(allItems,dataBase);
        setProgress(90);
        launch(allEltData);
    }

    /**
     * Reuses already built objects without touching the database. The given associations must be
     * non-null because it is dereferenced at once. A null allEltData leaves the views
     * uninitialized.
     */
    public void load(AllElementData allEltData, AllItems allItems, Associations associations) throws Exception {
        this.allEltData=allEltData;
        this.allItems=allItems;
        this.associations=associations;

        associations.setMainPanelSize(this.categoryMainView.getElementsLayerSize());
        associations.setTimePanelSize(this.categoryTimeDimensionView.getElementsLayerSize());

        if (allEltData != null) {
            this.jSplitPane1.setDividerLocation(0.5);
            launch(this.allEltData);
        }
    }

    /**
     * Schedules initialization on the event thread and returns immediately, so failures inside the
     * runnable never reach this method's throws clause; they are shown through
     * ExceptionSending.display. Only allEltData is captured. allItems, associations and the
     * components are read when run executes, so a reset in between makes it use the new components
     * and a null allItems.
     */
    public void launch(final AllElementData allEltData) throws Exception {
        SwingUtilities.invokeLater(new Runnable() {

           public void run() {
                try {
                    // Axes are resized before anything is initialized. The legend is initialized
                    // after the main view, and the curves are bound to the time view last.
                    categoryMainView.updateAxeSize();
                    categoryTimeDimensionView.updateAxeSize();

                    menu1.init(CategoryWindow.this, allItems, associations);
                    categoryMainView.init(allEltData);
                    legend21.init(CategoryWindow.this.categoryMainView, associations);

                    categoryTimeDimensionView.init(allEltData);
                    computedCurves1.setCategoryTimeDimensionView(categoryTimeDimensionView);
                } catch (Exception ex) {
                    ExceptionSending.display(ex, "Error");
                }
            }
        });
    }

    /**
     * The main view transition runs over transitionDuration, while the time view moves its playing
     * line to time. updateTimeSliderChange passes 0 for an immediate jump.
     */
    public void updateViews(double time, int transitionDuration) throws Exception {
        categoryMainView.update(transitionDuration);
        categoryTimeDimensionView.updatePlayingLine(time, transitionDuration);
    }

    public void updateAccuracySliderChange() throws Exception {
        categoryTimeDimensionView.updateInstant();
    }


    public void displayAllElements() throws Exception{
        categoryMainView.displayAllElements();
        categoryTimeDimensionView.displayAllElements();
    }

    /**
     * Stores the x-axis item, then refreshes the main view axis and the legend entry; the time
     * view is not touched.
     */
    public void updateXAxisMainPanelItemChange(ItemDescr item)throws Exception{
        this.associations.setXAxis(item);
        categoryMainView.updateXAxisItemChange();
        legend21.fillXAxisItem();
    }
    public void updateYAxisMainPanelItemChange(ItemDescr item)throws Exception{
        this.associations.setYAxisMainPanel(item);
        categoryMainView.updateYAxisItemChange();
        legend21.fillYAxisItem();
    }
    public void updateYAxisTimePanelItemChange(ItemDescr item)throws Exception{
        this.associations.setYAxisTimePanel(item);
        categoryTimeDimensionView.updateYAxisItemChange();
    }
    /**
     * One item drives both size dimensions.
     */
    public void updateSizeXItemChange(ItemDescr item)throws Exception{
        this.associations.setSizeX(item);
        this.associations.setSizeY(item);
        categoryMainView.updateAnimatedElements();
        legend21.fillSizeItem();
    }
    public void updateColorItemChange(ItemDescr item)throws Exception{
        this.associations.setColor(item);
        this.categoryMainView.updateAnimatedElements();
        legend21.fillColorItem();
    }
    /**
     * Both the stroke size and the stroke color legend entries are refilled because the toggle
     * affects both.
     */
    public void setStroke(boolean stroke)throws Exception{
        this.associations.setStrokeEnabled(stroke);
        this.categoryMainView.updateAnimatedElements();
        legend21.fillStrokeSizeItem();
        legend21.fillStrokeColorItem();
    }
    public void updateStrokeSizeItemChange(ItemDescr item)throws Exception{
        this.associations.setStrokeSize(item);
        categoryMainView.updateAnimatedElements();
        legend21.fillStrokeSizeItem();
    }
    public void updateStrokeColorItemChange(ItemDescr item)throws Exception{
        this.associations.setStrokeColor(item);
        categoryMainView.updateAnimatedElements();
        legend21.fillStrokeColorItem();
    }
    public void updateShapeItemChange(ItemDescr item)throws Exception{
        this.associations.setShape(item);
        categoryMainView.updateAnimatedElements();
        legend21.fillShapeItem();
    }
    /**
     * Link settings refresh only the animated links, not the elements.
     */
    public void updateLinkSizeItemChange(ItemDescr item)throws Exception{
        this.associations.setLinkSize(item);
        categoryMainView.updateAnimatedLinks();
        legend21.fillLinkSizeItem();
    }
    public void updateLinkColorItemChange(ItemDescr item)throws Exception{
        this.associations.setLinkColor(item);
        categoryMainView.updateAnimatedLinks();
        legend21.fillLinkColorItem();
    }

    /**
     * Element ranges affect both views, while link ranges only affect the main view, where links
     * exist.
     */
    public void updateDisplayedRangeElements() throws Exception{
        this.categoryMainView.updateInstantElements();
        this.categoryTimeDimensionView.updateInstant();
    }

    public void updateDisplayedRangeLinks() throws Exception{
        this.categoryMainView.updateInstantLinks();
    }

    public void updateInstantElements() throws Exception{
        this.categoryMainView.updateInstantElements();
    }

    public void updateInstantLinks() throws Exception{
        this.categoryMainView.updateInstantLinks();
    }

    public void updateTimeSliderChange() throws Exception{
        // The playing panel is updated first, so getTime returns the slider's new time, which is
        // applied with no transition.
        this.menu1.updatePlayingPanel();
        updateViews(this.menu1.getPlayingMenuPanel().getTime(),0);
    }

    /**
     * Only the instant element display is refreshed after the separate shape value changes.
     */
    public void updateShapeSliderChange(double val) throws Exception{
        this.associations.setSeparateShapeValue(val);
        updateInstantElements();
    }

    /**
     * Writes the user factor into the size scale held by associations, then redraws the main
     * view's instant state.
     */
    public void updateFromSizeScale(double sizeXScale,double sizeYScale) throws Exception{
        this.associations.getSize().getScale().setUserScaleFactor(sizeXScale);
        this.categoryMainView.updateInstant();
    }

    public void selectElement(CategoryViewNode node){        
        // Exceptions from the legend or the main view are discarded, so the time view below is
        // still told about the selection.
        try{
            this.getLegendComponent().setValues( categoryMainView.getValuesOfElement(node));
            this.categoryMainView.selectElement(node);
        }catch(Exception ex){}
        this.categoryTimeDimensionView.selectElement(node);
    }

    /**
     * Links live only in the main view, so the time view is not involved, and exceptions propagate
     * to the caller.
     */
    public void selectLink(LinkNode node)throws Exception{
        this.getLegendComponent().setValues(this.categoryMainView.getValuesOfLink(node));
        this.categoryMainView.selectElement(node);
    }

    public void unselectElement(CategoryViewNode node){
        try{
            // The cast picks the ItemsRawValues overload of setValues, because a bare null would
            // match both overloads.
            this.getLegendComponent().setValues((ItemsRawValues)null);
            this.categoryMainView.unselectElement(node);
        }catch(Exception ex){}
        this.categoryTimeDimensionView.unselectElement(node);
    }

    public void unselectLink(LinkNode node){
        this.getLegendComponent().setValues((LinksRawValues)null);
        this.categoryMainView.unselectElement(node);
    }

    /**
     * A computed curve exists only in the time view, and a link only in the main view.
     */
    public void setHideElement(boolean enableHide, CategoryViewNode node){
        // For example, a LinkNode goes only to the main view, a ComputedCurve only to the time
        // view, and any other node to both.
        if (!(node instanceof ComputedCurve))
            this.categoryMainView.setHideElement(enableHide,node);
        if (!(node instanceof LinkNode))
            this.categoryTimeDimensionView.setHideElement(enableHide, node);
    }

    /**
     * Creates new component instances on every call and wires the tree: GeneralSplitPane holds the
     * menu and jSplitPane1, and jSplitPane1 holds the main view and the time view. The legend and
     * the computed curves are laid out inside those views.
     */
    private void initComponents() {

        GeneralSplitPane = new JSplitPane();
        jSplitPane1 = new JSplitPane();
        categoryTimeDimensionView = new CategoryTimeDimensionView();
        computedCurves1 = new ComputedCurves();
        categoryMainView = new CategoryMainView();
        legend21 = new Legend2();
        menu1 = new Menu();

        GeneralSplitPane.setMinimumSize(new java.awt.Dimension(200, 24));
        GeneralSplitPane.setOneTouchExpandable(true);
        GeneralSplitPane.setPreferredSize(new java.awt.Dimension(1462, 500));

        // Extra width is shared equally between the two views when the pane is resized.
        jSplitPane1.setResizeWeight(0.5);
        jSplitPane1.setOneTouchExpandable(true);
        jSplitPane1.setPreferredSize(new java.awt.Dimension(1200, 10));

        org.jdesktop.layout.GroupLayout categoryTimeDimensionViewLayout = new GroupLayout(categoryTimeDimensionView);
        categoryTimeDimensionView.setLayout(categoryTimeDimensionViewLayout);
        categoryTimeDimensionViewLayout.setHorizontalGroup(
            categoryTimeDimensionViewLayout.createParallelGroup(GroupLayout.LEADING)
            .add(computedCurves1, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
        );
        // Keeps the curves panel at its preferred height at the top, followed by a growable gap
        // with a preferred size of 650 that fills the rest of the time view.
        categoryTimeDimensionViewLayout.setVerticalGroup(
            categoryTimeDimensionViewLayout.createParallelGroup(GroupLayout.LEADING)
            .add(categoryTimeDimensionViewLayout.createSequentialGroup()
                .add(computedCurves1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(650, Short.MAX_VALUE))
        );

        jSplitPane1.setRightComponent(categoryTimeDimensionView);

        org.jdesktop.layout.GroupLayout categoryMainViewLayout = new org.jdesktop.layout.GroupLayout(categoryMainView);
        categoryMainView.setLayout(categoryMainViewLayout);
        categoryMainViewLayout.setHorizontalGroup(
            categoryMainViewLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(legend21, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
        );
        // Pins the legend to the top of the main view with a growable gap below it, at a preferred
        // size of 556.
        categoryMainViewLayout.setVerticalGroup(
            categoryMainViewLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(categoryMainViewLayout.createSequentialGroup()
                .add(legend21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(556, Short.MAX_VALUE))
        );

        jSplitPane1.setLeftComponent(categoryMainView);

        GeneralSplitPane.setRightComponent(jSplitPane1);
        jSplitPane1.getAccessibleContext().setAccessibleParent(this);
        jSplitPane1.setDividerLocation(0.5);

        // Keeps the menu at least 220 pixels wide when the outer divider is dragged.
        menu1.setMinimumSize(new java.awt.Dimension(220, 22));
        menu1.setPreferredSize(new java.awt.Dimension(220, 619));
        GeneralSplitPane.setLeftComponent(menu1);

        // The outer split pane fills the whole panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GeneralSplitPane, GroupLayout.DEFAULT_SIZE, 1369, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GeneralSplitPane, GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE)
        );
    }


    /**
     * Returns the legend's own field directly; after a reset it belongs to the new legend.
     */
    public LegendComponent getLegendComponent() {
        return this.legend21.legendComponent;
    }

    public CategoryMainView getCategoryMainView() {
        return categoryMainView;
    }

    public CategoryTimeDimensionView getCategoryTimeDimensionView() {
        return categoryTimeDimensionView;
    }

    public Menu getMenu() {
        return menu1;
    }

    public Associations getAssociations() {
        return associations;
    }

    /**
     * Standalone entry that hands an empty window to MainTest.run and logs any failure at SEVERE.
     */
    public static void main(String[] args) {
        try {
            CategoryWindow c= new CategoryWindow();
            MainTest.run(c);
        } catch (Exception ex) {
            Logger.getLogger(CategoryWindow.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    


}
