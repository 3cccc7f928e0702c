/*
 * Exercises the Visualization tab's category window end to end. The launch step builds a
 * VisuCategory from two CSV resources, maps element and link variables to visual attributes, shows
 * a VisualizationFrame and runs the window's init off the event thread. Each test then drives the
 * main view, time view, legend and menu through the event thread, and checks node positions,
 * paints, visibility and point counts. All tests share the static frame and window, so restore
 * puts the shared state back after each test, and tests that change items, toggles or transforms
 * undo that in finally blocks. The helpers find nodes by element id, imitate user input, and wait
 * out animations.
 */
package GUI.VisuWindowPack;

import static org.junit.Assert.*;

import ObroZo.InfoNode;
import ObroZo.LinkElements;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.ItemType.ItemDescr;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import GUI.VisualizationFrame;
import GUI.components.AxeNode;
import GUI.components.InfiniteTask;
import GUI.components.SingleAxeNode;
import GUI.curves.components.CurveColorChooser;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.MainView.*;
import GUI.VisuWindowPack.Menu.*;
import GUI.VisuWindowPack.Menu.AssociationPanelPack.ColorPanel;
import GUI.VisuWindowPack.Menu.components.tame.slider.MThumbSlider;
import GUI.VisuWindowPack.TimeView.LineNode;
import GUI.VisuWindowPack.TimeView.Component.PlayingLine;
import GUI.VisuWindowPack.TimeView.ComputedCurves.ComputedCurve;

import edu.umd.cs.piccolo.PNode;

import java.awt.*;
import java.awt.event.*;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.*;

import org.junit.*;

/**
 * The Visualization tab's views as Start Visualization builds them from two CSV files: three
 * elements over five time steps, three links. Needs a display (the views live in a
 * VisualizationFrame).
 */
public class CategoryWindowViewsTest {

    /**
     * Shared by every test; both are set once in launch, on the event thread.
     */
    static VisualizationFrame frame;
    static CategoryWindow window;

    /**
     * Unlike Runnable, this lets the lambdas given to onEdt throw checked exceptions.
     */
    interface Action {
        void run() throws Exception;
    }

    @BeforeClass
    public static void launch() throws Exception {
        // getResource resolves the file names against this class's package, so both CSV files must
        // sit beside the test class.
        VisuCategory category = new VisuCategory();
        for (String file : new String[] {"elements.csv", "links.csv"})
            category.addDatabaseCategory(new File(CategoryWindowViewsTest.class.getResource(file).toURI()));
        // The index follows the order of addDatabaseCategory: 0 is the elements file and 1 is the
        // links file.
        DatabaseCategory elements = category.getDataBaseCategory(0), links = category.getDataBaseCategory(1);
        // Entry i goes to element variable i, so the array's order must match the columns of
        // elements.csv.
        String[] attributes = {"Time Item", "Id Item", "X Axis", "Y Axis", "Size", "Color", "Other", "Other"};
        for (int i = 0; i < 8; i++) {
            elements.getVariable(i).selected = true;
            elements.getVariable(i).visualAttribute = attributes[i];
        }
        elements.getVariable(7).numeric = false;
        // Only link variables 3 and 4 are associated, and both get the same pair of item
        // variables, 1 and 2.
        for (int i = 3; i < 5; i++) {
            DataBaseVariable link = links.getVariable(i);
            link.selected = true;
            link.visualAttribute = i == 3 ? "Link Size" : "Link Color";
            link.setLinkVariable(true);
            link.setItems(links.getVariable(1), links.getVariable(2));
        }
        // Swing components are built and shown on the event thread; window is read there as well,
        // after the frame exists.
        onEdt(() -> {
            frame = new VisualizationFrame();
            frame.setVisible(true);
            frame.setVisualizationTab();
            window = frame.getCategoryWindow();
        });
        // off the event thread, as the task of VisualizationFrame.launchVisu
        window.init(category);
        // An empty job returns only after everything queued on the event thread before it has run,
        // so any work init posted there is done before the first test.
        onEdt(() -> {});
    }

    @After
    public void restore() throws Exception {
        // Closes every window a test opened (data and curve windows, popups, choosers) except the
        // shared frame, and shows any hidden elements again.
        onEdt(() -> {
            for (Window w : Window.getWindows())
                if (w != frame)
                    w.dispose();
            frame.displayAllElements();
        });
        // Returns to time 0, the time at which the tests that don't call at start.
        at(0);
    }

    @Test
    public void nodesFollowTheirItemsTheTimeAndTheRanges() throws Exception {
        ElementNode node = element(3.0);
        // At time 0, element 3.0 sits at x 8, y 8 on the scaled axes.
        assertAt(node, 8, 8);
        // size 5 and colour 10 are the top of their items: 80 wide, hue 1
        assertEquals(80, node.getWidth(), 1e-9);
        assertEquals(Color.getHSBColor(1f, 1, 1), node.getPaint());
        // At time 2, element 3.0 has moved to (6, 6) and element 1.0 is at (3, 2).
        at(2);
        assertAt(node, 6, 6);
        assertAt(element(1.0), 3, 2);

        // the Color tab's range slider, to 0..6 of 0..10, then back
        MThumbSlider slider = null;
        // The exact class test skips subclasses of ColorPanel, so only the elements' Color tab is
        // used.
        for (ColorPanel panel : all(window.getMenu(), ColorPanel.class))
            if (panel.getClass() == ColorPanel.class)
                slider = all(panel, MThumbSlider.class).get(0);
        // An effectively final copy, so the lambdas below can capture it.
        MThumbSlider colorSlider = slider;
        // Moves the upper thumb (index 1) to 6/10 of the scale. Element 3.0's colour 10 is then
        // out of range: its node shrinks to width 0, its time line loses all points, and the link
        // touching it is hidden. Link 1.0–2.0, whose ends are both in range, stays visible.
        onEdt(() -> colorSlider.setThumbValue(MThumbSlider.UNITS * 6 / 10, 1));
        assertEquals(0, node.getWidth(), 0);
        assertEquals(0, line(3.0).getPointCount());
        assertFalse(link(2.0, 3.0).getVisible());
        assertTrue(link(1.0, 2.0).getVisible());
        // Puts the upper thumb back at the scale's end, which brings the node, its line and its
        // link back.
        onEdt(() -> colorSlider.setThumbValue(MThumbSlider.UNITS, 1));
        assertTrue(node.getWidth() > 0);
        assertTrue(line(3.0).getPointCount() > 1);
        assertTrue(link(2.0, 3.0).getVisible());
    }

    @Test
    public void linksJoinTheirElements() throws Exception {
        // At time 1, each end of a link must lie at the centre of its element's bounds.
        at(1);
        LinkNode link = link(2.0, 3.0);
        assertEquals(element(2.0).getBounds().getCenter2D(), link.getPoint(0, null));
        assertEquals(element(3.0).getBounds().getCenter2D(), link.getPoint(1, null));
        // lcol 3
        assertEquals(Color.getHSBColor((float) window.associations.getLinkColor().getScaledValue(3), 1, 1), link.getStrokePaint());
    }

    @Test
    public void movingOverAnElementSelectsItInBothViewsAndFillsTheLegend() throws Exception {
        at(2);
        // Moving the mouse over element 2.0 selects it: its line in the time view gets the large
        // stroke and the other lines the thin one.
        CategoryMainView view = window.getCategoryMainView();
        mouse(view, MouseEvent.MOUSE_MOVED, 0, centre(element(2.0)));
        assertEquals(LineNode.LARGE_STROKE, line(2.0).getStroke());
        assertEquals(LineNode.THIN_STROKE, line(1.0).getStroke());
        JTable legend = all(window.getLegendComponent(), JTable.class).get(0);
        // Row 0, column 2 of the legend holds 5.0, the selected element's value.
        assertEquals(5.0, legend.getValueAt(0, 2));
        // With these two flags set, the info text of element 2.0 lists X, then Size, as the next
        // line checks.
        onEdt(() -> view.setDisplayValues(new boolean[] {true, false, true, false, false, false, false, false, false}));
        assertTrue(infoText("2.0").contains("X = 5.0\n Size = 3.0"));
        // Point (1, 1) is over no element, so the selection goes: the legend cell empties and the
        // line falls back to the regular stroke.
        mouse(view, MouseEvent.MOUSE_MOVED, 0, new Point(1, 1));
        assertNull(legend.getValueAt(0, 2));
        assertEquals(LineNode.REGULAR_STROKE, line(2.0).getStroke());
    }

    @Test
    public void thePopupHidesShowsTheDataAndTheCurves() throws Exception {
        CategoryMainView view = window.getCategoryMainView();
        // Each popupItem opens the popup with a right press on the node's centre, then clicks the
        // named entry.
        popupItem(view, element(3.0), "Get All Data");
        JTable data = all(window("All data for 3.0"), JTable.class).get(0);
        // Row 4 is the fifth and last of the five time steps.
        assertEquals(4.0, data.getValueAt(4, 0));
        popupItem(view, element(3.0), "Get All Curves");
        assertNotNull(window("Curves for 3.0"));
        // Hiding an element empties its time line and hides every link that touches it, here
        // 2.0–3.0.
        popupItem(view, element(3.0), "Hide");
        assertFalse(element(3.0).getVisible());
        assertEquals(0, line(3.0).getPointCount());
        assertFalse(link(2.0, 3.0).getVisible());
        // a link can only be hidden
        assertFalse(popupItem(view, link(1.0, 2.0), "Get All Data").isEnabled());
        popupItem(view, link(1.0, 2.0), "Hide");
        assertFalse(link(1.0, 2.0).getVisible());
    }

    @Test
    public void theTimeViewDrawsALinePerElementThePlayingLineAndTheComputedCurves() throws Exception {
        // Before any other change, each element's time line has more than one point.
        for (Object id : new Object[] {1.0, 2.0, 3.0})
            assertTrue(line(id).getPointCount() > 1);
        // After moving to time 2, every PlayingLine in the time view must sit at the scaled x of
        // time 2.
        onEdt(() -> window.updateViews(2, 0));
        for (Object node : window.getCategoryTimeDimensionView().getRoot().getAllNodes())
            if (node instanceof PlayingLine)
                assertEquals(window.associations.getTime().getScaledValue(2), ((PlayingLine) node).getX(), 1e-9);

        // The first JTable in the time view lists the computed curves; setting row 0, column 3 to
        // true turns on the curve looked up as Average.
        JTable curves = all(window.getCategoryTimeDimensionView(), JTable.class).get(0);
        onEdt(() -> curves.setValueAt(true, 0, 3));
        ComputedCurve average = window.getCategoryTimeDimensionView().getAllElementsNode().getComputedCurve("Average");
        assertEquals(Color.black, average.getStrokePaint());
        assertEquals(0.7f, average.getTransparency(), 1e-6);
        assertTrue(average.getPointCount() > 1);
        // Hide, from the time view's popup: the curve is in no other view
        onEdt(() -> window.setHideElement(true, average));
        assertEquals(0, average.getPointCount());
        // Unticking the box removes the curve, so the lookup returns null.
        onEdt(() -> curves.setValueAt(false, 0, 3));
        assertNull(window.getCategoryTimeDimensionView().getAllElementsNode().getComputedCurve("Average"));
    }

    @Test
    public void displayAllBringsBackHiddenElementsAndLinks() throws Exception {
        onEdt(() -> {
            // Hiding element 1.0 through its time line also hides it in the main view, together
            // with link 3.0–1.0.
            window.setHideElement(true, line(1.0));
            window.setHideElement(true, link(2.0, 3.0));
        });
        assertFalse(element(1.0).getVisible());
        assertFalse(link(3.0, 1.0).getVisible());
        // displayAllElements brings back both what was hidden through an element and what was
        // hidden as a link.
        onEdt(() -> frame.displayAllElements());
        assertTrue(element(1.0).getVisible());
        assertTrue(line(1.0).getPointCount() > 1);
        assertTrue(link(2.0, 3.0).getVisible());
        assertTrue(link(3.0, 1.0).getVisible());
    }

    @Test
    public void theBarDiagramAndTheLensChangeTheView() throws Exception {
        CategoryMainView view = window.getCategoryMainView();
        OptionsPanel options = window.getMenu().optionsPanel;
        // The Bar Diagram toggle animates the elements, so settle waits before the sizes are read.
        onEdt(() -> button(options, "Bar Diagram").doClick());
        settle();
        // a bar from the Y axis to x = 5, as thick as the element
        assertEquals(window.associations.getXAxis().getScaledValue(5), element(2.0).getWidth(), 1e-9);
        assertEquals(45, element(2.0).getHeight(), 1e-9);
        // A second click turns the bar diagram off again before the lens part of the test.
        onEdt(() -> button(options, "Bar Diagram").doClick());

        // at time 2 every element has stroke 2: of one size, they lie on one another
        try {
            at(2);
            onEdt(() -> {
                // X and Y both take the stroke item, and the size item is removed, so the three
                // elements take one position and one size.
                window.updateXAxisMainPanelItemChange(item("stroke"));
                window.updateYAxisMainPanelItemChange(item("stroke"));
                window.updateSizeXItemChange(ItemDescr.NullItem);
            });
            settle();
            // With the Separating Lens on, the stacked elements still share one centre until they
            // are dragged.
            onEdt(() -> button(options, "Separating Lens").doClick());
            Point2D together = element(1.0).getGlobalBounds().getCenter2D();
            assertEquals(together, element(3.0).getGlobalBounds().getCenter2D());
            // drag them under the lens, which sits at the axes' origin
            Point from = centre(element(1.0)), to = canvas(view, new Point2D.Double(100, 100));
            // Press, drag and release use button 1 and go through the canvas, as a user's drag
            // would.
            mouse(view, MouseEvent.MOUSE_PRESSED, 1, from);
            // the lens looks at each drag before the elements move
            mouse(view, MouseEvent.MOUSE_DRAGGED, 1, to);
            mouse(view, MouseEvent.MOUSE_DRAGGED, 1, to);
            mouse(view, MouseEvent.MOUSE_RELEASED, 1, to);
            // After the drag under the lens, elements 1.0 and 3.0 no longer share a centre.
            assertNotEquals(element(1.0).getGlobalBounds().getCenter2D(), element(3.0).getGlobalBounds().getCenter2D());
            // Turning the lens off stacks them again on one centre.
            onEdt(() -> button(options, "Separating Lens").doClick());
            assertEquals(element(1.0).getGlobalBounds().getCenter2D(), element(3.0).getGlobalBounds().getCenter2D());
        } finally {
            // Runs even after a failed assertion: turns the lens off if it is still on, restores
            // the x, y and size items, and clears any zoom or pan of the elements node, so later
            // tests see the launch layout.
            onEdt(() -> {
                if (button(options, "Separating Lens").isSelected())
                    button(options, "Separating Lens").doClick();
                window.updateXAxisMainPanelItemChange(item("x"));
                window.updateYAxisMainPanelItemChange(item("y"));
                window.updateSizeXItemChange(item("size"));
                view.getAllEltsNode().setTransform(null);
            });
            settle();
        }
    }

    @Test
    public void theLegendSizeRowFollowsTheSizeItem() throws Exception {
        JTable legend = all(window.getLegendComponent(), JTable.class).get(0);
        // Making color the size item renames row 2, column 1 of the legend.
        onEdt(() -> window.updateSizeXItemChange(item("color")));
        assertEquals("color", legend.getValueAt(2, 1));
        // The size item is put back, and settle waits out the animation the change starts.
        onEdt(() -> window.updateSizeXItemChange(item("size")));
        settle();
    }

    @Test
    public void theAxesStartAtTheRangeMinimum() throws Exception {
        // x and y run from 1 to 8: element 1 (1, 2) sits on the Y axis, element 2 (5, 1) on the
        // X axis, element 3 (8, 8) at the axes' far end
        double length = window.getCategoryMainView().getElementsLayerSize().width;
        // Each axis starts at its range minimum 1 and ends at its maximum 8, so these centres land
        // at 0 or at the full layer length.
        assertEquals(0, element(1.0).getBounds().getCenterX(), 1e-9);
        assertEquals(0, element(2.0).getBounds().getCenterY(), 1e-9);
        assertEquals(length, element(3.0).getBounds().getCenterX(), 1e-9);
        assertEquals(length, element(3.0).getBounds().getCenterY(), 1e-9);
    }

    @Test
    public void oneClickOnTheZoomOutIconZoomsOutOnce() throws Exception {
        CategoryMainView view = window.getCategoryMainView();
        // Takes the AxeNode among the camera's children; if there were several, the last one would
        // be used.
        AxeNode axes = null;
        for (Object child : view.getCamera().getChildrenReference())
            if (child instanceof AxeNode)
                axes = (AxeNode) child;
        // zoom_out is a private field of SingleAxeNode, so reflection is needed to reach the icon
        // node.
        java.lang.reflect.Field icon = SingleAxeNode.class.getDeclaredField("zoom_out");
        icon.setAccessible(true);
        Point2D at = ((PNode) icon.get(axes.axeX)).getGlobalBounds().getCenter2D();
        // The icon's global centre is cut to whole pixels and used directly as the event's point.
        Point p = new Point((int) at.getX(), (int) at.getY());
        AffineTransform before = view.getAllEltsNode().getTransform();
        try {
            // A full press, release and click sequence, so the test catches a zoom that is applied
            // more than once per click.
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                mouse(view, id, 1, p);
            // One zoom out divides the x scale by 1.05 exactly once.
            assertEquals(before.getScaleX() / 1.05, view.getAllEltsNode().getTransform().getScaleX(), 1e-9);
        } finally {
            // The saved transform is put back even when the assertion fails.
            onEdt(() -> view.getAllEltsNode().setTransform(before));
        }
    }

    @Test
    public void theCurveColourChooserClosesAlone() throws Exception {
        onEdt(() -> {
            CurveColorChooser chooser = new CurveColorChooser();
            chooser.setVisible(true);
            assertEquals(WindowConstants.DISPOSE_ON_CLOSE, chooser.getDefaultCloseOperation());
            // WINDOW_CLOSING is handled at once inside this event-thread job, so the chooser is
            // already no longer displayable on the next line.
            chooser.dispatchEvent(new WindowEvent(chooser, WindowEvent.WINDOW_CLOSING));
            assertFalse(chooser.isDisplayable());
        });
        // Closing the chooser must leave the shared frame open.
        assertTrue(frame.isDisplayable());
    }

    @Test
    public void aFinishedTaskLeavesNoProgressListener() throws Exception {
        // Counts the window's progress listeners before the task, to compare with the count once
        // it is done.
        int before = window.getPropertyChangeListeners("progress").length;
        CountDownLatch passed = new CountDownLatch(1);
        // doTask returns true at once, and passed releases the latch; the test waits at most 10
        // seconds for it.
        onEdt(() -> new InfiniteTask(frame, window) {
            protected boolean doTask() {
                return true;
            }

            protected void passed() {
                passed.countDown();
            }
        }.execute());
        assertTrue(passed.await(10, TimeUnit.SECONDS));
        assertEquals(before, window.getPropertyChangeListeners("progress").length);
    }

    @Test
    public void theToolsWaitForTheFirstLaunch() {
        // A fresh OptionsPanel has the lens disabled; the launched window's panel has it enabled.
        assertFalse(button(new OptionsPanel(), "Separating Lens").isEnabled());
        assertTrue(button(window.getMenu().optionsPanel, "Separating Lens").isEnabled());
    }

    static void onEdt(Action action) throws Exception {
        Exception[] thrown = new Exception[1];
        // invokeAndWait blocks until the job has run. A checked exception is kept in the array and
        // rethrown on the test thread. Errors, such as failed assertions, reach the test through
        // the InvocationTargetException that invokeAndWait throws.
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception ex) {
                thrown[0] = ex;
            }
        });
        if (thrown[0] != null)
            throw thrown[0];
    }

    /**
     * Through the time slider of the playing commands, one step a unit of time.
     */
    static void at(double t) throws Exception {
        onEdt(() -> {
            // The slider takes whole steps, so t is cut to an int there, while updateViews gets t
            // itself.
            all(window.getMenu().getPlayingMenuPanel(), JSlider.class).get(0).setValue((int) t);
            window.updateViews(t, 0);
        });
    }

    /**
     * Item changes and the bar diagram move the elements in an animation of a second.
     */
    static void settle() throws Exception {
        // The strings start different, so the loop sleeps at least twice. It ends only when two
        // reads a second apart give the same bounds for all three elements, and it waits as long
        // as they keep changing.
        String before = "", now = "?";
        while (!now.equals(before)) {
            Thread.sleep(1000);
            before = now;
            StringBuilder bounds = new StringBuilder();
            onEdt(() -> {
                for (Object id : new Object[] {1.0, 2.0, 3.0})
                    bounds.append(element(id).getBounds());
            });
            now = bounds.toString();
        }
    }

    static ElementNode element(Object id) {
        // Element ids are the Double values of the id column, such as 1.0.
        return window.getCategoryMainView().getAllElementsNode().getElement(id);
    }

    static LinkNode link(Object from, Object to) {
        // A link is looked up by its pair of element ids, from then to.
        return window.getCategoryMainView().getAllElementsLink().getElement(new LinkElements<Object>(from, to));
    }

    static LineNode line(Object id) {
        return window.getCategoryTimeDimensionView().getAllElementsNode().getElement(id);
    }

    static ItemDescr item(String name) {
        // Returns the first item with that exact name, or null if there is none.
        for (ItemDescr item : window.allItems.getAllItems())
            if (item.getName().equals(name))
                return item;
        return null;
    }

    static void assertAt(ElementNode node, double x, double y) {
        // The expected centre is the raw value passed through each axis's scaling; for example,
        // assertAt(node, 8, 8) expects the scaled position of 8 on both axes.
        assertEquals(window.associations.getXAxis().getScaledValue(x), node.getBounds().getCenterX(), 1e-9);
        assertEquals(window.associations.getYAxisMainPanel().getScaledValue(y), node.getBounds().getCenterY(), 1e-9);
    }

    static Point canvas(CategoryView view, Point2D global) {
        // Applies the camera's view transform and then the camera's own transform, turning global
        // coordinates into canvas pixels, rounded to the nearest pixel.
        Point2D p = view.getCamera().getTransform().transform(view.getCamera().getViewTransform().transform(global, null), null);
        return new Point((int) Math.round(p.getX()), (int) Math.round(p.getY()));
    }

    static Point centre(PNode node) {
        return canvas(window.getCategoryMainView(), node.getGlobalBounds().getCenter2D());
    }

    static void mouse(CategoryView view, int id, int button, Point p) throws Exception {
        // Button 1 gets the left-button mask and button 3 the right-button mask; any other button
        // gets none. Only button 3 marks the event as a popup trigger.
        int modifiers = button == 1 ? InputEvent.BUTTON1_DOWN_MASK : button == 3 ? InputEvent.BUTTON3_DOWN_MASK : 0;
        onEdt(() -> view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(), modifiers, p.x, p.y, 1,
                button == 3, button)));
    }

    static AbstractButton popupItem(CategoryView view, PNode node, String text) throws Exception {
        mouse(view, MouseEvent.MOUSE_PRESSED, 3, centre(node));
        // popup is a private field declared on CategoryView, read through reflection.
        java.lang.reflect.Field field = CategoryView.class.getDeclaredField("popup");
        field.setAccessible(true);
        JPopupMenu popup = (JPopupMenu) field.get(view);
        assertTrue(popup.isVisible());
        onEdt(() -> button(popup, text).doClick());
        // The button is returned after the click, so callers can check its state, such as whether
        // it is enabled.
        return button(popup, text);
    }

    static String infoText(String name) {
        // An info text starts with the element's name and a newline; "" is returned when no such
        // node is in the upper layer.
        for (Object child : window.getCategoryMainView().getUpperLayer().getChildrenReference())
            if (child instanceof InfoNode && ((InfoNode) child).text.getText().startsWith(name + "\n"))
                return ((InfoNode) child).text.getText();
        return "";
    }

    static Window window(String title) {
        // Only frames that are showing and have exactly this title match; null is returned when
        // none does.
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof Frame && ((Frame) w).getTitle().equals(title))
                return w;
        return null;
    }

    static AbstractButton button(Container c, String text) {
        // The first button in the order given by all, with exactly this text, or null.
        for (AbstractButton b : all(c, AbstractButton.class))
            if (text.equals(b.getText()))
                return b;
        return null;
    }

    static <C> java.util.List<C> all(Container c, Class<C> type) {
        java.util.List<C> found = new ArrayList<C>();
        // Collects every match at any depth; a component comes before its own descendants.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(all((Container) child, type));
        }
        return found;
    }
}
