/*
 * Pans a Piccolo layer by the mouse drag delta. On each drag event it prepends a translation to
 * the layer's current transform. Any exception is passed to ExceptionSending.display instead of
 * propagating.
 */
package GUI.VisuWindowPack.CommonComponents.listeners;

import ObroZo.ExceptionSending;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.util.PAffineTransform;

/**
 * Makes the element which reacts to this listener dragging only and no zooming-out.
 * 
 */
public class LayerDraggedAdapter extends PDragSequenceEventHandler
{
	
	protected PLayer layer;
	
	
	/**
	 * Constructor
	 */
	public LayerDraggedAdapter(PLayer layer)
	{
		this.layer = layer;
	}
	
	/**
	 * mouseDragged method
	 */
	public void mouseDragged(PInputEvent event)
	{
		try
		{
			PAffineTransform xform2 = new PAffineTransform();
			xform2.translate(event.getDelta().width, event.getDelta().height);			
			// The translation comes before the old transform, so the shift is applied in the
			// parent's space whatever the layer's zoom.
			xform2.concatenate(layer.getTransform());
			layer.setTransform(xform2);
		}
		catch (Exception ex)
		{
			ExceptionSending.display(ex);
		}
		
	}
}
