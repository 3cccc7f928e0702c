/*
 * Drives the two-thumb slider without a screen. One test checks that the real values at the thumbs
 * match the bounds exactly and scale linearly in between. The other drags one thumb towards the
 * other through dispatched mouse events and checks where it stops.
 */
package GUI.VisuWindowPack.Menu.components.tame.slider;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

/**
 * The two-thumb slider on its own: headless.
 */
public class MThumbSliderTest {

    @Test
    public void realValuesKeepTheEndsExact() {
        MThumbSlider slider = new MThumbSlider();
        slider.setMaximum(0.3);
        slider.setMinimum(0.1);
        slider.setValueAt(0.1, 0);
        slider.setValueAt(0.3, 1);
        assertEquals(0.1, slider.getRealValues().getMin(), 0);
        assertEquals(0.3, slider.getRealValues().getMax(), 0);
        // Half of UNITS lies midway between the bounds: 0.1 + (0.3 − 0.1) × 0.5 = 0.2, up to
        // rounding.
        slider.setThumbValue(MThumbSlider.UNITS / 2, 1);
        assertEquals(0.2, slider.getRealValues().getMax(), 1e-12);
    }

    @Test
    public void aDraggedThumbStopsBeforeTheOther() {
        MThumbSlider slider = new MThumbSlider();
        slider.setSize(220, 40);
        slider.updateUI();
        MThumbSliderUI ui = (MThumbSliderUI) slider.getUI();
        slider.setThumbValue(600, 1);
        mouse(slider, MouseEvent.MOUSE_PRESSED, ui.xPositionForValue(0));
        mouse(slider, MouseEvent.MOUSE_DRAGGED, ui.xPositionForValue(MThumbSlider.UNITS));
        mouse(slider, MouseEvent.MOUSE_RELEASED, ui.xPositionForValue(MThumbSlider.UNITS));
        // Dragged from 0 towards UNITS, thumb 0 halts one unit below thumb 1, and thumb 1 stays at
        // 600.
        assertEquals(599, slider.getThumbValue(0));
        assertEquals(600, slider.getThumbValue(1));
    }

    static void mouse(MThumbSlider slider, int id, int x) {
        slider.dispatchEvent(new MouseEvent(slider, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, 20, 1, false, MouseEvent.BUTTON1));
    }
}
