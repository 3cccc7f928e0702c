/*
 * Draws the same column-to-range mapping as ColorScale, but uses 1 minus the mapped value as the
 * hue, so the hues run in the opposite direction. Saturation 0.6 and brightness 0.8 give muted
 * tones in place of full ones.
 */
package GUI.VisuWindowPack.Menu.components;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class ColorScaleInversed extends ColorScale{
	
	public static void main(String argv[]) {

	}
	
	@Override
	public void paintComponent (Graphics g) {
		Graphics2D g2= (Graphics2D) g;
		
		for(int i=0;i<this.getWidth();i++){
			// Example: with range 0 to 1 and width 100, column 0 gets hue 1 (wrapping to 0) and
			// column 50 gets hue 0.5.
			g2.setPaint (new GradientPaint (
				i,0,Color.getHSBColor ((float) 
					(1 - (colorRange.getMin() + i*colorRange.getExtent()/this.getWidth())) , 0.6f, 0.8f),
					
				i+1,0,Color.getHSBColor ((float) 
					(1 - (colorRange.getMin() + (i+1)*colorRange.getExtent()/this.getWidth())) , 0.6f, 0.8f),
				false));
			g2.fillRect (i,0,i+1,getHeight ());
		}
	}

	
	// This method is called from within the constructor to
	// initialize the form.
	private void initComponents() {

	}
}
