package GUI.VisuWindowPack.Menu.components.tame.slider;

import ObroZo.Range.RangeNumber;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A slider with two thumbs over a real range, 0 the low thumb and 1 the high one. The thumbs move
 * in slider units from 0 to UNITS; getRealValues gives them back in the real range. A change of
 * either thumb reaches the slider's change listeners.
 */
public class MThumbSlider extends JSlider {

    /** Slider units between the real minimum and maximum. */
    public static final int UNITS = 1000;

    private BoundedRangeModel[] thumbs;
    private double realMin, realMax;

    public MThumbSlider() {
        super(0, UNITS);
        thumbs = new BoundedRangeModel[] {
            new DefaultBoundedRangeModel(0, 0, 0, UNITS),
            new DefaultBoundedRangeModel(UNITS, 0, 0, UNITS)
        };
        ChangeListener thumbMoved = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                fireStateChanged();
                repaint();
            }
        };
        for (BoundedRangeModel thumb : thumbs)
            thumb.addChangeListener(thumbMoved);
    }

    public void updateUI() {
        setUI(new MThumbSliderUI());
    }

    public void setMaximum(double max) {
        realMax = max;
    }

    public void setMinimum(double min) {
        realMin = min;
    }

    /**
     * Puts the thumb on the real value. With no real extent the low thumb goes to the start and
     * the high one to the end.
     */
    public void setValueAt(double value, int thumb) {
        if (realMax == realMin)
            setThumbValue(thumb * UNITS, thumb);
        else
            setThumbValue((int) Math.round((value - realMin) / (realMax - realMin) * UNITS), thumb);
    }

    /**
     * The real values of the two thumbs. The ends give the real minimum and maximum exactly.
     */
    public RangeNumber<Double> getRealValues() {
        return new RangeNumber<Double>(toReal(getThumbValue(0)), toReal(getThumbValue(1)));
    }

    private double toReal(int units) {
        return units == UNITS ? realMax : realMin + (realMax - realMin) * units / UNITS;
    }

    /** The thumb's place in slider units. */
    public int getThumbValue(int thumb) {
        return thumbs[thumb].getValue();
    }

    public void setThumbValue(int units, int thumb) {
        thumbs[thumb].setValue(units);
    }
}
