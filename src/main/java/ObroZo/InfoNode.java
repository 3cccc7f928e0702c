package ObroZo;

import ObroZo.Values.ItemsRawValues;
import ObroZo.Values.LinksRawValues;

import edu.umd.cs.piccolo.PNode;
import edu.umd.cs.piccolo.nodes.PText;
import edu.umd.cs.piccolo.util.PAffineTransform;
import edu.umd.cs.piccolox.nodes.PLine;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;

/**
 * Display value of items and coordinate of mouse.
 *
 */
public class InfoNode extends PNode {

	private static final long serialVersionUID = 1L;
	/** The value of values, linked with an item. */
	public PText text;
	/** Horizontal line. */
	public PLine lineHoriz;
	/** Vertical line. */
	public PLine lineVert;
	/** The value of the horizontal point. */
	public PText valueHoriz;
	/** The value of the vertical point. */
	public PText valueVert;
    /** The nodes contained the node. */
    public ArrayList<PNode> list;
	/** Coordinate point to create display. */
	Point origin = new Point(0,0);
	/** Indicates values are displayed. */
	boolean valuesDisplayed;
	
	/** Default constructor */
	public InfoNode() {
		// Shows the item id and its selected values. It is hidden until setText finds at least one
		// flag set.
		text = new PText();
		valueHoriz = new PText();
		valueVert = new PText();

		PAffineTransform affineTransform = new PAffineTransform();
		// Mirrors text vertically. The same transform is shared by the label and both value texts.
		affineTransform.scale(1, -1);

		text.setTransform(affineTransform);
		text.setPickable(false);
		text.setVisible(false);
		text.setTransparency(0.8f);
		addChild(text);
		
		// The lines must be created before FillList, which stores these references for visibility
		// toggling.
		lineHoriz = initLine();
		lineVert = initLine();
		initValueText(valueHoriz, affineTransform);
		initValueText(valueVert, affineTransform);
		
		FillList();
		for(PNode node : list) {
			addChild(node);
			node.setVisible(false);
		}
		
		valuesDisplayed = false;
	}
	/**
	 * Create a light gray, non-pickable line with two points at the origin.
	 * @return The new line.
	 */
	public PLine initLine() {
		// Starts with two points because setLinesPosition later moves points 0 and 1 with
		// setPoint.
		PLine line = new PLine();
		line.setTransparency(0.8f);
		line.setPaint(Color.lightGray);
		line.setPickable(false);
		line.setStroke(new BasicStroke(1));
		line.addPoint(0, 0, 0);
		line.addPoint(1, 0, 0);
		return line;
	}
	/**
	 * Set up a non-pickable, semi-transparent value text.
	 * @param value The text node to set up.
	 * @param affineTransform The transform applied to the text.
	 */
	public void initValueText(PText value, PAffineTransform affineTransform) {
		value.setTransform(affineTransform);
		value.setPickable(false);
		value.setTransparency(0.5f);
	}
	
    /** Fill the list of node contained by the node.  */
    public void FillList() {
    	list = new ArrayList<PNode>();
		list.add(lineHoriz);
		list.add(lineVert);
		list.add(valueHoriz);
		list.add(valueVert);
    }
    
	/**
	 * Change the visible property of all the nodes contained by the node.
	 * @param val The new property for all the nodes contained by the node.
	 */
	protected void setVisibleNodes(boolean val) {
		// Covers only the lines and their value texts. The item text is handled separately.
		for(PNode node : list)
			node.setVisible(val);
	}

	/**
	 * Change the property visible for mouse properties.
	 * @param display New visible property for mouse properties.
	 */
	public void displayMouseInfoNode(boolean display) {
		setVisibleNodes(display);
		// Keeps the item text visible while values are displayed, even after the mouse guides are
		// hidden.
		text.setVisible(display || valuesDisplayed);
	}
	
	/**
	 * Update the displayed values.
	 * @param values The values of the current node.
	 * @param displaySelection The list of displayed values.
	 */
	public void setText(String id, ItemsRawValues values, boolean[] displaySelection) {

		// Reset on every call, so the text hides unless this call selects some value.
		valuesDisplayed=false;
		String displayedText=id;
		
		if(values!=null && displaySelection!=null){
			// displaySelection needs at least 6 entries once any flag is true, since indexes 0–5
			// are read.
			for(boolean val : displaySelection) valuesDisplayed = valuesDisplayed || val;
			
			if(valuesDisplayed){
				displayedText += displaySelection[0] ? "\n X = " + values.getXAxis() : "";
				displayedText += displaySelection[1] ? "\n Y = " + values.getYAxis() : "";
				displayedText += displaySelection[2] ? "\n Size = " + values.getSizeX() : "";
				displayedText += displaySelection[3] ? "\n Color = " + values.getColor() : "";
				displayedText += displaySelection[4] ? "\n Stroke Size = " + values.getStrokeSize() : "";
				displayedText += displaySelection[5] ? "\n Stroke Color = " + values.getStrokeColor() : "";
			}
		}
		
		text.setText(displayedText);
		text.setVisible(valuesDisplayed);
	}
	
	/**
	 * Update the displayed values.
	 * @param values The values of the current node.
	 * @param displaySelection The list of displayed values.
	 */
	public void setText(String id, LinksRawValues values, boolean[] displaySelection) {
		valuesDisplayed=false;
		String displayedText=id;
		
		// For links only indexes 0 and 1 are read, so 2 entries suffice.
		if(values!=null && displaySelection!=null){
			for(boolean val : displaySelection) valuesDisplayed = valuesDisplayed || val;
			
			if(valuesDisplayed){
				displayedText += displaySelection[0] ? "\n Size = " + values.getLinkSize() : "";
				displayedText += displaySelection[1] ? "\n Color = " + values.getLinkColor() : "";}
		}

		text.setText(displayedText);
		text.setVisible(valuesDisplayed);
	}
	
	/** Update values displayed on lines. */
	public void setLinesText(String valueX, String valueY) {
		// The horizontal line sits at height y, so it shows the Y value. The vertical line shows
		// X.
		valueHoriz.setText(valueY);
		valueVert.setText(valueX);
	}
	
	/**
	 * Change the position.
	 * @param p The new position.
	 */
	public void setPosition(Point2D p) {

		setTextPosition(p.getX(), p.getY());
		setLinesPosition(p.getX(), p.getY());
	}

	protected void setTextPosition(double x, double y) {
		// Example: p = (100, 40) puts the text at (114, 35).
		text.setOffset(x+14, y-5);
	}
	
	protected void setLinesPosition(double x, double y) {
		// With origin (0,0) and p = (100, 40): the horizontal line runs (0,40)–(100,40), the
		// vertical line (100,0)–(100,40), valueHoriz sits at (5,55) and valueVert at (105,15).
		lineHoriz.setPoint(0, origin.getX(), y);
		lineHoriz.setPoint(1, x, y);
		lineVert.setPoint(0, x, origin.getY());
		lineVert.setPoint(1, x, y);
		
		valueHoriz.setOffset(origin.getX() + 5, y + 15);
		valueVert.setOffset(x + 5, origin.getY() + 15);

	}
}
