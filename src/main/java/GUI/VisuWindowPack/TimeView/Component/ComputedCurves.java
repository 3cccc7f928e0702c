package GUI.VisuWindowPack.TimeView.Component;

import GUI.VisuWindowPack.TimeView.CategoryTimeDimensionView;

import javax.swing.JPanel;

/**
 * PLACEHOLDER (issue 5): shows or hides the Average, Minimum and Maximum curves.
 */
public class ComputedCurves extends JPanel {

    public void setCategoryTimeDimensionView(CategoryTimeDimensionView view) {
    }
}
