/*
 * Horizontal version of the axis: zoom clicks stretch or shrink only the x direction of the shared
 * layer, the item label gets the axis label as a prefix, and dashes are rebuilt each time their
 * count is set.
 */
package GUI.components;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.util.PAffineTransform;

import java.io.Serializable;

public class SingleAxeNodeX extends SingleAxeNode implements Serializable {

    public SingleAxeNodeX(PLayer layer, String xAxisLabel) {
        super(layer, xAxisLabel);

        
        // Icons sit 26 units apart along the axis and 12 below it; setZoomIconPosition also stores
        // the transform that the hover handler restores on mouse exit.
        setZoomIconPosition(zoom_in, 10, -12);
        setZoomIconPosition(zoom_out, 36, -12);
    }

    @Override
    public void init(int length) {
        super.init(length);
        // Integer division centres the label, so a length of 101 gives an x offset of 50; the
        // label sits 25 units below the axis line.
        itemText.setOffset(length / 2, -25);
    }

    @Override
    public void setNbDashes(int nb) {
        // Old dash children must be removed before the array is replaced, or they would stay on
        // screen with no way to reach them; nb of 0 leaves no dashes.
        removeDashes();
        dashes = new ScaledDash[nb];
        for (int i = 0; i < nb; i++) {
            dashes[i] = new ScaledDashX();
            addChild(dashes[i]);
        }
    }

    public class ScaledDashX extends SingleAxeNode.ScaledDash {

        public ScaledDashX() {
            super();
            scaleText.translate(2, 3);
        }
    }
    @Override
    public void setItemText(String item) {
        super.setItemText(xAxisLabel + " = " + item);
    }

    @Override
    protected void zoom(double zoom) {
        PAffineTransform zoomTransform = new PAffineTransform();
        // The scale is applied after the layer's current transform, so zoomIn multiplies the
        // on-screen x extent by 1.05 each click and leaves y unchanged.
        zoomTransform.scale(zoom, 1);
        zoomTransform.concatenate(layer.getTransform());
        layer.setTransform(zoomTransform);
    }
}
