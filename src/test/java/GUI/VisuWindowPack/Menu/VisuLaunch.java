package GUI.VisuWindowPack.Menu;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import GUI.VisuWindowPack.CategoryWindow;
import GUI.VisualizationFrame;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Test helper: shows one VisualizationFrame and starts the visualization of the test files in it,
 * as VisualizationFrame.launchVisu does. Needs a display.
 */
public class VisuLaunch {

    static VisualizationFrame frame;

    /**
     * elements.csv: time, id (text), then X Axis, Y Axis, Size, Color, Stroke Size and Shape;
     * with links, links.csv adds Link Size and Link Color between the elements.
     */
    public static CategoryWindow launch(boolean links) throws Exception {
        if (frame == null)
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    try {
                        frame = new VisualizationFrame();
                        frame.setSize(1200, 800);
                        frame.setVisible(true);
                        frame.setVisualizationTab();
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }
                }
            });
        VisuCategory category = new VisuCategory();
        category.addDatabaseCategory(file("elements.csv"));
        ArrayList<DataBaseVariable> v = category.getLastDataBaseCategory().getVariables();
        String[] attributes = {"Time Item", "Id Item", "X Axis", "Y Axis", "Size", "Color", "Stroke Size", "Shape"};
        v.get(1).setNumeric(false);
        for (int i = 0; i < attributes.length; i++)
            associate(v.get(i), attributes[i]);
        if (links) {
            category.addDatabaseCategory(file("links.csv"));
            ArrayList<DataBaseVariable> l = category.getLastDataBaseCategory().getVariables();
            l.get(0).setNumeric(false);
            l.get(1).setNumeric(false);
            associate(l.get(2), "Link Size");
            associate(l.get(3), "Link Color");
            l.get(2).setItems(l.get(0), l.get(1));
            l.get(3).setItems(l.get(0), l.get(1));
            category.getLastDataBaseCategory().setDynamic(false);
            category.getLastDataBaseCategory().setKeyVariable(l.get(0));
        }
        CategoryWindow window = frame.getCategoryWindow();
        window.init(category);
        // init queues the views' launch (menu first) on the event thread: let it run.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        return window;
    }

    /** As ItemsSelected.setAssociation. */
    static void associate(DataBaseVariable var, String attribute) {
        var.setVisualAttribute(attribute);
        var.setLinkVariable(var.isLinkAttribute());
        var.selected = var.isAssociatedWithVisualAttribute();
    }

    static File file(String name) throws Exception {
        return new File(VisuLaunch.class.getResource("/menu/" + name).toURI());
    }

    /** The first component of that class inside the container, depth first. */
    public static <T extends Component> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Runs on the event thread and waits; an error there fails the test. */
    public static void onEdt(final Job job) throws Exception {
        final Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    job.run();
                } catch (Exception ex) {
                    error[0] = ex;
                }
            }
        });
        if (error[0] != null)
            throw error[0];
    }

    public interface Job {
        void run() throws Exception;
    }
}
