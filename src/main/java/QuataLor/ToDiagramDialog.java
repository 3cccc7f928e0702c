package QuataLor;

import GUI.VisualizationFrame;

import java.io.File;

import javax.swing.JDialog;

/**
 * PLACEHOLDER (issue 8): picks a CSV file and its columns for DiagramConverter.
 */
public class ToDiagramDialog extends JDialog {

    public ToDiagramDialog(VisualizationFrame parent) {
        super(parent, "Diagram Converter", true);
    }

    public int hasStopped() {
        return 1;
    }

    public File getTransormedFile() {
        return null;
    }
}
