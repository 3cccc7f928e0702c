/*
 * Runs a modal save dialog that picks where a visualization's .dvt file goes. When the parent
 * frame reports a temporary file, the same dialog also picks a second, .csv file. mode is fixed in
 * the constructor from parent.hasTmpFile(). In that two-file mode, step moves from 1 to 2 inside
 * actionPerformed, and the chooser switches to the CSV filter instead of closing. Each chosen file
 * gets its extension appended if it is missing and must pass an overwrite prompt before it counts.
 * Callers read isApproveOption, getDVTFile and getCSVFile after the blocking setVisible returns.
 */
package GUI.components.SavingLoadingDialog;

import GUI.VisualizationFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class FileSaveChooser extends JDialog implements ActionListener {

    // <editor-fold defaultstate="collapsed" desc=" Class Constants ">
    private static final int REGULAR = 1;
    /**
     * REGULAR asks for one .dvt file; CONVERTER asks for a .dvt file and then a .csv file.
     */
    private static final int CONVERTER = 2;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" Class Variables ">
    private Frame parent;
    /**
     * Assigned at each approval before the overwrite answer is known, so after a No, or after a
     * cancel at step 2, it can hold a file that was never accepted; read it only when
     * isApproveOption is true.
     */
    File DVTFile = null;
    /**
     * Stays null in REGULAR mode, and in CONVERTER mode until a file is approved at step 2.
     */
    File CSVFile = null;
    /**
     * Set once in the constructor and not changed afterwards.
     */
    int mode = REGULAR;
    /**
     * Used only in CONVERTER mode. It moves from 1 to 2 once the .dvt file is accepted and never
     * goes back, so each dialog instance runs the sequence once.
     */
    int step = 1;
    /**
     * Starts as cancel so that closing the window with its close button reports no approval.
     */
    private int returnValue = JFileChooser.CANCEL_OPTION;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" Generated variables declaration ">
    private GenericFileChooser genericFileChooser1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JTextArea jTextArea1;
    // </editor-fold>

    /** Creates the save dialog for the given frame. */
    public FileSaveChooser(VisualizationFrame parent) {

        initComponents();
        pack();
        // Seeds the chooser with the frame's directory; the close listener below hands the final
        // directory back.
        genericFileChooser1.setCurrentDirectory(parent.currentDirectory);
        genericFileChooser1.addActionListener(this);
        this.addWindowListener(new java.awt.event.WindowListener() {

            public void windowOpened(java.awt.event.WindowEvent e) {
            }

            public void windowClosing(java.awt.event.WindowEvent e) {
            }

            public void windowClosed(java.awt.event.WindowEvent e) {
                // Fires after every dispose, including the close button under DISPOSE_ON_CLOSE, so
                // the frame always gets the last browsed directory.
                parent.currentDirectory = genericFileChooser1.getCurrentDirectory();
            }

            public void windowIconified(java.awt.event.WindowEvent e) {
            }

            public void windowDeiconified(java.awt.event.WindowEvent e) {
            }

            public void windowActivated(java.awt.event.WindowEvent e) {
            }

            public void windowDeactivated(java.awt.event.WindowEvent e) {
            }
        });

        this.parent = parent;
        setLocationRelativeTo(parent);
        genericFileChooser1.setFilterDVT();
        jTextArea1.setText("Select the file to record the configuration of your visualization.");
        // A temporary file turns on the two-step flow, and the step-2 label appears greyed until
        // the .dvt file is accepted; in REGULAR mode that label is hidden.
        if (parent.hasTmpFile()) {
            mode = CONVERTER;
            jLabel2.setEnabled(false);
        } else {
            jLabel2.setVisible(false);
        }
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand().equals(JFileChooser.CANCEL_SELECTION)) {
            // Cancel ends the dialog at either step; a .dvt file chosen at step 1 remains in
            // DVTFile.
            this.returnValue = JFileChooser.CANCEL_OPTION;
            dispose();
        }
        if (evt.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)) {
            if (mode == REGULAR) {
                // Example: typing scene in /data gives /data/scene.dvt. If that file exists and
                // the user answers No, nothing changes and the dialog stays open for another
                // choice.
                DVTFile = genericFileChooser1.getSelectedFile();
                DVTFile = genericFileChooser1.checkFileWithExtensionDVT(parent, DVTFile);
                if (genericFileChooser1.checkFileExist(parent, DVTFile) == JOptionPane.YES_OPTION) {
                    this.returnValue = JFileChooser.APPROVE_OPTION;
                    dispose();
                }
            } else {
                if (step == 1) {
                    DVTFile = genericFileChooser1.getSelectedFile();
                    DVTFile = genericFileChooser1.checkFileWithExtensionDVT(parent, DVTFile);
                    // Accepting the .dvt file does not close the dialog. The chooser switches to
                    // the CSV filter, which clears its selection, the text is replaced, and the
                    // labels mark step 2 as current.
                    if (genericFileChooser1.checkFileExist(parent, DVTFile) == JOptionPane.YES_OPTION) {
                        genericFileChooser1.setFilterCSV();
                        jTextArea1.setText("The converter has created a file to convert your data files in a format readable by the program.\n\r Select the file to record this data file.");
                        jLabel1.setEnabled(false);
                        jLabel2.setEnabled(true);
                        step = 2;
                    }
                } else {
                    // Step 2 repeats the same extension and overwrite checks for the .csv file.
                    CSVFile = genericFileChooser1.getSelectedFile();
                    CSVFile = genericFileChooser1.checkFileWithExtensionCSV(parent, CSVFile);
                    if (genericFileChooser1.checkFileExist(parent, CSVFile) == JOptionPane.YES_OPTION) {
                        // Only here, once both files have passed, is the save approved and the
                        // dialog closed.
                        this.returnValue = JFileChooser.APPROVE_OPTION;
                        dispose();
                    }
                }
            }
        }
    }

    /**
     * In CONVERTER mode, both getters are meant to be read together after an approved close.
     */
    public File getDVTFile() {
        return DVTFile;
    }

    public File getCSVFile() {
        return CSVFile;
    }

    public boolean isApproveOption() {
        // True only when the last accepted step ended with APPROVE_SELECTION and a Yes or
        // no-conflict answer.
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the step list and information text on the left and places the chooser to their right.
     */
    private void initComponents() {
        jLabel3 = new JLabel();
        jSeparator1 = new JSeparator();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel4 = new JLabel();
        jSeparator2 = new JSeparator();
        genericFileChooser1 = new GenericFileChooser();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Save");
        // Being modal, setVisible(true) blocks the caller until a final approval, a cancel or the
        // close button disposes the dialog.
        setModal(true);
        jLabel3.setForeground(new Color(255, 0, 51));
        jLabel3.setText("Steps");
        jLabel3.setName("jLabel3"); // NOI18N

        jSeparator1.setName("jSeparator1"); // NOI18N

        jScrollPane1.setBorder(null);
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setName("jTextArea1"); // NOI18N
        jTextArea1.setOpaque(false);
        jScrollPane1.setViewportView(jTextArea1);

        jLabel1.setFont(new Font("Dialog", 0, 12));
        jLabel1.setText("1. Save the .dvt file");
        jLabel1.setName("jLabel1"); // NOI18N

        jLabel2.setFont(new Font("Dialog", 0, 12));
        jLabel2.setText("2. Save the .csv file");
        jLabel2.setName("jLabel2"); // NOI18N

        jLabel4.setForeground(new Color(255, 51, 51));
        jLabel4.setText("Information");
        jLabel4.setName("jLabel4"); // NOI18N

        jSeparator2.setName("jSeparator2"); // NOI18N

        // Gives the chooser's approve button the text Save; in CONVERTER mode the same button
        // serves both steps.
        genericFileChooser1.setApproveButtonText("Save");
        genericFileChooser1.setName("genericFileChooser1"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The text area may shrink to zero width and grows freely. The chooser prefers 507 pixels
        // and takes the remaining width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.LEADING, layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(jSeparator2, GroupLayout.Alignment.LEADING)
                .addComponent(jSeparator1, GroupLayout.Alignment.LEADING)
                .addComponent(jLabel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel4, GroupLayout.Alignment.LEADING)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(genericFileChooser1, GroupLayout.DEFAULT_SIZE, 507, Short.MAX_VALUE)));
        // Gives the step labels, headings, separators and text area one shared width so the left
        // column lines up.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jLabel1, jLabel2, jLabel3, jLabel4, jScrollPane1, jSeparator1, jSeparator2});
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addGap(56, 56, 56)
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
                .addContainerGap())
                .addComponent(genericFileChooser1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }
}
