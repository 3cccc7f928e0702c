/*
 * Runs a modal load dialog that puts a GenericFileChooser set to the DVT filter beside a
 * Regular/Template choice and a short information text. The constructor seeds the chooser with the
 * parent frame's currentDirectory, and a window listener writes the chooser's directory back to
 * the frame when the dialog closes, so the folder carries over to the next dialog. An approve or
 * cancel event from the chooser records the outcome and disposes the dialog. This releases the
 * caller blocked in setVisible(true), which then reads isApproveOption, getSelectedFile and
 * isTemplateSelected.
 */
package GUI.components.SavingLoadingDialog;

import GUI.VisualizationFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class FileLoadChooser extends JDialog implements ActionListener {

    // <editor-fold defaultstate="collapsed" desc=" Class Variables ">
    private Frame parent;
    /**
     * Starts as cancel because the window's close button fires no chooser event, so closing that
     * way must still read as not approved.
     */
    private int returnValue = JFileChooser.CANCEL_OPTION;
    // </editor-fold>
		
		 // <editor-fold defaultstate="collapsed" desc=" Generated variables declaration ">
    private GenericFileChooser genericFileChooser1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JTextArea jTextArea1;
    // </editor-fold>

    /** Creates the load dialog for the given frame. */
    public FileLoadChooser(VisualizationFrame parent) {
        // The components are built and packed before setLocationRelativeTo, which centres the
        // dialog using its packed size.
        initComponents();
        pack();
        genericFileChooser1.setCurrentDirectory(parent.currentDirectory);
        // The dialog listens to its own chooser, so the chooser's Load and Cancel buttons end the
        // dialog through actionPerformed.
        genericFileChooser1.addActionListener(this);
        this.parent = parent;
        setLocationRelativeTo(parent);
        // The chooser starts on its default filter, so this normally narrows the list to DVT and
        // clears any selected file, after the directory has already been set.
        genericFileChooser1.setFilterDVT();
        jTextArea1.setText("Select the file to load a visualization.");
        this.addWindowListener(new java.awt.event.WindowListener() {

            public void windowOpened(java.awt.event.WindowEvent e) {
            }

            public void windowClosing(java.awt.event.WindowEvent e) {
            }

            public void windowClosed(java.awt.event.WindowEvent e) {
                // Runs after every dispose, both from actionPerformed and from the close button
                // under DISPOSE_ON_CLOSE, so the frame gets back the directory the user last
                // browsed.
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
        // Each option only rewrites the information text; the chosen mode is read later through
        // isTemplateSelected.
        jRadioButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jTextArea1.setText("Select the file to load a visualization.");
            }
        });
        jRadioButton2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jTextArea1.setText("Select the file to load a visualization as a template. You will be asked to select the files replacing the files in the original visualization.");
            }
        });
        // The group makes the two options exclusive, and with Regular preselected in
        // initComponents one of them is always selected.
        ButtonGroup group = new ButtonGroup();
        group.add(jRadioButton1);
        group.add(jRadioButton2);
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Cancel stores JOptionPane.CANCEL_OPTION, not the starting JFileChooser value; both
        // differ from APPROVE_OPTION, so isApproveOption returns false either way.
        if (evt.getActionCommand().equals(JFileChooser.CANCEL_SELECTION)) {
            returnValue = JOptionPane.CANCEL_OPTION;
        }
        if (evt.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)) {
            returnValue = JFileChooser.APPROVE_OPTION;
        }
        // Every chooser action closes the dialog at once. Unlike the save dialog, there is no
        // extension or overwrite check here.
        dispose();
    }

    public boolean isTemplateSelected() {
        // Meaningful once the dialog has closed: true when the user picked the Template option.
        return jRadioButton2.isSelected();
    }

    public File getSelectedFile() {
        // Reads straight from the embedded chooser and is not cleared here on cancel, so callers
        // check isApproveOption first.
        return genericFileChooser1.getSelectedFile();
    }

    public boolean isApproveOption() {
        // True only if the chooser fired APPROVE_SELECTION before the dialog closed.
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a narrow left column with the option and information sections, and places the chooser
     * to its right.
     */
    private void initComponents() {
        jLabel3 = new JLabel();
        jSeparator1 = new JSeparator();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel4 = new JLabel();
        jSeparator2 = new JSeparator();
        genericFileChooser1 = new GenericFileChooser();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Load");
        // Being modal, setVisible(true) blocks the caller until actionPerformed or the close
        // button disposes the dialog.
        setModal(true);
        jLabel3.setForeground(new Color(255, 51, 51));
        jLabel3.setText("Option");
        jLabel3.setName("jLabel3"); // NOI18N

        jSeparator1.setName("jSeparator1"); // NOI18N

        jScrollPane1.setBorder(null);
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        jTextArea1.setWrapStyleWord(true);
        // Keeps the wrapped information text at least 250 pixels wide.
        jTextArea1.setMinimumSize(new Dimension(250, 15));
        jTextArea1.setName("jTextArea1"); // NOI18N
        jTextArea1.setOpaque(false);
        jScrollPane1.setViewportView(jTextArea1);

        jLabel4.setForeground(new Color(255, 51, 51));
        jLabel4.setText("Information");
        jLabel4.setName("jLabel4"); // NOI18N

        jSeparator2.setName("jSeparator2"); // NOI18N

        // Gives the chooser's approve button the text Load; clicking it fires the
        // APPROVE_SELECTION handled in actionPerformed.
        genericFileChooser1.setApproveButtonText("Load");
        genericFileChooser1.setName("genericFileChooser1"); // NOI18N

        jRadioButton1.setFont(new Font("Dialog", 0, 12));
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("Regular");
        jRadioButton1.setName("jRadioButton1"); // NOI18N

        jRadioButton2.setFont(new Font("Dialog", 0, 12));
        jRadioButton2.setText("Template");
        jRadioButton2.setName("jRadioButton2"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane is fixed at 111 pixels wide. The chooser prefers 470 pixels and takes
        // all extra width when the dialog grows.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jSeparator2)
                .addComponent(jSeparator1)
                .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jRadioButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jRadioButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(genericFileChooser1, GroupLayout.PREFERRED_SIZE, 470, Short.MAX_VALUE)));
        // Links every left-column component to one common width, so the labels, separators and
        // radio buttons line up with the text area.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jLabel3, jLabel4, jRadioButton1, jRadioButton2, jScrollPane1, jSeparator1, jSeparator2});
        // The left column is stacked top to bottom with a 50-pixel gap before the information
        // section, and the chooser spans the full height beside it.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRadioButton1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRadioButton2)
                .addGap(50, 50, 50)
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
                .addContainerGap())
                .addComponent(genericFileChooser1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }
}
