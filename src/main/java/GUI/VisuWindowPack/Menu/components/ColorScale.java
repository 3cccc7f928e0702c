/*
 * Paints a horizontal hue gradient across the panel, mapping each pixel column linearly onto the
 * stored range of hue values. Column i gets hue min + i*extent/width, where width is the panel
 * width. setRange replaces the range and repaints, so the scale redraws with the new hues. The
 * main method shows the scale in a test frame.
 */
package GUI.VisuWindowPack.Menu.components;

import ObroZo.Range.RangeNumber;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ColorScale extends JPanel{

	/**
	 * The default range has zero extent, so every column gets the same hue until setRange is
	 * called.
	 */
	RangeNumber<Double> colorRange = new RangeNumber<>(0.0,0.0);
	
	/**
	 * Creates a new color scale
	 */
	public ColorScale() {
		initComponents();
	}
	
	/*
	 * Displays a color scale in a test frame
	 *
	 */
	public static void main(String argv[]) {
		JFrame cadre = new JFrame();
		cadre.setBounds(100, 100, 400, 400);
		cadre.setLayout(new BorderLayout());
		ColorScale scale = new ColorScale();
		scale.setSize(100, 100);
		scale.setBounds(100, 100, 100, 100);
		cadre.add(scale);
		cadre.setVisible(true);
	}
	
	public void setRange(RangeNumber<Double> colorRange){
		this.colorRange = colorRange.clone();
		// Repaint so the scale redraws at once with the new range.
		repaint();
	}
	
	public RangeNumber<Double> getRange(){
		return colorRange;
	}
	
	@Override
	public void paintComponent (Graphics g) {
		Graphics2D g2= (Graphics2D) g;
		
		// Example: with width 100, min 0.2 and extent 0.5, column 50 gets hue 0.2 + 50*0.5/100 =
		// 0.45.
		for(int i=0;i<this.getWidth();i++){
			// Each one-pixel step blends from column i's hue to column i+1's hue. getHSBColor
			// subtracts the floor of the hue, so values above 1 wrap around the colour circle.
			g2.setPaint (new GradientPaint (
				i,0,Color.getHSBColor ((float) (colorRange.getMin() + i*colorRange.getExtent()/this.getWidth()) , 1, 1),
				i+1,0,Color.getHSBColor ((float) (colorRange.getMin() + (i+1)*colorRange.getExtent()/this.getWidth()) , 1, 1),
				false));
			g2.fillRect (i,0,i+1,getHeight ());
		}
	}

	
	// This method is called from within the constructor to
	// initialize the form.
	private void initComponents() {

	}
}
