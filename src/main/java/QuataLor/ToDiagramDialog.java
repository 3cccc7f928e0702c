/*
 * Gathers the inputs for DiagramConverter and builds it. Browse reads the header line of the
 * chosen CSV to fill the time and id combo boxes. OK rebuilds the list of value columns from that
 * header, leaving out the time and id columns, and hands both name lists to the converter. Callers
 * read hasStopped and getTransormedFile after the modal setVisible returns: 0 with the converted
 * file after a successful OK, or 1 with no file otherwise.
 */
package QuataLor;

import ObroZo.ExceptionSending;

import GUI.VisualizationFrame;
import GUI.components.SavingLoadingDialog.GenericFileChooser;

import SolsaVo.FlowRead;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Modal dialog: the user picks a wide CSV file (one row per time, one column per variable), its
 * time column and, if any, its id column. Every other column becomes a variable of the long file
 * made by DiagramConverter: Time, Element, Variable, [id,] Value.
 */
public class ToDiagramDialog extends JDialog {

    /**
     * NONE heads the id combo box to mean no id column; VARIABLE and VALUE are the new column
     * names given to the converter.
     */
    static final String NONE = "None", VARIABLE = "Variable", VALUE = "Value";
    private VisualizationFrame parent;
    private File in;
    private File output;
    /**
     * Stays 1 until a conversion succeeds, so closing or cancelling reports 1.
     */
    private int state = 1;

    public ToDiagramDialog(VisualizationFrame parent) {
        super(parent, "Diagram Converter", true);
        this.parent = parent;
        initComponents();
        setLocationRelativeTo(parent);
    }

    /**
     * Column names of the first line of file.
     */
    private String[] getColumnNames(File file) {
        // Only the first line is read before the file is closed; no line at all gives an empty
        // array, which leaves both combo boxes empty.
        FlowRead inFlow = new FlowRead(file);
        String line = inFlow.getNextLine();
        inFlow.close();
        return line == null ? new String[0] : line.split(",");
    }

    private void browse() {
        GenericFileChooser fc = new GenericFileChooser(parent.currentDirectory);
        fc.setFilterCSV();
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Shared with the frame, so the next chooser opens in this folder.
            parent.currentDirectory = fc.getCurrentDirectory();
            in = fc.getSelectedFile();
            jTextField1.setText(in.getPath());
            String[] names = getColumnNames(in);
            // A non-empty DefaultComboBoxModel selects its first element, so the time column
            // defaults to the first column.
            jComboBox1.setModel(new DefaultComboBoxModel(names));
            DefaultComboBoxModel ids = new DefaultComboBoxModel(names);
            // NONE goes first and is selected, so by default no id column is used.
            ids.insertElementAt(NONE, 0);
            jComboBox2.setModel(ids);
            jComboBox2.setSelectedIndex(0);
        }
    }

    private void convert() {
        String timeName = (String) jComboBox1.getSelectedItem();
        // NONE becomes null, which equals no column name, so the id test below removes nothing.
        String idVar = NONE.equals(jComboBox2.getSelectedItem()) ? null : (String) jComboBox2.getSelectedItem();
        ArrayList<String> oldVarNames = new ArrayList<String>();
        if (in != null) {
            // The names are read again from the file, not from the combo box, and every column
            // other than time and id counts: with header t,id,a,b, time t and id id, the list is
            // [a, b].
            for (String name : getColumnNames(in)) {
                if (!name.equals(timeName) && !name.equals(idVar)) {
                    oldVarNames.add(name);
                }
            }
        }
        // With no file, no time column or no value column, the dialog stays open with a warning.
        if (timeName == null || oldVarNames.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Choose a CSV file with a time column and at least one other column.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // With an id, DiagramConverter reads the id of each row from the column named by the
        // second new name.
        ArrayList<String> newVarNames = new ArrayList<String>();
        // Without an id the list is [Variable, Value]; with id column id it is [Variable, id,
        // Value].
        newVarNames.add(VARIABLE);
        if (idVar != null) {
            newVarNames.add(idVar);
        }
        newVarNames.add(VALUE);
        try {
            // The converter object is itself the File kept as output. State and dispose follow
            // only when it is built; on an exception the error is shown and the dialog stays open
            // with state unchanged.
            output = new DiagramConverter(in, oldVarNames, newVarNames, idVar, timeName);
            state = 0;
            dispose();
        } catch (Exception ex) {
            ExceptionSending.display(ex, "Error");
        }
    }

    public int hasStopped() {
        return state;
    }

    public File getTransormedFile() {
        return output;
    }

    private void initComponents() {
        jLabel1 = new JLabel("CSV file:");
        jTextField1 = new JTextField();
        jButton1 = new JButton("Browse...");
        jLabel2 = new JLabel("Time column:");
        jComboBox1 = new JComboBox();
        jLabel3 = new JLabel("Id column:");
        jComboBox2 = new JComboBox();
        jLabel4 = new JLabel("The other columns become the values of the variables.");
        jButton2 = new JButton("OK");
        jButton3 = new JButton("Cancel");

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                // The close box counts as Cancel.
                state = 1;
            }
        });
        jTextField1.setEditable(false);
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                browse();
            }
        });
        jButton2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                convert();
            }
        });
        jButton3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                state = 1;
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Labels form one column and the inputs another. The text field prefers 320 pixels and the
        // combo boxes may shrink to nothing, all stretching with the dialog, while OK and Cancel
        // keep to the right edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel1)
                        .addComponent(jLabel2)
                        .addComponent(jLabel3))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                            .addComponent(jButton1))
                        .addComponent(jComboBox1, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jComboBox2, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addComponent(jLabel4)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addComponent(jButton2)
                    .addComponent(jButton3)));
        // One baseline-aligned row per label, with the text field and combo boxes held at their
        // preferred height.
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton2)
                    .addComponent(jButton3)));
        pack();
    }

    /**
     * Created in initComponents, which the constructor runs before any other use.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JTextField jTextField1;
}
