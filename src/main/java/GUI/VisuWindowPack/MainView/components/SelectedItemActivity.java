/*
 * Animates a selection marker around a Piccolo node. It uses 200 small points, shaded from
 * near-black to white, each chasing a rectangular path around the node's bounds. Every point runs
 * its own endless activity, started 5 ms after the previous one, so together they form a moving
 * trail. Terminating the outer activity terminates all the point activities, and each point then
 * removes itself from the node.
 */
package GUI.VisuWindowPack.MainView.components;

import edu.umd.cs.piccolo.PNode;
import edu.umd.cs.piccolo.activities.PActivity;
import edu.umd.cs.piccolo.util.PBounds;

import java.awt.Color;

public class SelectedItemActivity extends PActivity {
static final int NbPoints = 200;
        static final int delay = 5;
        static final int duration = 500;
        static final double DefaultPointSizeX = 4;
        static final double DefaultPointSizeY = 4;

        private PNode node;
        private PActivity[] activities;

        public SelectedItemActivity(PNode node) {
            // -1 gives this activity no end; it serves as the handle whose terminate stops every
            // point.
            super(-1);
            this.node = node;
            activities = new PActivity[NbPoints];
            for (int i=0; i<NbPoints; i++){
                activities[i] = new SingleActivity(node, i+1);
                // Start times are staggered by 5 ms, so point 200 starts 995 ms after point 1.
                if (i != 0) activities[i].setStartTime(activities[i-1].getStartTime() + delay);
                node.addActivity(activities[i]);
            }
        }

        public void terminate() {
            super.terminate();
            for (PActivity activity : activities) activity.terminate();
        }

        class SingleActivity extends PActivity {

            PNode point = new PNode();
            PBounds pointBounds;
            PActivity a1, a2, a3, a4;

            public SingleActivity(PNode node, int nb) {
                // No end time, and a step rate of 2000 ms matching four 500 ms legs, so a new lap
                // is queued as the previous one finishes.
                super(-1, 2000);
                // Brightness is nb/200, running from 0.005 for the first point to 1.0 for the
                // last.
                point.setPaint(Color.getHSBColor(0, 0, nb / (float) NbPoints));
                node.addChild(point);
            }

            protected void activityStarted() {
                // Puts the point on the top-left corner before the first lap, so the first leg
                // starts there.
                point.setBounds(getXmin(), getYmin(), getWidth(), getHeight());
                super.activityStarted();
            }

            protected void activityStep(long elapsedTime) {

                // One lap goes top-left to top-right to bottom-right to bottom-left and back. Each
                // leg reads its target bounds only when it starts, so laps follow the node's
                // current position and zoom.
                a1 = new PActivity(duration) {

                    protected void activityStarted() {
                        point.animateToBounds(getXmax(), getYmin(), getWidth(),
                                getHeight(), duration);
                        super.activityStarted();
                    }
                };

                a2 = new PActivity(duration) {

                    protected void activityStarted() {
                        point.animateToBounds(getXmax(), getYmax(), getWidth(),
                                getHeight(), duration);
                        super.activityStarted();
                    }
                };

                a3 = new PActivity(duration) {

                    protected void activityStarted() {
                        point.animateToBounds(getXmin(), getYmax(), getWidth(),
                                getHeight(), duration);
                        super.activityStarted();
                    }
                };

                a4 = new PActivity(duration) {

                    protected void activityStarted() {
                        point.animateToBounds(getXmin(), getYmin(), getWidth(),
                                getHeight(), duration);
                        super.activityStarted();
                    }
                };

                point.addActivity(a1);
                point.addActivity(a2);
                point.addActivity(a3);
                point.addActivity(a4);

                // a1 starts at its default time, and each later leg waits for the one before it to
                // finish.
                a2.startAfter(a1);
                a3.startAfter(a2);
                a4.startAfter(a3);
            }

            public void terminate() {
                super.terminate();
                // The fields hold only the most recently queued lap, so that lap is the one
                // stopped before the point is taken off the node.
                if (a1!= null) a1.terminate();
                if (a2!= null) a2.terminate();
                if (a3!= null) a3.terminate();
                if (a4!= null) a4.terminate();
                node.removeChild(point);
            }

            protected double getXmin() {
                // Subtracting half a point width centres the point on the node's left edge;
                // getXmax adds the node's width to reach the right edge.
                return node.getX() - getWidth()/2.0;
            }

            protected double getXmax() {
                return this.getXmin() + node.getWidth();
            }

            protected double getYmin() {
                return node.getY() - getHeight()/2.0;
            }

            protected double getYmax() {
                return this.getYmin() + node.getHeight();
            }

            protected double getWidth() {
                // Dividing by the parent's scale keeps the point about 4 screen units wide at any
                // zoom; at scale 2 the width is 2.
                return DefaultPointSizeX / node.getParent().getTransform().getScaleX();
            }

            protected double getHeight() {
                return DefaultPointSizeY / node.getParent().getTransform().getScaleY();
            }
        }


    }
