/*
 * Builds one row per template category, each with a read-only field and a Browse button that fills
 * the matching slot of a files array kept in step with the categories by index. The OK button is
 * enabled only once every slot holds a file. Pressing it hands each file to its category with
 * setFile, sets okOption and disposes the dialog. Cancel and the window's close box dispose
 * without touching the categories, so okOption stays false.
 */
package GUI.components.TemplateLoadingDialog;

import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;

import GUI.VisualizationFrame;
import GUI.components.SavingLoadingDialog.GenericFileChooser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog asking for a new data file for each file of a template. Only OK gives the files to
 * the categories (setFile); callers read isOKOption after setVisible(true) returns.
 */
public class TemplateLoadingDialog extends JDialog {

    private final ArrayList<DatabaseCategory> categories;
    private final File[] files;
    private boolean okOption = false;
    private JButton okButton;

    public TemplateLoadingDialog(final VisualizationFrame parent, ArrayList<DatabaseCategory> categories) {
        super(parent, "Load as template", true);
        this.categories = categories;
        // Same length as categories; slot i stays null until row i gets a file.
        files = new File[categories.size()];

        // One row per file of the template: its name, the new file and a Browse button.
        JPanel filesPanel = new JPanel();
        filesPanel.setBorder(BorderFactory.createTitledBorder("Select the file replacing each file of the template"));
        GroupLayout layout = new GroupLayout(filesPanel);
        filesPanel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        GroupLayout.ParallelGroup names = layout.createParallelGroup();
        GroupLayout.ParallelGroup fields = layout.createParallelGroup();
        GroupLayout.ParallelGroup buttons = layout.createParallelGroup();
        GroupLayout.SequentialGroup rows = layout.createSequentialGroup();
        for (int i = 0; i < categories.size(); i++) {
            // A copy of i for the anonymous listener, which can only capture a final local.
            final int index = i;
            final JTextField field = new JTextField(30);
            field.setEditable(false);
            JButton browse = new JButton("Browse...");
            browse.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // The chooser starts in the frame's current directory and writes the new one
                    // back, so later choosers open where this one ended.
                    GenericFileChooser fc = new GenericFileChooser(parent.currentDirectory);
                    fc.setFilterCSV();
                    if (fc.showOpenDialog(TemplateLoadingDialog.this) == JFileChooser.APPROVE_OPTION) {
                        files[index] = fc.getSelectedFile();
                        field.setText(files[index].getPath());
                        parent.currentDirectory = fc.getCurrentDirectory();
                        // okButton is only assigned further down, but this listener runs after the
                        // dialog is shown, by which time it exists.
                        okButton.setEnabled(allFilesSelected());
                    }
                }
            });
            JLabel name = new JLabel(categories.get(i).getName());
            names.addComponent(name);
            fields.addComponent(field);
            buttons.addComponent(browse);
            // GroupLayout needs each component on both axes: here in a baseline-aligned row, above
            // in its column group.
            rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(name).addComponent(field).addComponent(browse));
        }
        layout.setHorizontalGroup(layout.createSequentialGroup().addGroup(names).addGroup(fields).addGroup(buttons));
        layout.setVerticalGroup(rows);

        okButton = new JButton("OK");
        // With no categories allFilesSelected is true from the start, so OK is enabled at once;
        // otherwise it starts disabled.
        okButton.setEnabled(allFilesSelected());
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                for (int i = 0; i < files.length; i++) {
                    // Only reached with every slot filled, since OK stays disabled until then.
                    TemplateLoadingDialog.this.categories.get(i).setFile(files[i]);
                }
                okOption = true;
                dispose();
            }
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel okCancel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        okCancel.add(okButton);
        okCancel.add(cancelButton);

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(filesPanel, BorderLayout.CENTER);
        getContentPane().add(okCancel, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * Returns false at the first empty slot; an empty array gives true.
     */
    private boolean allFilesSelected() {
        for (File file : files) {
            if (file == null) {
                return false;
            }
        }
        return true;
    }

    public boolean isOKOption() {
        return okOption;
    }
}
