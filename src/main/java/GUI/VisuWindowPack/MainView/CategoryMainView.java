/*
 * Main view that stacks a link layer and a separator layer on the camera beside the base class's
 * element layer. It keeps both layers aligned by copying the element layer's transform whenever
 * that transform changes. Setup has two stages: the constructor wires the layers and transform
 * listeners, and init loads data, draws links and separators, and installs the drag, wheel and
 * lens handlers. Most update, selection and visibility calls go to both layers, or to the one that
 * matches the node's type. Axes and axis items come from the shared associations object.
 */
package GUI.VisuWindowPack.MainView;

import ObroZo.ExceptionSending;
import ObroZo.Values.ItemsRawValues;
import ObroZo.Values.LinksRawValues;

import Computation.AllElementData;
import Computation.AllItems;

import DataBaseAccess.ItemsPack.ItemType.ItemDescr;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewAllNodes;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.VisuWindowPack.MainView.components.PopupMenuOptions;
import GUI.VisuWindowPack.MainView.components.SeparatingLens;
import GUI.VisualizationFrame;
import GUI.components.VisualAttribute;

import edu.umd.cs.piccolo.PCamera;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.util.PAffineTransform;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Class handled as the center hub for this visualization. Does (at some level)
 * all the work in itself.
 * 
 * 
 */
public class CategoryMainView extends CategoryView
{
	
	/**
	 * Created in init, so addSeparatingLens and removeSeparatingLens need init to have run.
	 */
	SeparatingLens separatingLens;
	
	/**
	 * Keeps the lens updated while dragging; it is installed only while the lens is shown.
	 */
	PDragSequenceEventHandler pDragSequenceEventHandler;
	
	/**
	 * The node containing everything created from links
	 */
	protected AllElementsLink allElementsLink = new AllElementsLink(this);
	
	protected AllSeparators separatorsLayer;
	
	/**
	 * Created here but attached to the element layer only in init. From then on, every transform
	 * change resets the size scale in the association panel.
	 */
	PropertyChangeListener sizeScaleUpdate;
	
	/**
	 * Constructor
	 */
	public CategoryMainView()
	{
		super("X");
		
		getRoot().addChild(allElementsLink);
		getCamera().addLayer(0, allElementsLink);
		
		separatorsLayer = new AllSeparators(this);
		getRoot().addChild(separatorsLayer);
		// Inserting at index 0 puts the layer first in the camera's list. After both inserts the
		// separators come before the links, and Piccolo paints lower indices first.
		getCamera().addLayer(0, separatorsLayer);
		
		allEltsNode.addPropertyChangeListener("transform",
				new PropertyChangeListener()
				{
					public void propertyChange(PropertyChangeEvent evt)
					{
						// Copying the element layer's transform keeps links and separators panned
						// and zoomed together with the elements.
						allElementsLink.setTransform(allEltsNode.getTransform());
						separatorsLayer.setTransform(allEltsNode.getTransform());
						// To refresh the diag bagr position
						if (getAllElementsNode().barDiagramX || getAllElementsNode().barDiagramY)
						{
							try
							{
								((AllElementsNode) allEltsNode).updateDiagramBars();
							}
							catch (Exception ex)
							{
								ExceptionSending.display(ex);
							}
						}
					}
				});
		
		// The overview (EyeView2) moves the camera's view. The move goes to the element layer
		// instead, as a drag does, so that the axes follow.
		getCamera().addPropertyChangeListener(PCamera.PROPERTY_VIEW_TRANSFORM,
				new PropertyChangeListener()
				{
					public void propertyChange(PropertyChangeEvent evt)
					{
						PAffineTransform view = getCamera().getViewTransform();
						// Resetting the view transform fires this listener again. The identity
						// check makes that second call return at once.
						if (!view.isIdentity())
						{
							// The camera's change is applied on top of the element layer's
							// transform before the camera is reset to identity.
							view.concatenate(allEltsNode.getTransform());
							getCamera().setViewTransform(new PAffineTransform());
							allEltsNode.setTransform(view);
						}
					}
				});
		
		sizeScaleUpdate = new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				try
				{
					getCategoryWindow().getMenu().getAssociationPanel()
							.getSizePanel().setSizeScale();
				}
				catch (Exception e)
				{
					ExceptionSending.display(e);
				}
			};
		};
	}
	
	/**
	 * Return the AllElements node corresponding to this.
	 */
	protected CategoryViewAllNodes getNewNodesLayer()
	{
		return new AllElementsNode(this);
	}
	
	/**
	 * Resets the size depending on the elements within.
	 */
	public void updateAxeSize() throws Exception
	{
		// At zero offset there is nothing to preserve. Otherwise the offset is converted to data
		// values before the resize and back to scaled values afterwards, so the same data point
		// stays at the layer origin.
		if (allEltsNode.getOffset().getX() == 0
				&& allEltsNode.getOffset().getY() == 0)
		{
			getAssociations().setMainPanelSize(getElementsLayerSize());
		}
		else
		{
			// To avoid element translation
			double xVal = getXAxis().getRealValue(
					allEltsNode.getOffset().getX());
			double yVal = getYAxis().getRealValue(
					allEltsNode.getOffset().getY());
			
			getAssociations().setMainPanelSize(getElementsLayerSize());
			
			allEltsNode.setOffset(getXAxis().getScaledValue(xVal),
					getYAxis().getScaledValue(yVal));
			
		}
		// The base sizing runs only after the main panel size has been set.
		super.updateAxeSize();
	}
	
	/**
	 * Second stage of the setup. launches the nodes with the information found
	 * in the allElementData
	 */
	public void init(AllElementData allEltData) throws Exception
	{
		super.init(allEltData);
		
		// The listener is attached only now, so transform changes during construction do not touch
		// the size panel.
		allEltsNode.addPropertyChangeListener("transform", sizeScaleUpdate);
		
		allElementsLink.init(allEltData);
		// One instant redraw places elements and links before the separators are computed.
		updateInstant();
		
		// The separators read axis items and ranges, so they are first built here, once the data
		// is loaded.
		separatorsLayer.updateSeparatorsHorizontal();
		separatorsLayer.updateSeparatorsVertical();
		
		separatingLens = new SeparatingLens(this, getAllElementsNode());
		pDragSequenceEventHandler = new PDragSequenceEventHandler()
		{
			public void mouseDragged(PInputEvent event)
			{
				separatingLens.update();
			}
		};
		
		// Dragging on the canvas refreshes the displayed values on both layers; the wheel listener
		// below does the same for scrolling.
		addInputEventListener(new PDragSequenceEventHandler()
		{
			public void mouseDragged(PInputEvent event)
			{
				try
				{
					updateDisplayedValues();
				}
				catch (Exception ex)
				{
					ExceptionSending.display(ex);
				}
			}
		});
		
		addMouseWheelListener(new MouseWheelListener()
		{
			public void mouseWheelMoved(MouseWheelEvent e)
			{
				try
				{
					updateDisplayedValues();
				}
				catch (Exception ex)
				{
					ExceptionSending.display(ex);
				}
			}
		});
	}
	
	/**
	 * Creates a brand new popup view.
	 */
	public void initPopup(VisualizationFrame frame, CategoryView categoryView,
			AllElementData allElementData, AllItems allItems)
	{
		popup = new PopupMenuOptions(frame, getAllItems(), allElementData, this);
	}
	
	/**
	 * updates the display of values in the case of a scrolling or maximized.
	 * 
	 * @throws Exception
	 */
	public void updateDisplayedValues() throws Exception
	{
		allEltsNode.updateDisplayedValues();
		allElementsLink.updateDisplayedValues();
	}
	
	public void update(int transitionDuration) throws Exception
	{
		// Both layers are updated with the same duration, elements first.
		allEltsNode.update(transitionDuration);
		allElementsLink.update(transitionDuration);
	}
	
	public void updateInstant() throws Exception
	{
		allEltsNode.updateInstant();
		allElementsLink.updateInstant();
	}
	
	public void updateInstantElements() throws Exception
	{
		allEltsNode.updateInstant();
	}
	
	public void updateInstantLinks() throws Exception
	{
		allElementsLink.updateInstant();
	}
	
	public void updateAnimated() throws Exception
	{
		allEltsNode.updateAnimated();
		allElementsLink.updateAnimated();
	}
	
	public void updateAnimatedElements() throws Exception
	{
		allEltsNode.updateAnimated();
	}
	
	public void updateAnimatedLinks() throws Exception
	{
		allElementsLink.updateAnimated();
	}
	
	public void updateXAxisItemChange() throws Exception
	{
		super.updateXAxisItemChange();
		
		// After the base handles the axis change, links are re-animated and both separator sets
		// rebuilt.
		allElementsLink.updateAnimated();
		
		separatorsLayer.updateSeparatorsHorizontal();
		separatorsLayer.updateSeparatorsVertical();
	}
	
	public void updateYAxisItemChange() throws Exception
	{
		super.updateYAxisItemChange();
		
		// Same steps as for an X change, so both separator directions stay consistent with the new
		// axis.
		allElementsLink.updateAnimated();
		
		separatorsLayer.updateSeparatorsHorizontal();
		separatorsLayer.updateSeparatorsVertical();
	}
	
	public void displayAllElements() throws Exception
	{
		allEltsNode.displayAllElements();
		// Links can be hidden through the popup too.
		allElementsLink.displayAllElements();
	}
	
	public void addSeparatingLens()
	{
		// The lens and its drag handler are added together; removeSeparatingLens removes both.
		separatingLens.addSeparatingLens();
		addInputEventListener(pDragSequenceEventHandler);
	}
	
	public void removeSeparatingLens()
	{
		separatingLens.removeSeparatingLens();
		removeInputEventListener(pDragSequenceEventHandler);
	}
	
	public void setBarDiagram(boolean enabledX, boolean enabledY)
			throws Exception
	{
		getAllElementsNode().setBarDiagram(enabledX, enabledY);
	}
	
	public AllElementsNode getAllElementsNode()
	{
		return ((AllElementsNode) allEltsNode);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void selectElement(CategoryViewNode node)
	{
		// A LinkNode goes to the link layer; any other node goes to the element layer.
		if (node instanceof LinkNode) getAllElementsLink().selectElement(node);
		else
			getAllElementsNode().selectElement(node);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void unselectElement(CategoryViewNode node)
	{
		if (node instanceof LinkNode) getAllElementsLink().unselectElement(node);
		else
			getAllElementsNode().unselectElement(node);
	}
	
	@Override
	public void setHideElement(boolean hide, CategoryViewNode node)
	{
		// The hide flag is routed by node type in the same way as selection.
		if (node instanceof LinkNode) getAllElementsLink().setHideElement(hide, node);
		else
			getAllElementsNode().setHideElement(hide, node);
	}
	
	public ItemsRawValues getValuesOfElement(CategoryViewNode node)
			throws Exception
	{
		return (ItemsRawValues) getAllEltsNode().getValuesOf(node);
	}
	
	public LinksRawValues getValuesOfLink(LinkNode node) throws Exception
	{
		return getAllElementsLink().getValuesOf(node);
	}
	
	@Override
	public void setDisplayValues(boolean[] displaySelection) throws Exception
	{
		// displaySelection must hold at least nine flags. Indices 0–6 go to elements and 7–8 to
		// links. The element array keeps length 9 with its last two entries false.
		boolean[] elementsSelection = new boolean[9];
		for (int i = 0; i < 7; i++)
			elementsSelection[i] = displaySelection[i];
		boolean[] linksSelection = { displaySelection[7], displaySelection[8] };
		allEltsNode.setDisplayValues(elementsSelection);
		allElementsLink.setDisplayValues(linksSelection);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> ItemDescr<T> getXAxisItem()
	{
		return getAssociations().getXAxisItem();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> ItemDescr<T> getYAxisItem()
	{
		// The Y item is the main-panel one from the associations, while X uses the shared X axis
		// item.
		return getAssociations().getYAxisMainPanelItem();
	}
	
	@Override
	public VisualAttribute getXAxis()
	{
		return getAssociations().getXAxis();
	}
	
	@Override
	public VisualAttribute getYAxis()
	{
		// Matches getYAxisItem: the Y axis used for sizing and separators is the main-panel axis.
		return getAssociations().getYAxisMainPanel();
	}
	
	public AllElementsLink getAllElementsLink()
	{
		return allElementsLink;
	}
}
