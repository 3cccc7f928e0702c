/*
 * Draws a thin blue straight segment between two given points as a Piccolo line node.
 */
package GUI.VisuWindowPack.MainView.components;

import edu.umd.cs.piccolox.nodes.PLine;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.Serializable;

public class SeparatorLine extends PLine implements Serializable{

    public SeparatorLine(Point2D pt1, Point2D pt2) {
        // Both points are inserted at index 0, so pt2 ends up first in the point list; the segment
        // drawn is the same.
        addPoint(0, pt1.getX(), pt1.getY());
        addPoint(0, pt2.getX(), pt2.getY());
        setStroke(new BasicStroke(0.01f));
        setStrokePaint(Color.blue);
    }
}
