/*
 * Checks that ticking Bar Diagram in a launched window's Options group clears the shape
 * association. A recursive helper finds a check box by its exact label.
 */
package GUI.VisuWindowPack.Menu;

import static GUI.VisuWindowPack.Menu.VisuLaunch.launch;
import static GUI.VisuWindowPack.Menu.VisuLaunch.onEdt;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GUI.VisuWindowPack.CategoryWindow;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JCheckBox;

import org.junit.Test;

/**
 * The Options group once a visualization runs. Needs a display.
 */
public class MenuTest {

    @Test
    public void barDiagramTakesTheShapeItemAway() throws Exception {
        final CategoryWindow window = launch(false);
        onEdt(() -> {
            assertTrue(window.getAssociations().isShapeDefined());
            checkBox(window.getMenu().optionsPanel, "Bar Diagram").doClick();
            assertFalse(window.getAssociations().isShapeDefined());
        });
    }

    static JCheckBox checkBox(Container container, String text) {
        // Depth first: returns the first match, searching a subtree that holds one a second time
        // to return it; returns null when none is found.
        for (Component c : container.getComponents()) {
            if (c instanceof JCheckBox && text.equals(((JCheckBox) c).getText()))
                return (JCheckBox) c;
            if (c instanceof Container && checkBox((Container) c, text) != null)
                return checkBox((Container) c, text);
        }
        return null;
    }
}
