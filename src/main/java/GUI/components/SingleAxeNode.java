package GUI.components;

import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.PNode;
import edu.umd.cs.piccolo.event.PBasicInputEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.nodes.PImage;
import edu.umd.cs.piccolo.nodes.PText;
import edu.umd.cs.piccolo.util.PAffineTransform;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Main class that represents a single axe. This can't be instantiated without
 * implementing X axis and Y axis. This class defines the default constitutive elements
 * that are common in a X or Y axis such as the lines, the dashes and there text
 * representing values, the text representing the copied item name. This class contains
 * the zoom icons and the listeners allowing to interact with them
 */
abstract public class SingleAxeNode extends PNode implements Serializable {

    static final public int DEFAULT_DASH_NUMBER = 5;

    /**
     * Used as the height of the axis bounds and as the width of each dash.
     */
    static final public double AXE_THICKNESS = 2;   // considered as the actual height of the axis

    /**
     * Dash bounds run from -DASH_LENGTH/2 to +DASH_LENGTH/2, i.e. -5 to 5 around the axis line.
     */
    static final public double DASH_LENGTH = 10;    // length of each dash, centered on the axis

    /**
     * Starts empty so removeDashes() can run before the first setNbDashes().
     */
    protected ScaledDash[] dashes;          // able to instantiate more than 5 dashes, but we don't particularly need it

    protected PText itemText;                // the item associated to the axis

    // Zoom icons
    protected final PImage zoom_in= new PImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/zoom_in_icon.png")));

    protected final PImage zoom_out= new PImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/zoom_out_icon.png")));

    protected String xAxisLabel;

    /**
     * zoom() rescales this layer's transform, not the axis node.
     */
    protected PLayer layer;                 // layer on which we will perform actions on if user uses zoom

    public SingleAxeNode(PLayer layer, String xAxisLabel) {
        super();

        this.layer = layer;
        this.xAxisLabel = xAxisLabel;

        setPaint(Color.BLACK);
        // Only the axis itself ignores picking; its children, including the zoom icons, can still
        // be picked.
        setPickable(false);

        dashes = new ScaledDash[0];

        itemText = new PText();
        itemText.setTextPaint(Color.blue);
        itemText.setFont(new Font("Arial", Font.BOLD, 12));
        // The label is drawn three times larger than its 12 pt font.
        itemText.setScale(3);
        addChild(itemText);

        // to make text being readable without having reverted axis
        PAffineTransform affineTransform = new PAffineTransform();
        affineTransform.scale(1.0, -1.0);
        itemText.setTransform(affineTransform);
        
        addChild(zoom_in);
        addChild(zoom_out);

        zoom_in.addInputEventListener(new PBasicInputEventHandler() {
            public void mouseClicked(PInputEvent event) {
                if (event.isLeftMouseButton()) {
                    zoomIn();
                }
            }
        });

        zoom_out.addInputEventListener(new PBasicInputEventHandler() {
            public void mouseClicked(PInputEvent event) {
                if (event.isLeftMouseButton()) {
                    zoomOut();
                }
            }
        });

        // Animation of the zoom icons on mouse-over/mouse-out
        PBasicInputEventHandler handler = new PBasicInputEventHandler() {
            // When the mouse enters an icon, enlarge it.
            public void mouseEntered(final PInputEvent event) {
                PNode node = event.getPickedNode();
                PAffineTransform transform = new PAffineTransform();
                transform.concatenate(node.getTransform());
                // Scaling by 1.2 about the icon's centre, on top of its current transform, makes
                // it grow in place.
                transform.scaleAboutPoint(1.2, node.getBounds().getCenterX(), node.getBounds().getCenterY());

                // 500 ms animation, the same duration as the restore in mouseExited.
                node.animateToTransform(transform, 500);
            }

            // When the mouse leaves an icon, restore its original transform.
            public void mouseExited(final PInputEvent event) {
                PNode node = event.getPickedNode();
                // Reads the transform stored by setZoomIconPosition; both icons must be positioned
                // through it before the mouse can leave them.
                node.animateToTransform((PAffineTransform) node.getAttribute("originalTransform"),
                        500);
            }
        };

        zoom_in.addInputEventListener(handler);
        zoom_out.addInputEventListener(handler);
    }

    /**
     * Position the given icon (zoom in or zoom out) in function of the given height and width
     * @param movingIcon : the icon to move depending on its original position
     * @param width : width on which the zoom icon is placed
     * @param height : height on which the zoom icon is placed
     */
    protected void setZoomIconPosition(PImage movingIcon, int width, int height) {
        // The height represents the offset from the node for the y-axe -> the icons are slightly offseted rather than the bottom of the node
        PAffineTransform transform = new PAffineTransform();
        // Keeps any transform already set, such as the Y axis rotation, then adds the vertical
        // flip.
        transform.concatenate(movingIcon.getTransform());
        transform.scale(1, -1);
        // setOffset replaces the translation, so width and height are the final position, not an
        // added shift.
        transform.setOffset(width, height);
        movingIcon.setTransform(transform);
        // Stored after setTransform so mouseExited can return to this exact transform after the
        // hover enlargement.
        movingIcon.addAttribute("originalTransform", movingIcon.getTransform());
    }
    

    /**
     * Initial action to perfom for building any axis; to perform after instantiation
     * @param length : the length of the axis
     */
    public void init(int length) {
        // The axis runs from 0 to length along its own x direction, with AXE_THICKNESS as its
        // height.
        setBounds(0, 0, length, AXE_THICKNESS);
    }

    /**
     * Set the item text always of the same format: ItemName = xxx if x axis or
     * Y = xxx if Y axis.
     * @param item : the text string to write as item text representation
     */
    public void setItemText(String item) {
        // The padding spaces keep the label text off its edges.
        itemText.setText(" " + item + " ");
    }

    /**
     * Remove all the current dashes from the current axis
     */
    public void removeDashes() {
        // Only detaches the nodes; the array keeps them until a subclass replaces it in
        // setNbDashes().
        for (ScaledDash dash : dashes) {
            removeChild(dash);
        }
    }

    /**
     * Get the dash at specified index
     * @param index : index of the searched dash
     * @return the scaled dash at specified index
     */
    public ScaledDash getDash(int index) {
        // Throws ArrayIndexOutOfBoundsException when index is outside 0 to the last setNbDashes()
        // count minus one.
        return dashes[index];
    }

    /**
     * Set the default number of dashes for the current axis
     */
    public void setDefaultNbDashes() {
        setNbDashes(DEFAULT_DASH_NUMBER);
    }

    /**
     * Set the number of dashes for the current axis; the dashes will be evenly
     * spread on the given axis. If required, this can be preceeded by the
     * removeDashes() method to remove the dashes that are currently printed on the axis.
     * @param nb : the number of evenly spread dashes to print on the current axis
     */
    public abstract void setNbDashes(int nb);

    public class ScaledDash extends PNode implements Serializable {

        protected PText scaleText;      // the text representation of values for this dash

        public ScaledDash() {
            super();
            setPaint(Color.BLACK);
            setBounds(0, -DASH_LENGTH / 2, SingleAxeNode.AXE_THICKNESS, DASH_LENGTH);

            scaleText = new PText();
            addChild(scaleText);

            // to make text being readable without having reverted axis
            PAffineTransform affineTransform = new PAffineTransform();
            affineTransform.scale(1.0, -1.0);
            scaleText.setTransform(affineTransform);
        }

        /**
         * Constructor of a scaled dash with a specific text
         * @param text : the text to place at the base of the scaled dash
         */
        public ScaledDash(String text) {
            this();
            setText(text);
        }

        /**
         * Set the text of the current dash
         * @param text
         */
        public void setText(String text) {
            scaleText.setText(text);
        }
    }

    public void zoomIn(){
        // 5% per click; zoomOut uses the reciprocal, so one zoom in followed by one zoom out
        // restores the scale.
        zoom(1.05);
    }

    public void zoomOut(){
        zoom(1/1.05);
    }

    /**
     * Make a zoom out of a given parameter on the layer associated to the current SingleAxe.
     * Each item on the associated layer this can be used for X or Y layer, but if the goal
     * is to make a general zoom for the whole layer, this should be called only for one
     * of the single axes
     * @param zoom : the considered zoom proportion (< 1 if zoom out)
     */
    abstract protected void zoom(double zoom);
}
