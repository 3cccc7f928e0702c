package GUI.VisuWindowPack.Menu.components.tame.slider;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * interface to use in conjonction with MThumbSlider
 */
public interface MThumbSliderAdditional {
    /**
     *
     * @return track area
     */
    public Rectangle getTrackRect();
    /**
     *
     * @return thumb size
     */
    public Dimension getThumbSize();

    /**
     * x position for given value
     * @param value 
     * @return position
     */
    public int xPositionForValue(final int value);

    /**
     *  y position for given value
     * @param value 
     * @return position
     */
    public int yPositionForValue(final int value);
}
