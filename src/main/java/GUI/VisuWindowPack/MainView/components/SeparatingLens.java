/*
 * Spreads apart element nodes that share exactly the same on-screen center while they sit under a
 * round, half-transparent lens, and puts them back afterwards. addSeparatingLens places the lens
 * on the canvas's upper layer and runs init, which groups nodes within the lens radius by center
 * point and moves each group member outward on a circle. removeSeparatingLens detaches the lens
 * and undoes those moves. Dragging the lens disc, or calling update, first undoes the last spread
 * and then regroups from the restored positions, so the group map is the state shared between the
 * spread and restore passes.
 */
package GUI.VisuWindowPack.MainView.components;

import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryViewNode;
import GUI.VisuWindowPack.MainView.AllElementsNode;
import GUI.VisuWindowPack.MainView.ElementNode;

import edu.umd.cs.piccolo.PNode;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.nodes.PPath;
import edu.umd.cs.piccolox.nodes.PLens;

import java.awt.Paint;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class SeparatingLens extends PNode implements Serializable {

    CategoryView aCanvas;
    AllElementsNode allEltsNode;
    /**
     * Created once per SeparatingLens and reused by every add/remove cycle, so its group map is
     * kept between calls.
     */
    Lens lens = new Lens();

    public SeparatingLens(CategoryView aCanvas, AllElementsNode allEltsNode) {
        this.aCanvas = aCanvas;
        this.allEltsNode = allEltsNode;
    }

    private void init() {}

    public void addSeparatingLens() {
        aCanvas.getUpperLayer().addChild(lens);
        lens.getLensObject().init();    
    }

    public void removeSeparatingLens() {
        aCanvas.getUpperLayer().removeChild(lens);
        lens.getLensObject().ReplaceObjectsToOriginalPlace();
    }

    public void update() {
        lens.getLensObject().NodesIntersected();
    }

    private class Lens extends PLens {

        protected static final int diameter = 200;
        /**
         * Filled with PLens's default lens paint; this disc is the child that receives drag events
         * and whose center all distances are measured from.
         */
        protected LensObject lensObject = new LensObject(DEFAULT_LENS_PAINT);

        public Lens() {
            addChild(lensObject);
        }

        public LensObject getLensObject() {
            return lensObject;
        }

        private class LensObject extends PPath {

            /**
             * Keyed by a node's global center; Point2D compares by coordinates, so only nodes with
             * exactly equal centers share a list. Rebuilt on each init and read again by the
             * restore pass.
             */
            HashMap<Point2D, ArrayList<ObjectUnderLens>> list;
            double dist;

            public LensObject(Paint paint) {
                setPathToEllipse(0, 0, diameter, diameter);
                setPaint(paint);
                setTransparency(0.5f);

                addInputEventListener(new PDragSequenceEventHandler() {

                    @Override
                    public void mouseDragged(PInputEvent event) {
                        // Each drag step undoes the previous spread and regroups, so nodes that
                        // leave the lens go back to their places and newly covered ones spread.
                        NodesIntersected();
                    }
                });
            }

            public void init() {
                // A fresh map drops the groups that were just restored, so a later restore pass
                // cannot move those nodes a second time.
                list = new HashMap<Point2D, ArrayList<ObjectUnderLens>>();
                getMultipleObjects();
                translateObjectsToSeparate();

            }

            public void NodesIntersected() {
                // Restoring must come first: grouping reads node centers, and nodes that are still
                // spread no longer share a center.
                ReplaceObjectsToOriginalPlace();
                init();

            }

            public void ReplaceObjectsToOriginalPlace() {
                for (Point2D center : list.keySet()) {
                    ArrayList<ObjectUnderLens> doublonList = list.get(center);
                    if (doublonList.size() > 1) {
                        int count = doublonList.size();
                        int i = 0;
                        for (ObjectUnderLens objectUnderLens : doublonList) {
                            // Walks the same list in the same order as the spread pass, so each
                            // node gets its index i back and the negated offset cancels its
                            // earlier move exactly.
                            objectUnderLens.elementNode.translate(-cosTranslation(objectUnderLens.dist, count, i), -sinTranslation(objectUnderLens.dist, count, i));
                            i++;
                        }
                    }
                }
            }

            public void getMultipleObjects() {
                ElementNode element;
                Point2D center;
                double distance;
                for (CategoryViewNode node : allEltsNode.getElementNodeList().values()) {
                    element = (ElementNode) node;
                    // Global centers let the lens and the nodes be compared across layers. With
                    // diameter 200 the bound is 200 / 2 = 100 (integer division), so a node 100 or
                    // more away is left out.
                    center = element.getGlobalBounds().getCenter2D();
                    distance = getGlobalBounds().getCenter2D().distance(center);
                    if (distance < diameter / 2) {
                        if (!list.containsKey(center)) {
                            list.put(center, new ArrayList<ObjectUnderLens>());
                        }
                        // Each entry keeps its distance to the lens center, which sets how far the
                        // node is moved.
                        list.get(center).add(new ObjectUnderLens(element, distance));
                    }
                }
            }

            public void translateObjectsToSeparate() {
                for (Point2D center : list.keySet()) {
                    ArrayList<ObjectUnderLens> doublonList = list.get(center);
                    int count = doublonList.size();
                    // Lone nodes stay put. Example: two nodes at one center, each 30 from the lens
                    // center: i 0 moves by (170, 0), i 1 by about (-170, 0).
                    if (count > 1) {
                        int i = 0;
                        for (ObjectUnderLens objectUnderLens : doublonList) {
                            objectUnderLens.elementNode.translate(cosTranslation(objectUnderLens.dist, count, i), sinTranslation(objectUnderLens.dist, count, i));
                            i++;
                        }
                    }
                }
            }
        }
        final static double TwoPI = 2 * Math.PI;

        /**
         * Offset for node i of count: radius (diameter - dist), angle i*2π/count. For example,
         * dist 20, count 3, i 1 gives radius 180, angle 120°, offset (-90, 155.9). Nodes nearer
         * the lens center spread wider.
         */
        public double cosTranslation(double dist, int count, int i) {
            return (diameter - dist) * Math.cos(i * TwoPI / count);
        }

        /**
         * The y counterpart of cosTranslation, using the same radius and angle.
         */
        public double sinTranslation(double dist, int count, int i) {
            return (diameter - dist) * Math.sin(i * TwoPI / count);
        }

        public class ObjectUnderLens {

            public ElementNode elementNode;
            public double dist;

            public ObjectUnderLens(ElementNode elementNode, double dist) {
                this.elementNode = elementNode;
                this.dist = dist;
            }
        }
    }
}
