package GUI.VisuWindowPack.TimeView.Component;

import edu.umd.cs.piccolo.nodes.PPath;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.Serializable;

/**
 * The vertical line that travels through the categoryTimeDimensionPanel during temporal evolution.
 */
public class PlayingLine extends PPath implements Serializable {

    static final int heaviness = 2;


    /**
     * Constructor of the Playing Line.
     */
    public PlayingLine() {
        // With no stroke, the line is the blue fill of a rectangle that is heaviness units wide.
        setStroke(null);
        setPaint(Color.blue);
        // Not pickable, so mouse events reach the category panel underneath instead of stopping on
        // the line.
        setPickable(false);
        moveToFront();
    }

    /**
     * Initiation of line.
     * @param axisOrigin The Bottom-Left corner of the category panel.
     * @param height The height of the category panel.
     */
    public void init(Point2D axisOrigin, double height) {
            // globalToLocal rewrites axisOrigin in place, so the caller's point comes back in this
            // node's local coordinates.
            globalToLocal(axisOrigin);
            setPathToRectangle(0, (float) axisOrigin.getY(), heaviness, (float) (height - axisOrigin.getY()));
    }

    /**
     * Resizes the line when the category panel is resized.
     */
    public void resizedPanel(Point2D axisOrigin, double height) {
        globalToLocal(axisOrigin);
        // The width is divided by the parent's X scale so the line stays 2 screen pixels wide at
        // any zoom. At scale 4 it is 0.5 local units.
        setBounds(getX(), axisOrigin.getY(), heaviness/getParent().getTransform().getScaleX(), height - axisOrigin.getY());
    }

    /**
     * Recomputes the dimensions of the line when the category panel is zoomed in.
     * @param axisOrigin The Bottom-Left corner of the category panel.
     */
    public void updateFromPanelTransform(Point2D axisOrigin) {
        globalToLocal(axisOrigin);
        // getY() + getHeight() is the current bottom edge, so only the top moves to axisOrigin's Y
        // and the bottom stays put.
        setBounds(getX(), axisOrigin.getY(), heaviness/getParent().getTransform().getScaleX(), getY() - axisOrigin.getY() + getHeight());
    }

    /**
     * Updates the PlayingLine's location when the category panel is being navigated in.
     * @param newPosition The new X position of the PlayingLine.
     * @param transitionDuration The duration of the PlayingLine's displacement.
     */
    public void updateFromPlaying(Point2D axisOrigin, double newPosition, int transitionDuration) {
        globalToLocal(axisOrigin);
        // Only X changes over transitionDuration; width and vertical extent keep their current
        // values.
        animateToBounds(newPosition, axisOrigin.getY(), getWidth(), getY() - axisOrigin.getY() + getHeight(), transitionDuration);
    }


}
