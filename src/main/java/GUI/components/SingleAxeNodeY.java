/*
 * Vertical version of the axis: its label prefix is always "Y", its zoom icons are turned a
 * quarter turn, and its zoom scales only the y direction of the shared layer.
 */
package GUI.components;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.util.PAffineTransform;

import java.io.Serializable;

public class SingleAxeNodeY extends SingleAxeNode implements Serializable {

    public SingleAxeNodeY(PLayer layer) {
        super(layer, "Y");

        PAffineTransform rotation = new PAffineTransform();
        // The rotation is set before setZoomIconPosition because that method builds on the icon's
        // current transform, so the rotation becomes part of the stored originalTransform used
        // when the mouse leaves.
        rotation.rotate(-Math.PI / 2);            // turn the zoom icons along the vertical axis
        zoom_in.setTransform(rotation);
        zoom_out.setTransform(rotation);

        setZoomIconPosition(zoom_in, 61, 47);
        setZoomIconPosition(zoom_out, 35, 47);
    }

    @Override
    public void init(int length) {
        super.init(length);
        // A positive offset of 40 puts the label on the side opposite to the X axis label, which
        // uses -25.
        itemText.setOffset(length / 2, 40);
    }

    @Override
    public void setNbDashes(int nb) {
        // Old dash children are removed before the array is replaced, so repeated calls do not
        // pile up dashes.
        removeDashes();
        dashes = new ScaledDash[nb];
        for (int i = 0; i < nb; i++) {
            dashes[i] = new ScaledDashY();
            addChild(dashes[i]);
        }
    }

    public class ScaledDashY extends SingleAxeNode.ScaledDash {

        public ScaledDashY() {
            super();
            // This shifts each dash's value text 3 units along the axis and 17 units down from the
            // dash.
            scaleText.translate(3, -17);
        }
    }

    @Override
    public void setItemText(String item) {
        super.setItemText("Y = " + item);
    }

    @Override
    protected void zoom(double zoom) {
        PAffineTransform zoomTransform = new PAffineTransform();
        // zoomOut passes 1/1.05, about 0.952, so each click shrinks the on-screen heights by
        // roughly 4.8 percent and leaves widths unchanged.
        zoomTransform.scale(1,zoom);
        zoomTransform.concatenate(layer.getTransform());
        layer.setTransform(zoomTransform);
    }
}
