/*
 * Zooms a layer around the mouse pointer when the wheel turns. The canvas position is mapped
 * through the inverse camera transform to get the anchor point. A factor is then built from the
 * number of wheel clicks, and a scale about that anchor is prepended to the layer's transform.
 */
package GUI.VisuWindowPack.CommonComponents.listeners;

import ObroZo.ExceptionSending;

import edu.umd.cs.piccolo.PCamera;
import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.event.PBasicInputEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.util.PAffineTransform;

import edu.umd.cs.piccolo.util.PAffineTransformException;
import java.awt.geom.Point2D;

/**
 * This class represents a wheel-based zoom device.
 * 
 */
public class WheelZoomDevice extends PBasicInputEventHandler {

    protected PCamera camera;

    protected PLayer layer;

    public static final double zoomIncrement = 0.05;

    /**
     * Reset to 1 on every event, so it holds only the latest event's factor, not a running total.
     */
    protected double zoom;

    /**
     * Constructor
     */
    public WheelZoomDevice(PCamera camera, PLayer layer) {
        this.camera = camera;
        this.layer = layer;
    }

    /**
     * Respond to mouse wheel rotated events in order to zoom in and out.
     */
    public void mouseWheelRotated(PInputEvent e) {
        super.mouseWheelRotated(e);
        try {
            int rot = e.getWheelRotation();
            if (rot == 0) {
                return;
            }

            Point2D center;
            try {
                // Undoing the camera transform keeps the point under the pointer fixed while the
                // layer scales.
                center = camera.getTransform().inverseTransform(
                        e.getCanvasPosition(), null);
            } catch (PAffineTransformException ee) {
                System.out.println("Camera transform cannot be inverted.");
                return;
            }

            // Calculate new zoom level.
            zoom = 1;
            // Positive clicks enlarge by 1.05 each and negative ones shrink by 1/1.05, so opposite
            // clicks cancel. Example: rot = -2 gives zoom = (1/1.05)^2 ≈ 0.907.
            double zoomFactorInc = rot > 0 ? (1 + zoomIncrement)
                    : (1 / (1 + zoomIncrement));
            rot = Math.abs(rot);
            for (int j = 0; j < rot; j++) {
                zoom *= zoomFactorInc;
            }

            PAffineTransform xform2 = new PAffineTransform();
            xform2.scaleAboutPoint(zoom, center.getX(), center.getY());

            xform2.concatenate(layer.getTransform());
            layer.setTransform(xform2);
        } catch (Exception ex) {
            ExceptionSending.display(ex);
        }
    }
}
