/*
 * Drives the File menu jobs of VisualizationFrame on a real display. Before any job that opens a
 * modal dialog, when starts a daemon thread that polls the open windows every 50 ms, up to 400
 * times, and answers the first shown dialog with the given title on the event thread. onEDT runs
 * the job through invokeAndWait, which blocks until the job and any dialog it opened are done, so
 * each when must be armed before the job starts. find walks the component tree, click and choose
 * press a button or approve a file in a chooser, waitFor polls for a result that arrives later,
 * and disposeAll closes every window after each test.
 */
package GUI;

import static org.junit.Assert.*;

import DataBase.Save;
import DataBase.SaveReader;
import DataBase.SaveWriter;

import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import GUI.ItemChooserPack.Components.Functions.Addition;
import GUI.ItemChooserPack.ItemsSelected;
import GUI.VisuWindowPack.Menu.AssociationPanelPack.AssociationTabbbedPane;
import GUI.VisuWindowPack.Menu.components.tame.slider.MThumbSlider;

import ObroZo.Range.RangeNumber;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * The File menu jobs as the menu runs them, with the modal dialogs answered from a helper thread.
 * Needs a display (CI starts Xvfb).
 */
public class FileMenuTest {

    /**
     * Gives each test its own folder for saved files, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Fails any test after 60 seconds, such as one left waiting on a dialog that no handler
     * answers.
     */
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    /**
     * Work to run on a found dialog; it may throw, and the throw is wrapped so it surfaces on the
     * event thread.
     */
    interface Act {
        void on(Dialog d) throws Exception;
    }

    /** Once a dialog titled title shows, runs act on it in the event thread. */
    static void when(final String title, final Act act) {
        Thread t = new Thread(() -> {
            // Polls 400 times 50 ms, about 20 seconds; a dialog that never shows just lets the
            // thread end.
            for (int i = 0; i < 400; i++) {
                for (Window w : Window.getWindows()) {
                    // The title must match exactly; an empty title matches the untitled message
                    // dialogs that the tests answer with OK.
                    if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
                        // Swing components are touched only on the event thread; a shown modal
                        // dialog keeps that thread dispatching events, so this runs while the job
                        // that opened it is still blocked.
                        SwingUtilities.invokeLater(() -> {
                            try {
                                act.on((Dialog) w);
                            } catch (Exception ex) {
                                throw new RuntimeException(ex);
                            }
                        });
                        // Stops after the first match, so each when answers a single dialog; a
                        // second dialog with the same title needs its own call.
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        // Daemon, so a poller whose dialog never came does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    static <T extends Component> T find(Container c, Class<T> type, String text) {
        // Depth-first, returning the first match; a child is tested before its own children are
        // searched.
        for (Component child : c.getComponents()) {
            // When text is given, any component of the wanted type is cast to AbstractButton, so
            // text is only used here with button types.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches; click and choose then fail with a NullPointerException.
        return null;
    }

    static void click(Dialog d, String button) {
        find(d, AbstractButton.class, button).doClick();
    }

    static void choose(Dialog d, File file) {
        JFileChooser fc = find(d, JFileChooser.class, null);
        fc.setSelectedFile(file);
        // approveSelection closes the chooser's dialog with the approve answer, as a click on its
        // approve button would.
        fc.approveSelection();
    }

    static void onEDT(Runnable r) throws Exception {
        // Blocks the test thread until r has finished, including any modal dialog r opened.
        SwingUtilities.invokeAndWait(r);
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // Waits up to 400 times 50 ms, then checks once more so a condition still false fails the
        // assertion.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    File resource(String name) throws Exception {
        // The resource path is absolute from the classpath root, under /files.
        return new File(getClass().getResource("/files/" + name).toURI());
    }

    /** A shown frame with run.csv: Time, Id, X and Y set as in the DataBase Items tab, launched. */
    VisualizationFrame launchedFrame() throws Exception {
        VisualizationFrame f = new VisualizationFrame();
        f.setVisible(true);
        f.addFile(resource("run.csv"));
        ItemsSelected s = f.getItemChooser().getItemsSelected();
        ArrayList<DataBaseVariable> v = s.getCategory().getLastDataBaseCategory().getVariables();
        s.setAssociation(v.get(0), "Time Item");
        // The id column is made literal before it is associated as Id Item.
        v.get(1).setNumeric(false);
        s.setAssociation(v.get(1), "Id Item");
        s.setAssociation(v.get(2), "X Axis");
        s.setAssociation(v.get(3), "Y Axis");
        f.setVisualizationTab();
        // Builds the visualization from the category, as Start Visualization does.
        f.getCategoryWindow().init(s.getCategory());
        return f;
    }

    @After
    public void disposeAll() throws Exception {
        // Disposes every window on the event thread, so a dialog left over from this test cannot
        // be matched by a handler in the next one.
        onEDT(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    public void saveAsWritesTheDvtFileAndNamesItInTheTitle() throws Exception {
        VisualizationFrame f = launchedFrame();
        // Two dialogs are armed: the Save chooser, given the name run without an extension, and
        // the untitled message answered with OK; the file asserted below is run.dvt.
        when("Save", d -> choose(d, new File(tmp.getRoot(), "run")));
        when("", d -> click(d, "OK"));
        onEDT(() -> f.saveas());
        File saved = new File(tmp.getRoot(), "run.dvt");
        // The title changes after the save finishes, so it is polled rather than read once.
        waitFor(() -> "run.dvt".equals(f.getTitle()));
        assertEquals(saved, f.getSavedFile());
        assertEquals(2, SaveReader.load(saved).getAllEltData().getElements().size());
    }

    @Test
    public void saveWritesTheSameFileAgainWithoutAsking() throws Exception {
        VisualizationFrame f = launchedFrame();
        File saved = new File(tmp.getRoot(), "run.dvt");
        f.setSavedFile(saved);
        // A saved file is already set, so no chooser is armed; only the untitled message needs an
        // answer.
        when("", d -> click(d, "OK"));
        onEDT(() -> f.save());
        // Polls until the file has content.
        waitFor(() -> saved.length() > 0);
        assertEquals(saved, f.getSavedFile());
    }

    @Test
    public void loadRestoresBothTabsAndNamesTheFile() throws Exception {
        VisualizationFrame f = launchedFrame();
        CreatedVariable sum = new CreatedVariable("Sum");
        sum.functionName = new Addition();
        f.getItemChooser().getItemsSelected().getCategory().getCreatedItemsCategory().addVariable(sum);
        // Sets an X axis range to check that the side menu's slider shows it after the load.
        f.getCategoryWindow().getAssociations().getXAxis().setRange(new RangeNumber<Double>(1.5, 2.5));
        File saved = new File(tmp.getRoot(), "run.dvt");
        f.setSavedFile(saved);
        // Writes the save directly, with no dialog, then loads it into a second, empty frame.
        assertTrue(SaveWriter.save(f));

        VisualizationFrame g = new VisualizationFrame();
        g.setVisible(true);
        when("Load", d -> choose(d, saved));
        onEDT(() -> g.load());
        waitFor(() -> "run.dvt".equals(g.getTitle()));
        assertEquals(saved, g.getSavedFile());
        // Tab index 1 is selected after a load.
        assertEquals(1, g.getTabbedPane().getSelectedIndex());
        ArrayList<DataBaseVariable> v = g.getItemChooser().getItemsSelected().getCategory().getDataBaseCategory(0).getVariables();
        assertEquals("Time Item", v.get(0).visualAttribute);
        assertEquals("X Axis", v.get(2).visualAttribute);
        assertEquals("Sum", g.getItemChooser().getItemsSelected().getCategory().getCreatedItemsCategory().getVariable(0).getName());
        assertEquals(2, g.getCategoryWindow().allEltData.getElements().size());
        assertEquals("X", g.getCategoryWindow().getAssociations().<Object>getXAxisItem().getName());
        onEDT(() -> {}); // the side menu is filled by a later event
        // Reaches the private xAxisPanel field by reflection to find the slider inside the X axis
        // panel.
        java.lang.reflect.Field xAxisPanel = AssociationTabbbedPane.class.getDeclaredField("xAxisPanel");
        xAxisPanel.setAccessible(true);
        Container xAxis = (Container) xAxisPanel.get(g.getCategoryWindow().getMenu().getAssociationPanel());
        RangeNumber<Double> shown = find(xAxis, MThumbSlider.class, null).getRealValues();
        // The slider shows the saved 1.5 to 2.5 range within 0.01.
        assertEquals(1.5, shown.getMin(), 0.01);
        assertEquals(2.5, shown.getMax(), 0.01);
    }

    @Test
    public void templateLoadTakesTheNewFileAndIsNotSavedOverTheTemplate() throws Exception {
        VisualizationFrame f = launchedFrame();
        File saved = new File(tmp.getRoot(), "run.dvt");
        f.setSavedFile(saved);
        SaveWriter.save(f);

        VisualizationFrame g = new VisualizationFrame();
        g.setVisible(true);
        // In the Load dialog, the Template button is pressed before the save file is chosen.
        when("Load", d -> {
            click(d, "Template");
            choose(d, saved);
        });
        // This handler arms the Open chooser before pressing Browse..., because that click opens a
        // modal dialog and blocks this handler until the nested when answers it; only then is OK
        // pressed.
        when("Load as template", d -> {
            when("Open", o -> choose(o, resource("other.csv")));
            click(d, "Browse...");
            click(d, "OK");
        });
        onEDT(() -> g.load());
        // A template load keeps no saved file and does not take the template's name as the title,
        // so a later save cannot write over the template.
        assertNull(g.getSavedFile());
        assertNotEquals(saved.getName(), g.getTitle());
        assertEquals(resource("other.csv"), g.getItemChooser().getItemsSelected().getCategory().getDataBaseCategory(0).getFile());
        g.getCategoryWindow().init(g.getItemChooser().getItemsSelected().getCategory());
        // Three elements are read from other.csv, not the two from run.csv.
        assertEquals(3, g.getCategoryWindow().allEltData.getElements().size());
    }

    @Test
    public void newVisualizationIsASecondIndependentFrame() throws Exception {
        VisualizationFrame f = launchedFrame();
        f.setSavedFile(new File(tmp.getRoot(), "run.dvt"));
        // A one-slot array lets the lambda hand the new frame back, since a lambda cannot assign a
        // local variable.
        VisualizationFrame[] g = new VisualizationFrame[1];
        onEDT(() -> g[0] = f.launchNewVisualization());
        assertTrue(g[0].isShowing());
        assertNull(g[0].getSavedFile());
        assertTrue(g[0].getItemChooser().getItemsSelected().getCategory().getDataBaseCategories().isEmpty());
        // The first frame keeps its one file while the new frame starts with none.
        assertEquals(1, f.getItemChooser().getItemsSelected().getCategory().getDataBaseCategories().size());
    }

    @Test
    public void exitAsksAndCancelKeepsTheWindow() throws Exception {
        VisualizationFrame f = launchedFrame();
        // Cancel on the exit warning must leave the frame displayable.
        when("Warning", d -> click(d, "Cancel"));
        onEDT(() -> find(f.getJMenuBar().getMenu(0).getPopupMenu(), javax.swing.JMenuItem.class, "Exit").doClick());
        assertTrue(f.isDisplayable());
        // No on the warning closes the frame; the close is sent as a WINDOW_CLOSING event, as the
        // window's close button would send it.
        when("Warning", d -> click(d, "No"));
        onEDT(() -> f.dispatchEvent(new java.awt.event.WindowEvent(f, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        assertFalse(f.isDisplayable());
    }

    @Test
    public void aLoadErrorShowsItsStackTraceInTheErrorDialog() throws Exception {
        VisualizationFrame g = new VisualizationFrame();
        g.setVisible(true);
        // One slot set from the event thread and polled from the test thread.
        String[] details = new String[1];
        // run.csv is not a save file, so the load fails and the Error dialog opens.
        when("Load", d -> choose(d, resource("run.csv")));
        when("Error", d -> {
            details[0] = find(d, JTextArea.class, null).getText(); // the details area comes first
            click(d, "Close");
        });
        onEDT(() -> g.load());
        waitFor(() -> details[0] != null);
        // The stack trace in the details must include the SaveReader.load frame; the text is also
        // the failure message.
        assertTrue(details[0], details[0].contains("DataBase.SaveReader.load("));
    }

    @Test
    public void closingAConverterFrameWithYesClosesOnlyOnceSaved() throws Exception {
        VisualizationFrame f = launchedFrame();
        File data = tmp.newFile("converted.tmp");
        // A copy of run.csv stands in as the converter's temporary data file, so the temporary
        // file left behind can be checked without touching the resource.
        java.nio.file.Files.copy(resource("run.csv").toPath(), data.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        f.getItemChooser().getItemsSelected().getCategory().getDataBaseCategory(0).setFile(data);
        f.tmp_file = data;
        // First close: Yes on the warning, then Cancel on the Save chooser; the frame must stay
        // open and the data file must remain.
        when("Warning", d -> {
            when("Save", s -> click(s, "Cancel"));
            click(d, "Yes");
        });
        onEDT(() -> f.dispatchEvent(new java.awt.event.WindowEvent(f, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        assertTrue(f.isDisplayable());
        assertTrue(data.exists());

        when("Warning", d -> {
            // Both choose calls act on the same Save dialog, with run and then data; the
            // assertions below expect run.dvt and a non-empty data.csv to result.
            when("Save", s -> {
                choose(s, new File(tmp.getRoot(), "run"));
                choose(s, new File(tmp.getRoot(), "data"));
            });
            click(d, "Yes");
        });
        when("", d -> click(d, "OK"));
        onEDT(() -> f.dispatchEvent(new java.awt.event.WindowEvent(f, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        // Once both files are written and the message is answered, the frame is hidden.
        assertFalse(f.isVisible());
        assertEquals(2, SaveReader.load(new File(tmp.getRoot(), "run.dvt")).getAllEltData().getElements().size());
        assertTrue(new File(tmp.getRoot(), "data.csv").length() > 0);
    }

    @Test(expected = Exception.class)
    public void aFileThatIsNotASaveIsRefused() throws Exception {
        // Loading a CSV as a save must throw.
        SaveReader.load(resource("run.csv"));
    }
}
