package GUI.VisuWindowPack.Menu.components.tame.slider;

import ObroZo.Range.RangeNumber;

import javax.swing.JSlider;

/**
 * PLACEHOLDER (issue 6): a slider with two thumbs, 0 the low and 1 the high.
 */
public class MThumbSlider extends JSlider {

    public void setMaximum(double max) {
    }

    public void setMinimum(double min) {
    }

    public void setValueAt(double value, int thumb) {
    }

    public RangeNumber<Double> getRealValues() {
        return new RangeNumber<Double>(0., 0.);
    }
}
