/*
 * Builds the time panel view: its elements layer is an AllLinesNode, and a separate layer holds
 * the playing line, a cursor for the current time. A listener copies the elements node's transform
 * onto the cursor layer, so the cursor follows pans and zooms. Another listener repositions the
 * cursor when the panel resizes. The X and Y axes come from the associations' time and time-panel
 * items. The curve commands forward to the AllLinesNode by curve name.
 */
package GUI.VisuWindowPack.TimeView;

import Computation.AllElementData;
import Computation.AllItems;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewAllNodes;
import GUI.VisuWindowPack.TimeView.Component.PlayingLine;
import GUI.VisuWindowPack.TimeView.Component.PopupMenuOptions;
import GUI.VisualizationFrame;
import GUI.components.VisualAttribute;

import edu.umd.cs.piccolo.PLayer;

import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class CategoryTimeDimensionView extends CategoryView{
    
    PlayingLine playingLine;
    
    public CategoryTimeDimensionView(){
        super("Z");
        
        // The cursor gets its own layer, added to both root and camera so the camera renders it
        // apart from the element lines.
        final PLayer playingLineLayer=new PLayer();
        getRoot().addChild(playingLineLayer);
        getCamera().addLayer(playingLineLayer);
                
        playingLine=new PlayingLine();
        playingLineLayer.addChild(playingLine);
        
        allEltsNode.addPropertyChangeListener("transform", new PropertyChangeListener(){
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The cursor layer copies the transform first, then the cursor is placed from the
                // camera origin.
                playingLineLayer.setTransform(allEltsNode.getTransform());
                playingLine.updateFromPanelTransform(getCamera().getBounds().getOrigin());
            }
        });
        
        this.addComponentListener(new ComponentAdapter(){
            @Override
            public void componentResized(final ComponentEvent evt){ //when the category window is resized
                // The height passed is the time panel height scaled by 10/9; for example, 900
                // becomes 1000.
                playingLine.resizedPanel(getCamera().getBounds().getOrigin(),getAssociations().timePanelSize.getHeight() * 10.0/9.0);
            }
        });
    }
    
    @Override
    protected CategoryViewAllNodes getNewNodesLayer() {
        return new AllLinesNode(this);
    }
    
    @Override
    public void updateAxeSize() throws Exception{
        // At zero offset the panel is simply resized. Otherwise the offset is turned into real
        // time and Y values before resizing, then scaled back, so the same values stay at the
        // origin.
        if(allEltsNode.getOffset().getX()==0 && allEltsNode.getOffset().getY()==0){
            getAssociations().setTimePanelSize(getElementsLayerSize());
        }else{ //keep the same time and Y position 
            double xVal=getXAxis().getRealValue(allEltsNode.getOffset().getX());
            double yVal=getYAxis().getRealValue(allEltsNode.getOffset().getY());
            getAssociations().setTimePanelSize(getElementsLayerSize());
            allEltsNode.setOffset(getXAxis().getScaledValue(xVal),getYAxis().getScaledValue(yVal));
        }
        // The superclass runs after the panel size and offset are set.
        super.updateAxeSize();
    }
    
    @Override
    public void init(AllElementData allEltData) throws Exception { //create all the lines
        super.init(allEltData);
		// Runs after super.init so the camera bounds and panel size are in place, using the same
		// 10/9 height scaling as on resize.
		playingLine.init(getCamera().getBounds().getOrigin(), getAssociations().timePanelSize.getHeight() * 10.0/9.0);
        updateInstant();
    }
    
	@Override
	public void initPopup(VisualizationFrame frame, CategoryView categoryView, AllElementData allElementData, AllItems allItems){
		// The menu is built from this view and its own items; the categoryView and allItems
		// arguments are not read.
		popup = new PopupMenuOptions(frame, this.getAllItems(), allElementData, this);
	}
    
    public void updatePlayingLine(double time,int transitionDuration){ //update cursor on the timePanel
        // The time is turned into a scaled X position before the cursor moves.
        playingLine.updateFromPlaying(getCamera().getBounds().getOrigin(),getXAxis().getScaledValue(time),transitionDuration);
    }
	
	/**
     * this function will be called when a computed curve will be displayed
	 * @throws Exception 
     */
	public void addLine(String curveName) throws Exception{
		// Only the exact names "Average", "Minimum" and "Maximum" add a curve; any other name does
		// nothing.
		if (curveName.matches("Average")){
			this.getAllElementsNode().addAverageLine();
		}
		else{
			if (curveName.matches("Minimum")){
				this.getAllElementsNode().addMinLine();
			}
			else{
				if (curveName.matches("Maximum")){
					this.getAllElementsNode().addMaxLine();
				}
			}
		}
	}
	
	/**
     * this function will be called when a computed curve will be removed
     */
	public void RemoveLine(String curveName){
		this.getAllElementsNode().RemoveLine(curveName);
	}

	/**
     * this function will be called when the color for a computed curve has been changed
     */
	public void ChangeLineColor(String lineName, Color userColor){
		this.getAllElementsNode().ChangeLineColor(lineName, userColor);
	}

	/**
     * this function will be called when the  transparency for a computed curve has been changed
     */
	public void ChangeLineTransparency(String lineName, float transparency){
		this.getAllElementsNode().ChangeLineTransparency(lineName, transparency);
	}
    
    public void displayAllElements() throws Exception{
        allEltsNode.displayAllElements();
    }
    
    public AllLinesNode getAllElementsNode(){
        return (AllLinesNode)allEltsNode;
    };

    @Override
    public ItemDescr getXAxisItem() {
        return getAssociations().getTimeItem();
    }

    @Override
    public ItemDescr getYAxisItem() {
        return getAssociations().getYAxisTimePanelItem();
    }

    @Override
    public VisualAttribute getXAxis() {
        return getAssociations().getTime();
    }
    
    @Override
    public VisualAttribute getYAxis() {
        return getAssociations().getYAxisTimePanel();
    }
    
}
