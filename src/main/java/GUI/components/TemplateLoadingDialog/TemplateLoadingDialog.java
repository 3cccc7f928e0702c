package GUI.components.TemplateLoadingDialog;

import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;

import GUI.VisualizationFrame;

import java.util.ArrayList;

import javax.swing.JDialog;

/**
 * PLACEHOLDER (issue 7): asks for a new data file for each file of a template.
 */
public class TemplateLoadingDialog extends JDialog {

    public TemplateLoadingDialog(VisualizationFrame parent, ArrayList<DatabaseCategory> categories) {
        super(parent, "Load as template", true);
    }

    public boolean isOKOption() {
        return false;
    }
}
