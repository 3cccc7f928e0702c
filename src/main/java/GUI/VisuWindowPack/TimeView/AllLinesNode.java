/*
 * Holds the time panel's element lines, with one LineNode per element, plus computed curves keyed
 * by name. launch builds the lines into ElementNodeList and attaches them as children. update
 * redraws both collections against the current X and Y axes. Each add method builds a curve from
 * the summary element in allElementData, registers it, attaches it and draws it at once. Selection
 * changes stroke widths, and element lookup falls back to the computed curves.
 */
package GUI.VisuWindowPack.TimeView;

import ObroZo.Range.RangeNumber;
import ObroZo.Values.RawValues;

import Computation.AllElementData;
import Computation.ElementData;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewAllNodes;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.VisuWindowPack.TimeView.Component.PlayingLine;
import GUI.VisuWindowPack.TimeView.ComputedCurves.ComputedCurve;

import edu.umd.cs.piccolo.PNode;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class AllLinesNode extends CategoryViewAllNodes<Object>{

    PlayingLine playingLine;
	/**
	 * Keyed by each curve's getName(). Putting a curve under an existing name replaces only the
	 * map entry, so the earlier node stays a child but is no longer reached by name.
	 */
	protected Map<String,ComputedCurve> computedCurves = new HashMap();
    
    /**
     *
     * @param categoryView
     */
    public AllLinesNode(CategoryView categoryView){
        super(categoryView);
    }
    
    @Override
    public void init(AllElementData allElementData) throws Exception{
        super.init(allElementData);
    }
    
    @Override
    public <L extends Number,T> void launch(AllElementData<L,T> allElementData) throws Exception{
        for(ElementData<L,T> element : allElementData.getElements()){ //creation of one elementNode for each element
            // Each element's line is stored under its id, so elements with equal ids keep only the
            // last node in the map.
            LineNode<L,T> elementNode=new LineNode<>(this, getInfoLayer(), element);
            ElementNodeList.put(elementNode.getId(), elementNode);
            addChild(elementNode);
        }
    }
    
    /**
     * Updates all element lines and computed curves to the current axes.
     * @param transitionDuration
     */
    @Override
    public void update(int transitionDuration) throws Exception{	
        // Redraws at once from the current axes; the duration argument is not used here.
        update(getXAxis().getRange());
    };
    
    protected void update(RangeNumber displayedTimeRange) throws Exception {
		// Each line rebuilds its points from the axes passed in, not from displayedTimeRange.
		for(CategoryViewNode line : this.ElementNodeList.values()){
			LineNode elementNode = (LineNode) line;
			
			elementNode.update(this, getXAxis(),getYAxis());			
			
		}
		
		// Computed curves are redrawn after the element lines with the same axes.
		for(ComputedCurve curve : computedCurves.values()){
			curve.update(this, getXAxis(),getYAxis());
		}
	}
        
	public void addAverageLine() throws Exception{
		
		// allElementData comes from init, so this must run after init.
		ComputedCurve averageLine = new ComputedCurve(this, getInfoLayer(), allElementData.getAverageElement());
		computedCurves.put(averageLine.getName(), averageLine);
		this.addChild(averageLine);
		// Drawn right away so the curve appears without waiting for the next update.
		averageLine.update(this, getXAxis(),getYAxis());
		
	}

	public void addMinLine() throws Exception{
		
		ComputedCurve minLine = new ComputedCurve(this, getInfoLayer(), allElementData.getMinimumElement());
		computedCurves.put(minLine.getName(), minLine);
		this.addChild(minLine);
		minLine.update(this, getXAxis(),getYAxis());
		
	}
	
	public void addMaxLine() throws Exception{
		
		ComputedCurve maxLine = new ComputedCurve(this, getInfoLayer(), allElementData.getMaximumElement());
		computedCurves.put(maxLine.getName(), maxLine);
		this.addChild(maxLine);
		maxLine.update(this, getXAxis(),getYAxis());
		
	}

	public void RemoveLine(String lineName){
		// An unknown name gives null here, and the next call then throws a NullPointerException;
		// the same holds for the colour and transparency methods.
		ComputedCurve curve = this.getComputedCurve(lineName);
		curve.removeFromParent();
		computedCurves.remove(lineName);
	}

	public void ChangeLineColor(String lineName, Color userColor){
		ComputedCurve curve = this.getComputedCurve(lineName);
		curve.setStrokePaint(userColor);
	}

	public void ChangeLineTransparency(String lineName, float transparency){
		ComputedCurve curve = this.getComputedCurve(lineName);
		curve.setTransparency(transparency);
	}
    
    public ComputedCurve getComputedCurve(String lineName){
        return computedCurves.get(lineName);
    }
	
	@Override
    public void selectElement(CategoryViewNode node){ //make all lines thin, then select the given one
        for(CategoryViewNode line : this.ElementNodeList.values()){
             ((LineNode)line).unselectedElement();
        }
        super.selectElement(node);
    }
	
	@Override
    public void unselectElement(CategoryViewNode node){ //restore the regular width of all lines
        // Only element lines return to the regular stroke; computed curves are left as they are.
        for(CategoryViewNode line : this.ElementNodeList.values()){
            ((LineNode)line).unselectElement();
        }
    }
	
	@Override
	public LineNode getElement(Object Id){
		// An id that is not an element is looked up as a curve name; the result is null when
		// neither map has it.
		if (this.ElementNodeList.containsKey(Id)){
			return (LineNode) super.getElement(Id);
		}
		else{
			return computedCurves.get(Id);
		}
	}
	
	

    @Override
    public void removeNodes() {	
        super.removeNodes();
		if (!computedCurves.isEmpty()){
			for(PNode node : computedCurves.values()){
				node.removeFromParent();
			}
		}
		// A fresh map drops every curve name after the nodes are detached.
		computedCurves = new HashMap();
    }

    @Override
    public RawValues getValuesOf(CategoryViewNode node) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }
	
}
