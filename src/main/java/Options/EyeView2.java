/*
 * Shows the layers of another Piccolo canvas in miniature, with a translucent rectangle marking
 * the part that canvas's camera shows. init or connect must run first: it makes this camera draw
 * the viewed canvas's own layers and adds listeners on the viewed camera and layer. Each change
 * there, and each resize of this component, calls updateFromViewed. That method refits this camera
 * to all the content and places the rectangle over the visible region. Dragging the rectangle pans
 * the viewed camera, which then moves the rectangle back into place through the same listeners.
 */
package Options;

import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.PNode;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.nodes.PImage;
import edu.umd.cs.piccolo.util.PDimension;
import edu.umd.cs.piccolox.nodes.P3DRect;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

//Class to represent in miniature a Canvas.  Can set a drag area.
public class EyeView2 extends PCanvas implements PropertyChangeListener, Serializable {
	
	/**
	 * Child of this canvas's camera rather than of a layer, so its bounds are in camera-local
	 * coordinates and the view transform does not move it.
	 */
	PNode areaVisiblePNode;
	PCanvas viewedCanvas;
	PImage image;
	
	private class EyePDragSequenceEventHandler extends PDragSequenceEventHandler {
		@Override
		protected void startDrag(PInputEvent e){
			// A drag begins only when the press picks the rectangle, so presses elsewhere on the
			// miniature do nothing.
			if (e.getPickedNode() == areaVisiblePNode){
				super.startDrag(e);
			}
		}
		@Override
		protected void drag(PInputEvent e) {
			PDimension d = e.getDelta();
			// The viewed camera's view moves by the negated delta, and the listener added in
			// connect then refits the rectangle.
			viewedCanvas.getCamera().translateView(0.0 - d.getWidth(), 0.0 - d.getHeight());
		}
	}	
	private class NodeComponentAdapter extends ComponentAdapter {
		@Override
		public void componentResized(ComponentEvent e) {
			updateFromViewed();
		}
	}
	
	public EyeView2() {
		super();
		areaVisiblePNode = new P3DRect();
		areaVisiblePNode.setPaint(new Color(128,128,255));
		areaVisiblePNode.setTransparency(0.6f);
		areaVisiblePNode.setBounds(0,0,100,100);
		getCamera().addChild(areaVisiblePNode);
		// The default pan and zoom handlers are removed, so only updateFromViewed sets this
		// miniature's view.
		removeInputEventListener(getPanEventHandler());
		removeInputEventListener(getZoomEventHandler());
		getCamera().addInputEventListener(new EyePDragSequenceEventHandler());
		addComponentListener(new NodeComponentAdapter());
		// low quality rendering
		this.setDefaultRenderQuality(0);
		this.setMinimumSize(new Dimension(100, 100));
	}
	public void init(PCanvas aCanvas){ 
		// These are the viewed canvas's own layer objects, so both canvases draw the same nodes.
		connect( aCanvas, aCanvas.getCamera().getLayersReference() );
		getCamera().setViewTransform(aCanvas.getCamera().getTransform());
	}
	public void connect(PCanvas canvas, List<PLayer> layers) {
		viewedCanvas = canvas;
		// Each call of connect adds another pair of listeners, so calling it twice makes every
		// change trigger two updates.
		viewedCanvas.getCamera().addPropertyChangeListener(new PropertyChangeListener(){
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				updateFromViewed();
			}});
		viewedCanvas.getLayer().addPropertyChangeListener(new PropertyChangeListener(){
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				updateFromViewed();
			}});
		for(int i=0; i<layers.size(); i++){
			// Inserting at index i keeps the layers in the viewed camera's order.
			getCamera().addLayer(i,layers.get(i));
		}
	}
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		updateFromViewed();
	}
	public void updateFromViewed(){
		// Any exception is dropped, including the one thrown before a canvas is connected, and the
		// rectangle keeps its last bounds.
		try {
			double ul_camera_x = viewedCanvas.getCamera().getViewBounds().getX();
			double ul_camera_y = viewedCanvas.getCamera().getViewBounds().getY();
			double lr_camera_x = ul_camera_x + viewedCanvas.getCamera().getViewBounds().getWidth();
			double lr_camera_y = ul_camera_y + viewedCanvas.getCamera().getViewBounds().getHeight();
			Rectangle2D drag_bounds = getCamera().getUnionOfLayerFullBounds();
			double ul_layer_x = drag_bounds.getX();
			double ul_layer_y = drag_bounds.getY();
			double lr_layer_x = drag_bounds.getX() + drag_bounds.getWidth();
			double lr_layer_y = drag_bounds.getY() + drag_bounds.getHeight();

			// The rectangle is the overlap of the viewed camera's view bounds and the content
			// bounds. A view of (50,50,200,100) and content of (0,0,300,120) give x 50, y 50,
			// width 250-50 = 200 and height 120-50 = 70.
			double viewedX = ul_camera_x < ul_layer_x ? ul_layer_x : ul_camera_x;
			double viewedY = ul_camera_y < ul_layer_y ? ul_layer_y : ul_camera_y;
			double viewedWidth = lr_camera_x < lr_layer_x ? lr_camera_x - viewedX : lr_layer_x - viewedX;
			double viewedHeight = lr_camera_y < lr_layer_y ? lr_camera_y - viewedY : lr_layer_y - viewedY;
			Rectangle2D bounds = new Rectangle2D.Double(viewedX, viewedY,viewedWidth, viewedHeight);

			// A zero duration refits the whole content at once on each update, before the
			// rectangle is converted with the view transform it sets.
			getCamera().animateViewToCenterBounds(drag_bounds, true, 0);
			// The overlap is in view coordinates, but the rectangle's parent is the camera, so it
			// is converted to camera-local coordinates.
			bounds = getCamera().viewToLocal(bounds);
			areaVisiblePNode.setBounds(bounds);
		} catch (Exception e) {
		}
	}
}
