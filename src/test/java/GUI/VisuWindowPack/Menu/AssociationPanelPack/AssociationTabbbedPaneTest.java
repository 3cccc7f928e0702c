/*
 * Checks the Parameters group after VisuLaunch's launch: the X axis range slider and item combo,
 * the stroke check box on tab 4, the links tab 7, which needs link data, and the time range slider
 * that feeds the playing panel. Each test calls launch again, which reuses the shared frame and
 * inits its window with new data. The Swing work runs inside onEdt, so failures there reach the
 * test.
 */
package GUI.VisuWindowPack.Menu.AssociationPanelPack;

import static GUI.VisuWindowPack.Menu.VisuLaunch.find;
import static GUI.VisuWindowPack.Menu.VisuLaunch.launch;
import static GUI.VisuWindowPack.Menu.VisuLaunch.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GUI.VisuWindowPack.CategoryWindow;
import GUI.VisuWindowPack.Menu.PlayingMenuPanel;
import GUI.VisuWindowPack.Menu.components.tame.slider.MThumbSlider;
import GUI.components.Associations;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.junit.Test;

/**
 * The Parameters group as CategoryWindow's launch joins it. Needs a display.
 */
public class AssociationTabbbedPaneTest {

    @Test
    public void comboAndSliderDriveTheirAttribute() throws Exception {
        final CategoryWindow window = launch(false);
        onEdt(() -> {
            Associations associations = window.getAssociations();
            XAxisPanel panel = window.getMenu().getAssociationPanel().xAxisPanel;
            MThumbSlider slider = find(panel, MThumbSlider.class);
            // Thumb 0 is the lower end; half the scale of 0..24 is 12.
            slider.setThumbValue(MThumbSlider.UNITS / 2, 0);
            // x runs from 0 to 24
            assertEquals(12., associations.getXAxis().getRange().getMin(), 1e-9);
            // Choosing the size item in the combo switches the X axis to that item.
            find(panel, JComboBox.class).setSelectedItem(associations.getSizeItem());
            assertEquals("size", associations.getXAxisItem().getName());
            // a new item shows its whole range again
            assertEquals(1., associations.getXAxis().getRange().getMin(), 1e-9);
            // The new item's range comes back whole, with the lower thumb at 0.
            assertEquals(0, slider.getThumbValue(0));
        });
    }

    @Test
    public void strokeCheckBoxTurnsStrokesOnAndOff() throws Exception {
        final CategoryWindow window = launch(false);
        onEdt(() -> {
            // Tab 4's tab component is the check box itself; each click flips the stroke setting.
            JCheckBox box = (JCheckBox) window.getMenu().getAssociationPanel().outlook.getTabComponentAt(4);
            box.doClick();
            assertTrue(window.getAssociations().isStrokeEnabled());
            box.doClick();
            assertFalse(window.getAssociations().isStrokeEnabled());
        });
        // a new launch binds the box again, in place of the old binding
        JCheckBox box = (JCheckBox) window.getMenu().getAssociationPanel().outlook.getTabComponentAt(4);
        // Compares the number of enabled listeners before and after a relaunch, so a relaunch must
        // not leave extra listeners.
        int listeners = box.getPropertyChangeListeners("enabled").length;
        launch(false);
        assertEquals(listeners, box.getPropertyChangeListeners("enabled").length);
    }

    @Test
    public void linksTabOnlyWithLinkItems() throws Exception {
        final CategoryWindow window = launch(false);
        // Without link data, tab 7 stays disabled; after launch(true) it is enabled.
        onEdt(() -> assertFalse(window.getMenu().getAssociationPanel().outlook.getTabComponentAt(7).isEnabled()));
        launch(true);
        onEdt(() -> {
            AssociationTabbbedPane pane = window.getMenu().getAssociationPanel();
            assertTrue(pane.outlook.getTabComponentAt(7).isEnabled());
            // Index 0 of the link colour combo leaves no link colour item defined.
            find(pane.linksColorPanel, JComboBox.class).setSelectedIndex(0);
            assertFalse(window.getAssociations().isLinkColorDefined());
        });
    }

    @Test
    public void timeSliderNarrowsThePlaying() throws Exception {
        final CategoryWindow window = launch(false);
        onEdt(() -> {
            MThumbSlider slider = find(window.getMenu().getAssociationPanel().timePanel, MThumbSlider.class);
            // Thumb 0 at 5/8 of the scale: 5/8 of the 0..4 span is 2.5.
            slider.setThumbValue(MThumbSlider.UNITS * 5 / 8, 0);
            // [2.5, 4] holds the steps 3 and 4: the time comes into the range, played in two steps
            // from its min to its max
            PlayingMenuPanel playing = window.getMenu().getPlayingMenuPanel();
            // The playing time starts at the range minimum 2.5, and one step covers the rest, 4 -
            // 2.5 = 1.5.
            assertEquals(2.5, playing.getTime(), 1e-9);
            assertEquals(1.5, playing.getStepDuration(), 1e-9);
        });
    }
}
