/*
 * Draws separator lines between the categories of a non-numeric axis: vertical lines between
 * neighboring X values and horizontal lines between neighboring Y values. Each update detaches
 * that direction's previous lines and builds new ones from the axes the category view currently
 * supplies. The lines extend past the other axis's range on both sides.
 */
package GUI.VisuWindowPack.MainView;

import ObroZo.Range.RangeNumber;


import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.MainView.components.SeparatorLine;
import GUI.components.VisualAttribute;

import edu.umd.cs.piccolo.PLayer;

import java.awt.geom.Point2D;
import java.util.ArrayList;

/**
 * This class represents all vertical and horizontal separator lines in the
 * Main Data Manipulation View component.
 * 
 */
public class AllSeparators extends PLayer
{
	
	protected CategoryView categoryView;
	
	/**
	 * Holds the current vertical lines so the next update can detach them before drawing new ones.
	 */
	ArrayList<SeparatorLine> separatorLinesVert;
	
	ArrayList<SeparatorLine> separatorLinesHoriz;
	
	public AllSeparators(CategoryView categoryView)
	{
		this.categoryView = categoryView;
		separatorLinesVert = new ArrayList<SeparatorLine>(0);
		separatorLinesHoriz = new ArrayList<SeparatorLine>(0);
	}
	
	public void updateSeparatorsVertical() throws Exception
	{
		// Old lines are detached first, so when the X item is numeric no new vertical line is
		// added.
		removeSeparatorLines(separatorLinesVert);
		
		if (!getXAxis().getItem().isNumeric())
		{
			separatorLinesVert = new ArrayList<SeparatorLine>();
			int NbValues = getXAxis().getItem().getNbOfValues();
			// position without translation
			RangeNumber<Double> rangeY = (RangeNumber<Double>) getYAxis().getItem()
					.getRange();
			// Lines run past the Y range by a ninth of its extent on each side. For example, a range
			// of 0..9 spans -1..10 before scaling.
			float valueYMin = (float) getYAxis().getScaledValue(
					rangeY.getMin() - rangeY.getExtent() * 1.0 / 9.0);
			float valueYMax = (float) getYAxis().getScaledValue(
					rangeY.getMax() + rangeY.getExtent() * 1.0 / 9.0);
			
			// NbValues categories need NbValues - 1 boundaries, so with zero or one value no line
			// is drawn.
			for (int i = 0; i < NbValues - 1; i++)
			{
				// Each line sits half a scale step past category i. Example: scale min 0 and
				// factor 10 put the two lines for three values at 5 and 15.
				float val = (float) (getXAxis().getScale().getMin() + (i + 0.5f)
						* getXAxis().getScale().getScaleFactor());
				Point2D.Double pt1 = new Point2D.Double(val, valueYMin);
				Point2D.Double pt2 = new Point2D.Double(val, valueYMax);
				separatorLinesVert.add(new SeparatorLine(pt1, pt2));
				// Index i matches the list position because the list was freshly created just
				// above.
				addChild(separatorLinesVert.get(i));
			}
		}
	}
	
	/**
	 * Mirrors the vertical case with the axes swapped: the lines span the X range and are placed
	 * between Y categories.
	 */
	public void updateSeparatorsHorizontal() throws Exception
	{
		removeSeparatorLines(separatorLinesHoriz);
		
		if (!getYAxis().getItem().isNumeric())
		{
			separatorLinesHoriz = new ArrayList<SeparatorLine>();
			int NbValues = getYAxis().getItem().getNbOfValues();
			// position without translation
			RangeNumber<Double> rangeX = (RangeNumber<Double>) getXAxis().getItem()
					.getRange();
			float valueXMin = (float) getXAxis().getScaledValue(
					rangeX.getMin() - rangeX.getExtent() * 1.0 / 9.0);
			float valueXMax = (float) getXAxis().getScaledValue(
					rangeX.getMax() + rangeX.getExtent() * 1.0 / 9.0);
			
			for (int i = 0; i < NbValues - 1; i++)
			{
				float val = (float) (getYAxis().getScale().getMin() + (i + 0.5f)
						* getYAxis().getScale().getScaleFactor());
				Point2D.Double pt1 = new Point2D.Double(valueXMin, val);
				Point2D.Double pt2 = new Point2D.Double(valueXMax, val);
				separatorLinesHoriz.add(new SeparatorLine(pt1, pt2));
				addChild(separatorLinesHoriz.get(i));
			}
		}
	}
	
	/**
	 * Detaches each given line from its parent node; an empty list is skipped.
	 */
	public void removeSeparatorLines(ArrayList<SeparatorLine> lines)
	{
		if (!lines.isEmpty())
		{
			for (SeparatorLine n : lines)
			{
				n.removeFromParent();
			}
			lines = new ArrayList<SeparatorLine>();
		}
	}
	
	/**
	 * The axis is read from the category view on every call, so the lines follow its current axis
	 * assignment.
	 */
	public VisualAttribute getXAxis()
	{
		return categoryView.getXAxis();
	}
	
	public VisualAttribute getYAxis()
	{
		return categoryView.getYAxis();
	}
}
