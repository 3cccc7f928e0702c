package GUI.VisuWindowPack.TimeView.ComputedCurves;

import Computation.ElementData;

import GUI.VisuWindowPack.TimeView.AllLinesNode;
import GUI.VisuWindowPack.TimeView.LineNode;

import edu.umd.cs.piccolo.PLayer;

import java.awt.Color;

/**
 * Node displaying a curve.
 */
public class ComputedCurve extends LineNode {

    /**
     * Constructor of Curve.
     * @param parent The node the curve will be attached to.
     * @param eltData The data of {@link ElementData}.
     */
    public ComputedCurve(AllLinesNode parent, PLayer infoLayer, ElementData eltData)
    {
        // These settings come after the LineNode constructor, so they are the stroke paint and
        // stroke in effect when construction ends.
        super(parent, infoLayer, eltData);
        setStrokePaint(Color.black);
        setStroke(LineNode.LARGE_STROKE);
    }
    
}
