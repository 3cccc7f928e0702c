/*
 * Builds and drives the left-hand outlook bar of association tabs: X axis, Y axis, size, color,
 * stroke (size and color in a nested bar), shape, time and links. The constructor creates every
 * panel and tab once. Then init must be called, and may be called again, to bind each panel to one
 * attribute of the given Associations and to the item lists of AllItems. Around that binding, the
 * combo box and slider listeners of all panels are detached and reattached, so filling the widgets
 * does not report changes to the window. init also sets the Stroke tab checkbox and whether the
 * Links tab is enabled.
 */
package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import ObroZo.ExceptionSending;

import Computation.AllItems;

import GUI.VisuWindowPack.CategoryWindow;
import GUI.components.Associations;

import com.l2fprod.common.swing.plaf.custom.JOutlookBar;
import com.l2fprod.common.swing.plaf.custom.CustomSubOutlookBarUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

public class AssociationTabbbedPane extends JPanel {
    
    /**
     * Window that the panels report to. GenericPanel.getCategoryWindow reads it through this
     * field, so it is null until init has run.
     */
    public CategoryWindow parent;
    
    JTabbedPane outlook;
    XAxisPanel xAxisPanel;
    YAxisPanel yAxisPanel;
    SizePanel sizePanel;
    ColorPanel colorPanel;
    StrokeSizePanel strokeSizePanel;
    StrokeColorPanel strokeColorPanel;
    ShapePanel shapePanel;
    TimePanel timePanel;
    LinksSizePanel linksSizePanel;
    LinksColorPanel linksColorPanel;    
    /**
     * Listener on the Stroke tab checkbox from the last init call. It is kept so the next init can
     * detach it before adding its replacement; it is null on the first call.
     */
    PropertyChangeListener strokeListener;
    
    
    /** Creates new form AssociationTabbbedPane */
    public AssociationTabbbedPane() {
        
        setLayout(new BorderLayout());  
        
        outlook = makeOutlookPanel(JTabbedPane.LEFT);

        add("Center", outlook);
        
    }
    
    public void init(CategoryWindow parent, AllItems items, Associations associations) throws Exception {
        
        // Detached first so the selections and slider values set by the panel inits below do not
        // fire actionPerformed or stateChanged and push half-built changes to the window.
        removeListeners();
        
        this.parent = parent;  
        
        // The axis, size, color, stroke and shape panels all get the element item list; only the
        // two links panels use the link item list, and the time panel gets none.
        xAxisPanel.init(this, associations.getXAxis(), items.getItemsChoice());
        yAxisPanel.init(this, associations.getYAxisMainPanel(), items.getItemsChoice());
        sizePanel.init(this, associations.getSize(), items.getItemsChoice());
        colorPanel.init(this, associations.getColor(), items.getItemsChoice());

        //La gestion des strokes
        outlook.getTabComponentAt(4).setEnabled(false);
        // Tab 4 holds the checkbox added by addCheckBoxAt(4). Its "enabled" state drives stroke
        // drawing. The reset to disabled happens before this listener is attached, so the reset
        // does not call setStroke through it; only the listener of an earlier init call, replaced
        // here, sees it.
        outlook.getTabComponentAt(4).removePropertyChangeListener("enabled", strokeListener);
        strokeListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                try {
                    // The new value of the enabled property is the checkbox state. Here parent is
                    // the window passed to this init call, so each listener targets the window it
                    // was created for.
                    boolean stroke = (Boolean)evt.getNewValue();
                    parent.setStroke(stroke);
                } catch (Exception ex) {
                    // A listener callback cannot throw checked exceptions, so failures are shown
                    // through ExceptionSending instead.
                    ExceptionSending.display(ex);
                }
            }
        };
        outlook.getTabComponentAt(4).addPropertyChangeListener("enabled", strokeListener);
               
        strokeSizePanel.init(this, associations.getStrokeSize(), items.getItemsChoice());
        strokeColorPanel.init(this, associations.getStrokeColor(), items.getItemsChoice());
        shapePanel.init(this, associations.getShape(), items.getItemsChoice());
        timePanel.init(this, associations.getTime());
        
        
        // Tab 7 is Links. Without linked items, the two links panels are left unbound by this call
        // and their tab is disabled.
        if(items.hasLinkedItems()){
            outlook.getTabComponentAt(7).setEnabled(true);
            linksSizePanel.init(this, associations.getLinkSize(), items.getLinkItemsChoice());
            linksColorPanel.init(this, associations.getLinkColor(), items.getLinkItemsChoice());
        }
        else
            outlook.getTabComponentAt(7).setEnabled(false);
                
        // Reattached last, once every panel shows its attribute, so from here on only user edits
        // reach the window.
        restablishListeners();
    } 
    
    /**
     * Covers every panel, including both links panels, whether or not the Links tab is enabled.
     * The time panel has only a slider call and the shape panel only a combo box call.
     */
    public void removeListeners(){
        xAxisPanel.removeJComboBoxActionListener();
        xAxisPanel.removeMThumbSliderStateChanged();
        yAxisPanel.removeJComboBoxActionListener();
        yAxisPanel.removeMThumbSliderStateChanged();
        sizePanel.removeJComboBoxActionListener();
        sizePanel.removeMThumbSliderStateChanged();
        colorPanel.removeJComboBoxActionListener();
        colorPanel.removeMThumbSliderStateChanged();
        strokeSizePanel.removeJComboBoxActionListener();
        strokeSizePanel.removeMThumbSliderStateChanged();
        strokeColorPanel.removeJComboBoxActionListener();
        strokeColorPanel.removeMThumbSliderStateChanged();
        shapePanel.removeJComboBoxActionListener();
        timePanel.removeMThumbSliderStateChanged();        
        linksSizePanel.removeJComboBoxActionListener();
        linksSizePanel.removeMThumbSliderStateChanged();
        linksColorPanel.removeJComboBoxActionListener();
        linksColorPanel.removeMThumbSliderStateChanged();
    }
    
    /**
     * Must mirror removeListeners call for call; a panel left out here would stop reporting edits
     * after the first init.
     */
    public void restablishListeners(){
        xAxisPanel.addJComboBoxActionListener();
        xAxisPanel.addMThumbSliderStateChanged();
        yAxisPanel.addJComboBoxActionListener();
        yAxisPanel.addMThumbSliderStateChanged();
        sizePanel.addJComboBoxActionListener();
        sizePanel.addMThumbSliderStateChanged();
        colorPanel.addJComboBoxActionListener();
        colorPanel.addMThumbSliderStateChanged();
        strokeSizePanel.addJComboBoxActionListener();
        strokeSizePanel.addMThumbSliderStateChanged();
        strokeColorPanel.addJComboBoxActionListener();
        strokeColorPanel.addMThumbSliderStateChanged();
        shapePanel.addJComboBoxActionListener();
        timePanel.addMThumbSliderStateChanged();        
        linksSizePanel.addJComboBoxActionListener();
        linksSizePanel.addMThumbSliderStateChanged();
        linksColorPanel.addJComboBoxActionListener();
        linksColorPanel.addMThumbSliderStateChanged();
    }

    /**
     * Creates all panels and returns the filled bar. The tab order fixes the indices that init
     * relies on: 0 X Axis, 1 Y Axis, 2 Size, 3 Color, 4 Stroke, 5 Shape, 6 Time, 7 Links.
     */
    JTabbedPane makeOutlookPanel(int alignment) {
        
        JOutlookBar outlookBar = new JOutlookBar();
        
        xAxisPanel = new XAxisPanel();
        yAxisPanel = new YAxisPanel();
        sizePanel = new SizePanel();
        colorPanel = new ColorPanel();
        
        strokeSizePanel = new StrokeSizePanel();
        strokeColorPanel = new StrokeColorPanel();
        //On redimensionne le panel de gauche par rapport à celui de droite
        strokeSizePanel.setSize(strokeColorPanel.getSize());
        // Stroke size and stroke color share one tab through a nested outlook bar with its own
        // custom UI.
        JTabbedPane strokePane = new JOutlookBar();
        strokePane.setPreferredSize(strokeColorPanel.getPreferredSize());
        strokePane.setUI(new CustomSubOutlookBarUI()); // Custom UI
        strokePane.add("Size", strokeSizePanel);
        strokePane.add("Color", strokeColorPanel);
        
        shapePanel = new ShapePanel();
        timePanel = new TimePanel();
        
        linksSizePanel = new LinksSizePanel();
        linksColorPanel = new LinksColorPanel();
        //On redimensionne le panel de gauche par rapport à celui de droite
        linksSizePanel.setSize(linksColorPanel.getSize());
        // Links size and links color are nested the same way. This preferred size is taken from
        // the stroke color panel and is replaced further down.
        JTabbedPane linksPane = new JOutlookBar();
        linksPane.setPreferredSize(strokeColorPanel.getPreferredSize());
        linksPane.setUI(new CustomSubOutlookBarUI()); // Custom UI
        linksPane.add("Size", linksSizePanel);
        linksPane.add("Color", linksColorPanel);
        
        
        outlookBar.setTabPlacement(JTabbedPane.LEFT);

        addTab(outlookBar, "X Axis", xAxisPanel);
        addTab(outlookBar, "Y Axis", yAxisPanel);
        addTab(outlookBar, "Size", sizePanel);
        addTab(outlookBar, "Color", colorPanel);
        addTab(outlookBar, "Stroke", strokePane);   
        // The checkbox is added right after the Stroke tab so that it sits at index 4. It starts
        // unchecked.
        outlookBar.addCheckBoxAt(4);
        outlookBar.getTabComponentAt(4).setEnabled(false);
        addTab(outlookBar, "Shape", shapePanel);
        addTab(outlookBar, "Time", timePanel);
        addTab(outlookBar, "Links", linksPane); 
        
        // Every page gets the height of the tallest one so that all pages report one height. For
        // example, page heights of 71, 120 and 95 all become 120.
        int maxHeight = 0;
        maxHeight = Math.max(maxHeight, xAxisPanel.getPreferredSize().height);
        maxHeight = Math.max(maxHeight, yAxisPanel.getPreferredSize().height);
        maxHeight = Math.max(maxHeight, sizePanel.getPreferredSize().height);
        maxHeight = Math.max(maxHeight, colorPanel.getPreferredSize().height);
        maxHeight = Math.max(maxHeight, strokePane.getPreferredSize().height);
        maxHeight = Math.max(maxHeight, shapePanel.getPreferredSize().height);
        maxHeight = Math.max(maxHeight, timePanel.getPreferredSize().height);
        maxHeight = Math.max(maxHeight, linksPane.getPreferredSize().height);
                
        // One Dimension object with width 0 is shared by all eight pages.
        Dimension d = new Dimension(0, maxHeight);
        xAxisPanel.setPreferredSize(d);
        yAxisPanel.setPreferredSize(d);
        sizePanel.setPreferredSize(d);
        colorPanel.setPreferredSize(d);
        strokePane.setPreferredSize(d);
        shapePanel.setPreferredSize(d);
        timePanel.setPreferredSize(d);
        linksPane.setPreferredSize(d);

        return outlookBar;
    }

    /**
     * Wraps the page in the bar's scroll pane and adds it untitled, then looks up its index to set
     * the title and a tooltip. For example, "Size" gets the tooltip "Size Tooltip".
     */
    void addTab(JOutlookBar tabs, String title, Component panel) {
        JScrollPane scroll = tabs.makeScrollPane(panel);
        tabs.addTab("", scroll);
        int index = tabs.indexOfComponent(scroll);
        tabs.setTitleAt(index, title);
        tabs.setToolTipTextAt(index, title + " Tooltip");
    }
    
    public SizePanel getSizePanel(){
        return this.sizePanel;
    }
    
    public ShapePanel getShapePanel(){
        return this.shapePanel;
    }

    /**
     * Standalone preview of the bar under the system look and feel. init is never called, so the
     * panels show no items and report to no window.
     */
    public static void main(String[] args) throws Exception {

        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        JFrame frame = new JFrame("JOutlookBar");
        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add("Center", new AssociationTabbbedPane());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setLocation(100, 100);
        frame.setVisible(true);
    }
    
   
}
