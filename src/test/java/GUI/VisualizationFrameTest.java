/*
 * Starts the main window on a display and checks its two tabs, its menu bar and the switch to
 * Nimbus through the Look and Feel menu. It then starts the program through Main while
 * java.version reads a bare "21", and waits for the window to show. Both tests are skipped on a
 * headless runtime.
 */
package GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Assume;
import org.junit.Test;

public class VisualizationFrameTest {

    @Test
    public void startsWithItsTabsAndMenusAndSwitchesLookAndFeel() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        // Kept so that the last step can restore the look and feel that the Nimbus switch
        // replaces, for the tests that run later.
        String lookAndFeel = UIManager.getLookAndFeel().getClass().getName();
        final VisualizationFrame[] frame = new VisualizationFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame[0] = new VisualizationFrame();
            }
        });
        assertEquals("DataBase Items", frame[0].getTabbedPane().getTitleAt(0));
        assertEquals("Visualization", frame[0].getTabbedPane().getTitleAt(1));
        final JMenuBar bar = frame[0].getJMenuBar();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < bar.getMenuCount(); i++)
            names.append(bar.getMenu(i).getText()).append(',');
        assertEquals("File,Converters,Elements,Look and Feel,Help,", names.toString());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Index 3 is the Look and Feel menu, as the check of the menu names above fixes.
                JMenu lookAndFeel = bar.getMenu(3);
                for (int i = 0; i < lookAndFeel.getItemCount(); i++)
                    if (lookAndFeel.getItem(i).getText().equals("Nimbus"))
                        lookAndFeel.getItem(i).doClick();
            }
        });
        assertTrue(UIManager.getLookAndFeel().getName().equals("Nimbus"));
        frame[0].dispose();
        UIManager.setLookAndFeel(lookAndFeel);
    }

    @Test
    public void startsOnARuntimeThatGivesABareMajorVersion() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        String version = System.getProperty("java.version");
        // A version with no dots; the finally block restores the real value whether or not Main
        // throws.
        System.setProperty("java.version", "21");
        try {
            new Main(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice());
        } finally {
            System.setProperty("java.version", version);
        }
        VisualizationFrame started = null;
        // Polls up to 200 times at 50 ms, about ten seconds, since the window may show only after
        // Main returns.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof VisualizationFrame && w.isShowing()) started = (VisualizationFrame) w;
        }
        // All windows are closed before the assertion, so a failed start leaves none open for the
        // next tests.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    w.dispose();
            }
        });
        assertNotNull(started);
    }
}
