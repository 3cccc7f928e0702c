package GUI.components;

import ObroZo.ExceptionSending;


import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.PNode;
import edu.umd.cs.piccolo.util.PDimension;

import java.awt.Dimension;
import edu.umd.cs.piccolo.util.PAffineTransformException;
import java.awt.geom.Point2D;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This object represents both axes that will be drawn from node that extends from PLayer.
 */
public class AxeNode extends PNode {
     
    private static final long serialVersionUID = 1L;

    /**
     * Number of default dashes on a axe 
     */
    public static final int DEFAULT_DASH_NUMBER = 5;

    /**
     * Coefficient of multiplication to get the axes length.
     */
    public static final double FACTOR_VALUE_AXE_DRAWING = 0.9;

    /**
     * Size of a single dash on both axes.
     */
    public PDimension DASH_SIZE;
               
    /**
     * X axis of this Axe Node Object.
     */
    public SingleAxeNodeX axeX;

    /**
     * Y axis of this Axe Node Object.
     */
    public SingleAxeNodeY axeY;
    
    /**
     * AxeNode constructor.
     * @param infoLayer Layer on which every item of Piccolo will be rendered 
     * @param xLabel text that will be set to describe the X axe.
     */
    public AxeNode(PLayer infoLayer, String xLabel)
    {
        super();

        // Create the both axes
        axeX = new SingleAxeNodeX(infoLayer, xLabel);
        addChild(axeX);
        // The two axes start one unit up and left of this node's origin.
        axeX.translate(-1, -1);
       
        axeY = new SingleAxeNodeY(infoLayer);
        addChild(axeY);
        // The Y axis is rotated a quarter turn, so its dashes are placed along its local X. That
        // is why dash Y coordinates are passed as the first offset argument below.
        axeY.rotate(Math.PI/2);
        axeY.translate(-1, -1);
    }

    /**
     * Initialize the dashes length related to available space on screen for both axes
     * @param <T>
     * @param parentPanelSize size available on the screen
     * @param parentElementsNode root node of all the nodes that represent all different elements
     * @param itemX Description of the main object of the application. ItemX determine the way drawing the X Axes. 
     * @param itemY Description of the main object of the application. ItemY determine the way drawing the Y Axes.
     */
    public <T extends PLayer> void update(Dimension parentPanelSize, T parentElementsNode, VisualAttribute itemX, VisualAttribute itemY)
    {
        // Initiale length of default number of dashes in an axes
        DASH_SIZE = new PDimension( (parentPanelSize.width * FACTOR_VALUE_AXE_DRAWING)/(DEFAULT_DASH_NUMBER-1),
                                    (parentPanelSize.height * FACTOR_VALUE_AXE_DRAWING)/(DEFAULT_DASH_NUMBER-1) );
        // DASH_SIZE above spreads 5 dashes over 90% of the panel, so 4 gaps. For a width of 800
        // each gap is 720/4 = 180, giving dashes at 0, 180, …, 720.
        axeX.init(parentPanelSize.width);
        axeY.init(parentPanelSize.height);
        // DASH_SIZE must be set here before the numeric dash layout in the three-argument update
        // uses it.
        update(parentElementsNode, itemX, itemY);
    }

    /**
     * Update both axes
     * @param parentElementsNode root node of all the nodes that represent all different elements
     * @param itemX Description of the main object of the application. ItemX determine the way drawing the X Axes. 
     * @param itemY Description of the main object of the application. ItemY determine the way drawing the Y Axes.
     */
    public <T extends PLayer> void update(T parentElementsNode, VisualAttribute itemX, VisualAttribute itemY)
    {
        setXItem(parentElementsNode, itemX);
        setYItem(parentElementsNode, itemY);
    }

    /**
     * Sets the new axis values.
     * @param itemX Description of the main object of the application. ItemX determine the way drawing the X Axes. 
     * @param itemY Description of the main object of the application. ItemY determine the way drawing the Y Axes.
     */
    public <T extends PLayer> void DashesScaleConfiguration(T parentElementsNode, VisualAttribute itemX, VisualAttribute itemY)
    {
        DashesScaleConfigurationX(parentElementsNode, itemX);
        DashesScaleConfigurationY(parentElementsNode, itemY);
    }

    /**
     * Sets the new X axis values.
     * @param itemX Description of the main object of the application. ItemX determine the way drawing the X Axes. 
     */
    public <T extends PLayer> void setXItem(T parentElementsNode, VisualAttribute itemX)
    {
        // Set text label on axeX
        axeX.setItemText(itemX.getItem().getName());

        // Set text label on main axeX Dashes
        DashesScaleConfigurationX(parentElementsNode, itemX);
    }

    /**
     * Sets the new Y axis values.
     * @param itemY Description of the main object of the application. ItemY determine the way drawing the Y Axes. 
     */
    public <T extends PLayer> void setYItem(T parentElementsNode, VisualAttribute itemY)
    {
        // Set text label on axeY
        axeY.setItemText(itemY.getItem().getName());

        // Set text label on  main axeY Dashes
        DashesScaleConfigurationY(parentElementsNode, itemY);
    }

    public <T extends PLayer> Point2D inverseTransform(T info, double x, double y) {
        try {
            Point2D p = new Point2D.Double(x,y);
            // Returns null if the layer transform cannot be inverted. The dash loops then throw,
            // and the error is reported through ExceptionSending.
            return info.getTransform().inverseTransform(p, null);
        } catch (PAffineTransformException ex) {
            System.out.println("Element transform cannot be inverted.");
            Logger.getLogger(AxeNode.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public <T extends PLayer> Point2D transform(T info, double x, double y) {
        Point2D p = new Point2D.Double(x,y);
        return info.getTransform().transform(p, null);
    }

    /**
     * Sets the new X axis values.
     * @param parentElementsNode root node of all the nodes that represent all different elements
     * @param itemX Description of the main object of the application. ItemX determine the way drawing the X Axes.
     */
    public <T extends PLayer> void DashesScaleConfigurationX(T parentElementsNode, VisualAttribute itemX)
    {
        try {
            // Numeric axes keep 5 dashes fixed on screen. Each label is the value found under the
            // dash by inverting the layer's transform, so labels follow zoom and pan.
            if(itemX.getItem().isNumeric())
            {
                axeX.setDefaultNbDashes();
                for(int i = 0; i < DEFAULT_DASH_NUMBER ; i++)
                {
                    axeX.getDash(i).setOffset(i * DASH_SIZE.width,0.0);
                    Point2D transformedCoord = inverseTransform(parentElementsNode, i * DASH_SIZE.width,0.0);
                    axeX.getDash(i).setText(itemX.getItem().getData_String((itemX.getRealValue(transformedCoord.getX()))));
                }
            }
            else
            {
                // Non-numeric axes get one dash per value. Each dash is placed by transforming the
                // value's scaled index into screen coordinates.
                int nbDash = itemX.getItem().getNbOfValues();
                axeX.setNbDashes(nbDash);
                for(int j = 0 ; j < nbDash ; j++)
                {
                    Point2D transformedCoord = transform(parentElementsNode, itemX.getScaledValue(j), 0.0);
                    axeX.getDash(j).setOffset(transformedCoord.getX(), 0);
                    axeX.getDash(j).setText(itemX.getItem().getData_String(j));
                }

            }

        }
        catch (Exception e) {ExceptionSending.display(e);}
    }

    /**
     * Sets the new Y axis values.
     * @param parentElementsNode root node of all the nodes that represent all different elements
     * @param itemY Description of the main object of the application. ItemY determine the way drawing the Y Axes.
     */
    public <T extends PLayer> void DashesScaleConfigurationY(T parentElementsNode, VisualAttribute itemY)
    {
        try {
            if(itemY.getItem().isNumeric())
            {
                axeY.setDefaultNbDashes();
                for(int i = 0; i < DEFAULT_DASH_NUMBER ; i++)
                {
                    axeY.getDash(i).setOffset(i * DASH_SIZE.height,0.0);
                    Point2D convertedCoord = inverseTransform(parentElementsNode, 0.0,i * DASH_SIZE.height);
                    axeY.getDash(i).setText(itemY.getItem().getData_String((itemY.getRealValue(convertedCoord.getY()))));
                }
            }
            else
            {
                int nbDash = itemY.getItem().getNbOfValues();
                axeY.setNbDashes(nbDash);
                for(int j = 0 ; j < nbDash ; j++)
                {
                    Point2D convertedCoord = transform(parentElementsNode, 0.0, itemY.getScaledValue(j));
                    // The screen Y goes into the local X offset because axeY is rotated.
                    axeY.getDash(j).setOffset(convertedCoord.getY(), 0.0);
                    axeY.getDash(j).setText(itemY.getItem().getData_String(j));
                }

            }
        }
        catch (Exception e) { ExceptionSending.display(e);}
    }
}
