/*
 * Checks the Playing Commands group of a launched window. The back, play and forward buttons and
 * the time, speed and accuracy sliders are found by their position in the layout. Time starts at 0
 * and runs over steps 0 to 4; forward moves one step duration at a time, and the accuracy slider
 * sets that duration.
 */
package GUI.VisuWindowPack.Menu;

import static GUI.VisuWindowPack.Menu.VisuLaunch.find;
import static GUI.VisuWindowPack.Menu.VisuLaunch.launch;
import static GUI.VisuWindowPack.Menu.VisuLaunch.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JSlider;

import org.junit.Test;

/**
 * The Playing Commands group as CategoryWindow's launch joins it; the test data has the time
 * steps 0 to 4. Needs a display.
 */
public class PlayingMenuPanelTest {

    @Test
    public void stepTimeSliderAndPlayMoveThroughTheSteps() throws Exception {
        final PlayingMenuPanel panel = launch(false).getMenu().getPlayingMenuPanel();
        onEdt(() -> {
            // At launch one step lasts 1, so forward goes from time 0 to 1.
            assertEquals(1., panel.getStepDuration(), 1e-9);
            button(panel, 2).doClick();
            assertEquals(1., panel.getTime(), 1e-9);
            slider(panel, 0).setValue(3);
            assertEquals(3., panel.getTime(), 1e-9);
            // The speed slider at 100 gives a user speed of 10.
            slider(panel, 1).setValue(100);
            assertEquals(10., panel.playingModeInfo.getUserSpeed(), 0);
            // Starts playing from time 3; the loop below polls every 100 ms, for at most 10
            // seconds, until the play button is no longer selected.
            button(panel, 1).doClick();
        });
        long end = System.currentTimeMillis() + 10000;
        while (button(panel, 1).isSelected() && System.currentTimeMillis() < end)
            Thread.sleep(100);
        onEdt(() -> {
            // Playing stops on its own: the timer is stopped and the time rests at 4, the last
            // step.
            assertFalse(panel.timer.isRunning());
            assertEquals(4., panel.getTime(), 0);
        });
    }

    @Test
    public void accuracySetsTheStepDuration() throws Exception {
        final PlayingMenuPanel panel = launch(false).getMenu().getPlayingMenuPanel();
        onEdt(() -> {
            // Accuracy 3 gives a step duration of 2, so forward goes from 0 to 2.
            slider(panel, 2).setValue(3);
            assertEquals(2., panel.getStepDuration(), 1e-9);
            button(panel, 2).doClick();
            assertEquals(2., panel.getTime(), 1e-9);
        });
    }

    /** By the layout's order: 0 back, 1 play, 2 forward. */
    static AbstractButton button(PlayingMenuPanel panel, int index) {
        return (AbstractButton) panel.getComponent(index);
    }

    /** By the layout's order: 0 time, 1 speed, 2 accuracy. */
    static JSlider slider(PlayingMenuPanel panel, int index) {
        // Each slider sits inside its own container, after the three buttons at indexes 0 to 2.
        return find((Container) panel.getComponent(3 + index), JSlider.class);
    }
}
