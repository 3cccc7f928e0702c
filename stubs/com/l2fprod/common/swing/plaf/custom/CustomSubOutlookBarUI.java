package com.l2fprod.common.swing.plaf.custom;

import com.l2fprod.common.swing.PercentLayout;
import com.l2fprod.common.swing.plaf.basic.BasicOutlookBarUI;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.Icon;

/**
 * STAND-IN for a custom look of the nested outlook bars that no l2fprod release serves: the served
 * basic look of l2fprod-common-outlookbar 6.9.1 laid across, its tab buttons side by side with the
 * open tab between them, so that the nested bar needs no more height than its panels. The titles
 * run upwards, so that the buttons stay narrow.
 */
public class CustomSubOutlookBarUI extends BasicOutlookBarUI {

    protected void updateTabLayoutOrientation() {
        ((PercentLayout) tabPane.getLayout()).setOrientation(PercentLayout.HORIZONTAL);
    }

    protected void updateTabButtonAt(int index) {
        super.updateTabButtonAt(index);
        TabButton button = buttonForTab(index);
        button.setMargin(new Insets(2, 2, 2, 2));
        button.setText(null);
        button.setIcon(new UpwardTitle(tabPane.getTitleAt(index), button.getFontMetrics(button.getFont())));
    }

    /** A title drawn from bottom to top. */
    static class UpwardTitle implements Icon {
        final String title;
        final FontMetrics metrics;

        UpwardTitle(String title, FontMetrics metrics) {
            this.title = title;
            this.metrics = metrics;
        }

        public int getIconWidth() {
            return metrics.getHeight();
        }

        public int getIconHeight() {
            return metrics.stringWidth(title);
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setFont(metrics.getFont());
            g2.setColor(c.getForeground());
            g2.translate(x + metrics.getAscent(), y + getIconHeight());
            g2.rotate(-Math.PI / 2);
            g2.drawString(title, 0, 0);
            g2.dispose();
        }
    }
}
