/*
 * Maps display names of the visual channels to fixed integer indices from 0 to 8.
 */
package GUI.components;

import java.util.HashMap;

public final class VisualAttributes {

    public static final HashMap<String, Integer> visualAttributes = new HashMap<String, Integer> ();
    public static final int X_AXIS = 0, Y_AXIS = 1, SIZE = 2, COLOR = 3, STROKE_SIZE = 4, STROKE_COLOR = 5, SHAPE = 6, LINK_SIZE = 7, LINK_COLOR = 8;

    /**
     * The shared static map stays empty until the first call. Each call puts the same nine entries
     * back, and callers get the shared instance, not a copy.
     */
    public static HashMap<String, Integer> getVisualAttributes() {
        visualAttributes.put("X Axis", X_AXIS);
        visualAttributes.put("Y Axis", Y_AXIS);
        visualAttributes.put("Size", SIZE);
        visualAttributes.put("Color", COLOR);
        visualAttributes.put("Stroke Size", STROKE_SIZE);
        visualAttributes.put("Stroke Color", STROKE_COLOR);
        visualAttributes.put("Shape", SHAPE);
        visualAttributes.put("Link Size", LINK_SIZE);
        visualAttributes.put("Link Color", LINK_COLOR);
        return visualAttributes;
    }
}
