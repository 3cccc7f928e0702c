/*
 * Static constants bounding drawing: the axis edge distance and value range, plus size, color,
 * stroke and link width ranges for nodes and links.
 */
package configClasses;

public class DrawingValues {
	
	//Axe
	public static final int AxeDistFromEdge = 50;
	public static final int MinValueAxe = 0;
	public static final int MaxValueAxe = 504;
	
	//Nodes and links
	public static final int MinValueSize = 10;
	public static final int MaxValueSize = 80;
	/**
	 * Color bounds are doubles from a tenth up to one.
	 */
	public static final double MinValueColor = 0.1;
	public static final double MaxValueColor = 1;
	public static final int MinValueStrokeSize = 2;
	public static final int MaxValueStrokeSize = 10;
	public static final int MinValueLinkWidth = 1;
	public static final int MaxValueLinkWidth = 10;
	
}
