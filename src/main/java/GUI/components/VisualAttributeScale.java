package GUI.components;

import java.io.Serializable;

/**
 * Holds the min and factor VisualAttribute uses to map values to the display and back.
 */
public class VisualAttributeScale implements Serializable {

    /**
     * Major elements for scale which handles the corresponding real value and scaled value
     */

    private double min;

    private double scaleFactor;

    /**
     * Starts at 1.0; VisualAttribute's conversions use only min and scaleFactor, never this value.
     */
    private double userScaleFactor;

    /**
     * Main constructor which defines the current minimum of the considered attribute and the scaleFactor
     * that is used to rescale the value in the visualization, depending on the current size of the space
     * @param min
     * @param scale
     */
    public VisualAttributeScale(double min, double scale) {
        // min is fixed for the object's life; only the two factors have setters.
        this.min = min;
        this.scaleFactor = scale;
        this.userScaleFactor = 1.0;
    }

    /**
     * Return the attribute's current min
     */
    public double getMin() {
        return min;
    }

    /**
     * Return the attribute's scale factor that must be applied on a value to make it suit the
     * current visual range
     */
    public double getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public double getUserScaleFactor() {
        return userScaleFactor;
    }

    public void setUserScaleFactor(double userScaleFactor) {
        this.userScaleFactor = userScaleFactor;
    }
}
