package GUI.VisuWindowPack.CommonComponents.listeners;

import edu.umd.cs.piccolo.PCanvas;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Makes the elements which react to this listener react to component events
 */
public class NodeComponentAdapter<T extends PCanvas> extends ComponentAdapter
{
	
	/**
	 * Constructor
	 */
	public NodeComponentAdapter()
	{
	}
	
	/**
	 * Resize events are accepted and ignored. Other component events keep the ComponentAdapter
	 * no-op defaults.
	 */
	public void componentResized(ComponentEvent event)
	{
		
	}
}
