package GUI.VisuWindowPack.Menu.components.tame.slider;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Look of the horizontal MThumbSlider: both thumbs, with the track between them marked. A press
 * takes the nearer thumb to the mouse; when both thumbs lie under the mouse, the first move of
 * the drag chooses: to the left the low thumb, to the right the high one. A thumb cannot reach the
 * other one.
 */
public class MThumbSliderUI extends BasicSliderUI implements MThumbSliderAdditional {

    public MThumbSliderUI() {
        super(null);
    }

    public Rectangle getTrackRect() {
        return trackRect;
    }

    public Dimension getThumbSize() {
        return super.getThumbSize();
    }

    public int xPositionForValue(final int value) {
        return super.xPositionForValue(value);
    }

    public int yPositionForValue(final int value) {
        return super.yPositionForValue(value);
    }

    /**
     * BasicSliderUI places its one thumb at the slider's own value: each thumb is painted here at
     * its own place instead.
     */
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
        MThumbSlider mSlider = (MThumbSlider) slider;
        Rectangle middle = new Rectangle(thumbRect);
        for (int thumb = 0; thumb < 2; thumb++) {
            thumbRect.x = xPositionForValue(mSlider.getThumbValue(thumb)) - thumbRect.width / 2;
            super.paintThumb(g);
        }
        thumbRect.setBounds(middle);
    }

    public void paintThumb(Graphics g) {
    }

    public void paintTrack(Graphics g) {
        super.paintTrack(g);
        MThumbSlider mSlider = (MThumbSlider) slider;
        int x0 = xPositionForValue(mSlider.getThumbValue(0));
        int x1 = xPositionForValue(mSlider.getThumbValue(1));
        g.setColor(UIManager.getColor("textHighlight"));
        g.fillRect(x0, trackRect.y + trackRect.height / 2 - 2, x1 - x0, 4);
    }

    protected TrackListener createTrackListener(JSlider slider) {
        return new ThumbsListener();
    }

    class ThumbsListener extends TrackListener {

        /** The dragged thumb; -1 while the drag has still to choose between two thumbs. */
        int thumb = -1;
        int pressX;

        public void mousePressed(MouseEvent e) {
            if (!slider.isEnabled())
                return;
            MThumbSlider mSlider = (MThumbSlider) slider;
            pressX = e.getX();
            int x0 = xPositionForValue(mSlider.getThumbValue(0));
            int x1 = xPositionForValue(mSlider.getThumbValue(1));
            int half = getThumbSize().width / 2;
            if (pressX >= x0 - half && pressX <= x1 + half && x1 - x0 <= 2 * half)
                thumb = -1;
            else {
                thumb = Math.abs(pressX - x0) < Math.abs(pressX - x1) || (x0 == x1 && pressX < x0) ? 0 : 1;
                moveThumb(pressX);
            }
        }

        public void mouseDragged(MouseEvent e) {
            if (!slider.isEnabled() || (thumb < 0 && e.getX() == pressX))
                return;
            if (thumb < 0)
                thumb = e.getX() < pressX ? 0 : 1;
            moveThumb(e.getX());
        }

        public void mouseReleased(MouseEvent e) {
            thumb = -1;
        }

        private void moveThumb(int x) {
            MThumbSlider mSlider = (MThumbSlider) slider;
            int value = valueForXPosition(x);
            if (thumb == 0)
                value = Math.min(value, mSlider.getThumbValue(1) - 1);
            else
                value = Math.max(value, mSlider.getThumbValue(0) + 1);
            mSlider.setThumbValue(value, thumb);
        }
    }
}
