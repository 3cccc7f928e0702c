/*
 * Shows a modal dialog where the user picks a main folder, or an XML description whose folder
 * becomes the main one. The user then checks items in three cascading lists: algorithm folders
 * under the main folder, simulation folders under the checked algorithm, and run folders under the
 * checked simulation. A change of the checked value in one list fills the next list and checks its
 * first item, down to the run, which initialises the Nodes and Algorithms panels. The selected tab
 * decides which list may hold several checks and which panel turns the checked folders into one
 * file in a background task. Callers then read hasStopped, getTransormedFile and the connection
 * and topology files.
 */
package SolsaVo;

import ObroZo.ExceptionSending;

import GUI.VisualizationFrame;
import GUI.components.InfiniteTask;

import SolsaVo.Algorithm.AlgorithmsPanel;
import SolsaVo.Nodes.NodesPanel;
import SolsaVo.Runs.JCheckBoxList;
import SolsaVo.Runs.RunsPanel;
import SolsaVo.XML.XMLReader;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import SolsaVo.FileSelection.FileChooser;

public class KMillsDialog extends javax.swing.JDialog {

    /**
     * Result of the last successful conversion, written by the background task in getAdaptedFile
     * and read through getTransormedFile; a refused or cancelled conversion leaves it unchanged.
     */
    File output;
    FileChooser fc;
    /**
     * Tab indices, matching the order of the addTab calls: Algorithms 0, Runs 1, Nodes 2.
     */
    static final int ALGORITHM = 0, RUN = 1, NODE = 2;
    /**
     * 0 once a conversion has finished and the dialog closed itself, 1 in every other case: new
     * dialog, conversion under way, Cancel, or window closed.
     */
    private int state;
    /**
     * XML description read when one is chosen, null when a plain folder was chosen; the Algorithms
     * and Runs tabs refuse to convert without it.
     */
    private XMLReader xmlr;

    public KMillsDialog(VisualizationFrame parent) {
        super();
        state = 1;
        initComponents();
        fc = new FileChooser(parent);
        setLocationRelativeTo(parent);
    }

    /**
     * Initializes the file chooser
     * @param parent
     */
    public void openFileChooser(Component parent) {
        fc.setLocationRelativeTo(parent);
        fc.setVisible(true);
        // When the chooser is cancelled nothing changes: the earlier folder, lists and description
        // stay.
        if (fc.isApproveOption()) {
            try {
                // An XML description tells the Algorithms and Runs panels which files to list and
                // their column names; the main folder is then the folder of the XML file.
                xmlr = fc.isXMLSelected() ? new XMLReader(fc.getSelectedFile()) : null;
                // Passing null after a plain folder choice clears a description read earlier.
                algorithmsPanel1.setXmlr(xmlr);
                runsPanel1.setXmlr(xmlr);
                setMainDirectory(fc.isXMLSelected() ? fc.getSelectedFile().getParentFile() : fc.getSelectedFile());
            } catch (Exception e) {
                // Errors from reading the XML or filling the lists are shown to the user and the
                // dialog stays open.
                ExceptionSending.display(e, "Error");
            }
        }
    }

    /**
     * Adds all selected <code>list</code> in alphabetical order to <code>jList</code>
     * @param <T> extends File
     * @param jList : JList to be updated
     * @param list : File list
     */
    public <T extends File> void addAlphabeticOrderList(JCheckBoxList jList, ArrayList<T> list) {
        // Sorts the caller's list in place with File.compareTo, which compares full paths; since
        // every item has the same parent folder this orders them by name, e.g. 'algoB' before
        // 'algoC'.
        Collections.sort(list);
        DefaultListModel dlm = new DefaultListModel();
        for (T el : list) {
            dlm.addElement(el);
        }
        jList.setModel(dlm);
    }

    /**
     * sets as main directory
     * @param file
     */
    public void setMainDirectory(File file) throws Exception {
        // The text field is the only record of the main folder; getMainDirectoryPath and the
        // connection and topology lookups read it back from here.
        jTextField1.setText(file.getPath());
        // Emptied so that the lists after the algorithms and the panels are filled again, also
        // for the same folder.
        jCheckBoxList2.setModel(new DefaultListModel());
        jCheckBoxList3.setModel(new DefaultListModel());
        fillAlgorithmList(file);
    }

    /**
     * @return String path of the main directory
     */
    public String getMainDirectoryPath() {
        return jTextField1.getText();
    }

    private void fillAlgorithmList(File file) throws Exception {
        // Filling the algorithm list starts the cascade that fills the simulation and run lists
        // through the listeners set in initComponents.
        addAlphabeticOrderList(jCheckBoxList1, getDirectories(file));
        initCheckedItemsAlgorithmList();
    }

    private void fillSimulationList(File file) throws Exception  {
        addAlphabeticOrderList(jCheckBoxList2, getDirectories(file));
        initCheckedItemsSimulationList();
    }

    private void fillRunList(File file) throws Exception {
        // Only sub-folders whose names parse as a RunDir are listed. 'Run3TimeStamp12' shows as
        // 'Run3' (substring(0, 4)). 'TimeStampRun' gives substring(9, 0), and a name lacking
        // either word gives index -1; both throw in RunDir.toString, so isFileCorrect is false and
        // the folder is skipped.
        ArrayList<RunDir> list = new ArrayList<RunDir>();
        for (File dir : file.listFiles()) {
            RunDir runDir = new RunDir(dir);
            if (runDir.isDirectory() && runDir.isFileCorrect()) {
                list.add(runDir);
            }
        }
        addAlphabeticOrderList(jCheckBoxList3, list);
        initCheckedItemsRunList();
        // The Runs panel lists the parameter files of a run of this simulation.
        runsPanel1.init(file);
    }

    /**
     * Sub-folders of dir, shown by their name.
     */
    private ArrayList<File> getDirectories(File dir) {
        ArrayList<File> list = new ArrayList<File>();
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                // Wrapping each folder in a File subclass whose toString returns only its name
                // makes the list show 'algoB' rather than the full path, while the item keeps its
                // full path for getSelectedFiles and isListOf.
                list.add(new File(file.getPath()) {

                    @Override
                    public String toString() {
                        return getName();
                    }
                });
            }
        }
        return list;
    }

    // Checking the first item fires the list's listener, which fills the next list.
    private void initCheckedItemsAlgorithmList()  throws Exception {
        if (jCheckBoxList1.getModel().getSize() == 0) {
            ExceptionSending.send(getMainDirectoryPath() + " does not contain algorithm folders.\n It should be <main>/<Algorithm>/<Simulation>/<Run>.");
        }
        jCheckBoxList1.setCheckedIndex(0);
    }
    private void initCheckedItemsSimulationList()  throws Exception {
        if (jCheckBoxList2.getModel().getSize() == 0) {
            ExceptionSending.send(jCheckBoxList1.getCheckedValue() + " does not contain simulation folders.");
        }
        jCheckBoxList2.setCheckedIndex(0);
    }
    private void initCheckedItemsRunList()  throws Exception {
        if (jCheckBoxList3.getModel().getSize() == 0) {
            ExceptionSending.send(jCheckBoxList2.getCheckedValue() + " does not contain run folders.\n Their names should contain 'Run' followed by 'TimeStamp'.");
        }
        jCheckBoxList3.setCheckedIndex(0);
    }

    /**
     * Converts in the background the files checked in the lists and in selectionPanel; the dialog
     * closes when the file is made.
     * @return false when there is nothing to convert
     */
    public boolean getAdaptedFile(final SelectionPanel selectionPanel) throws InterruptedException, ExecutionException {
        // The Nodes tab (nodesPanel1) needs no XML description, but the Algorithms and Runs tabs
        // do; an empty check in any list or in the panel also refuses.
        if (jCheckBoxList1.isCheckedEmpty() || jCheckBoxList2.isCheckedEmpty() || jCheckBoxList3.isCheckedEmpty()
                || selectionPanel.isCheckedEmpty()
                || (selectionPanel != nodesPanel1 && xmlr == null)) {
            return false;
        }
        // Reset before starting so that a conversion that fails or is still running leaves 1; only
        // passed sets 0.
        state = 1;
        new InfiniteTask(this, selectionPanel) {

            @Override
            protected boolean doTask() throws Exception {
                // The checked folders are read when doTask runs, not when the task is created, so
                // they reflect the lists at that moment.
                output = selectionPanel.getAdaptedFile(getSelectedFiles(jCheckBoxList1), getSelectedFiles(jCheckBoxList2), getSelectedFiles(jCheckBoxList3));
                return true;
            }

            @Override
            protected void passed() throws Exception {
                // State is set before dispose, so a caller blocked on the modal dialog finds 0
                // once it returns.
                state = 0;
                dispose();
            }
        }.execute();
        // True only means the task was started, not that the output file exists yet.
        return true;
    }

    /**
     * Fetches selected files in the jCheckBoxList
     * @param jCheckBoxList
     * @return array of selected files
     */
    private File[] getSelectedFiles(JCheckBoxList jCheckBoxList) {
        // Every checked value is a File, either from getDirectories or a RunDir, so the cast below
        // holds.
        Object[] values = jCheckBoxList.getCheckedValues();
        File[] files = new File[values.length];
        for (int i = 0; i < values.length; i++) {
            files[i] = (File) values[i];
        }
        return files;
    }

    private void initComponents() {
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jButton1 = new JButton();
        jScrollPane1 = new JScrollPane();
        jCheckBoxList1 = new JCheckBoxList();
        jScrollPane2 = new JScrollPane();
        jCheckBoxList2 = new JCheckBoxList();
        jScrollPane3 = new JScrollPane();
        jCheckBoxList3 = new JCheckBoxList();
        jTabbedPane1 = new JTabbedPane();
        algorithmsPanel1 = new AlgorithmsPanel();
        runsPanel1 = new RunsPanel();
        nodesPanel1 = new NodesPanel();
        jSeparator1 = new JSeparator();
        jButton2 = new JButton();
        jButton3 = new JButton();

        // Being modal, the shown dialog blocks its caller until dispose; closing it from the
        // window frame disposes it and, through the listener below, counts as not converted.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("T. Ward Files");
        setModal(true);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                state = 1;
            }
        });

        jLabel2.setText("Main folder:");
        jTextField1.setEditable(false);

        jButton1.setText("Browse...");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jCheckBoxList1.setBorder(BorderFactory.createTitledBorder("Algorithms"));
        jScrollPane1.setViewportView(jCheckBoxList1);
        jCheckBoxList2.setBorder(BorderFactory.createTitledBorder("Simulations"));
        jScrollPane2.setViewportView(jCheckBoxList2);
        jCheckBoxList3.setBorder(BorderFactory.createTitledBorder("Runs"));
        jScrollPane3.setViewportView(jCheckBoxList3);

        // A change of the first checked algorithm or simulation fills the lists after it again;
        // a change of the first checked run fills the Algorithms and Nodes panels again.
        jCheckBoxList1.addListCheckedListener(new JCheckBoxList.ListCheckedListener() {

            public void valueChanged(ListSelectionEvent lse) {
                try {
                    File algo = (File) jCheckBoxList1.getCheckedValue();
                    // Refill only when the checked algorithm is not already the parent of the
                    // listed simulations, so a check change that leaves the same value keeps the
                    // simulation list and its checks.
                    if (algo != null && !isListOf(jCheckBoxList2, algo)) {
                        fillSimulationList(algo);
                    }
                } catch (Exception e) {
                    ExceptionSending.display(e, "Error");
                }
            }
        });
        jCheckBoxList2.addListCheckedListener(new JCheckBoxList.ListCheckedListener() {

            public void valueChanged(ListSelectionEvent lse) {
                try {
                    File simu = (File) jCheckBoxList2.getCheckedValue();
                    // Same rule one level down: the runs are refilled, and runsPanel1
                    // re-initialised, only for a different simulation.
                    if (simu != null && !isListOf(jCheckBoxList3, simu)) {
                        fillRunList(simu);
                    }
                } catch (Exception e) {
                    ExceptionSending.display(e, "Error");
                }
            }
        });
        jCheckBoxList3.addListCheckedListener(new JCheckBoxList.ListCheckedListener() {

            public void valueChanged(ListSelectionEvent lse) {
                try {
                    File run = (File) jCheckBoxList3.getCheckedValue();
                    if (run != null) {
                        // There is no isListOf test here: every change of the checked run
                        // re-initialises both panels.
                        nodesPanel1.init(run);
                        algorithmsPanel1.init(run);
                    }
                } catch (Exception e) {
                    ExceptionSending.display(e, "Error");
                }
            }
        });

        jTabbedPane1.addTab("Algorithms", algorithmsPanel1);
        jTabbedPane1.addTab("Runs", runsPanel1);
        jTabbedPane1.addTab("Nodes", nodesPanel1);
        jTabbedPane1.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        jButton2.setText("Convert");
        jButton2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setText("Cancel");
        jButton3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The three lists share the width equally from 200 pixels each; the tabbed pane takes most
        // of the height, starting at 420.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jLabel2)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jTextField1, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton1))
                    .add(layout.createSequentialGroup()
                        .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jScrollPane3, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                    .add(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                    .add(jSeparator1, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jButton2)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton3)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jButton1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                    .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                    .add(jScrollPane3, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton2)
                    .add(jButton3))
                .addContainerGap())
        );
        pack();
        // Change listeners fire only when the tab changes, so this call applies the check modes
        // for the first tab shown; the event is never read, so null is passed.
        jTabbedPane1StateChanged(null);
    }

    /**
     * True when the items of jList are the sub-folders of dir.
     */
    private boolean isListOf(JCheckBoxList jList, File dir) {
        // Compares dir with the parent of the first listed item. With '/m/algoB/sim1' listed, dir
        // '/m/algoB' gives true and '/m/algoC' gives false. An empty list gives false, so a list
        // emptied by setMainDirectory is always refilled.
        return jList.getModel().getSize() > 0 && dir.equals(((File) jList.getModel().getElementAt(0)).getParentFile());
    }

    private void jButton1ActionPerformed(ActionEvent e) {
        openFileChooser(this);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        try {
            // Each tab component is cast to SelectionPanel, the converter for that tab.
            if (!getAdaptedFile((SelectionPanel) jTabbedPane1.getSelectedComponent())) {
                JOptionPane.showMessageDialog(this, "Check the algorithms, simulations, runs and parameters to convert (in the Nodes tab, add the parameters to the table)."
                        + "\nThe Algorithms and Runs tabs also need the XML description of the files: Browse..., XML description.", "Warning", JOptionPane.WARNING_MESSAGE);
            }
        } catch (Exception e) {
            ExceptionSending.display(e, "Error");
        }
    }

    /**
     * The Algorithms tab merges several algorithms for one simulation and one run, the Runs tab
     * several runs of one algorithm and one simulation, the Nodes tab the nodes of one run.
     */
    private void jTabbedPane1StateChanged(ChangeEvent evt) {
        int tab = jTabbedPane1.getSelectedIndex();
        // The list the tab merges over gets check mode 2 and the others mode 0: list 1 in the
        // Algorithms tab, list 3 in the Runs tab, none in the Nodes tab; the simulations list is
        // always mode 0.
        jCheckBoxList1.setCheckedMode(tab == ALGORITHM ? 2 : 0);
        jCheckBoxList2.setCheckedMode(0);
        jCheckBoxList3.setCheckedMode(tab == RUN ? 2 : 0);
        for (JCheckBoxList jList : new JCheckBoxList[] {jCheckBoxList1, jCheckBoxList2, jCheckBoxList3}) {
            // A list back in mode 0 that still holds several checks from another tab is reset to
            // the single index getCheckedIndex returns.
            if (jList.getCheckedMode() == 0 && jList.getCheckedValues() != null && jList.getCheckedValues().length > 1) {
                jList.setCheckedIndex(jList.getCheckedIndex());
            }
        }
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // Cancel marks the dialog as not converted before closing it, even if output holds a file
        // from an earlier showing.
        state = 1;
        dispose();
    }

    public File getTransormedFile() {
        return output;
    }

    /**
     * Static link file (from, to, size) of the nodes: connection.csv of the main folder, for the
     * Nodes tab only; null when there is none.
     */
    public File getConnectionFile()  throws Exception {
        return getMainFolderFile("connection.csv");
    }

    /**
     * Static topology file (name, X, Y) of the nodes: topology.csv of the main folder, for the
     * Nodes tab only; null when there is none.
     */
    public File getTopologyFile()  throws Exception{
        return getMainFolderFile("topology.csv");
    }

    private File getMainFolderFile(String name) {
        // Example: main folder '/m' gives '/m/connection.csv'. It is returned only while the Nodes
        // tab is selected and the path is an existing regular file.
        File file = new File(getMainDirectoryPath(), name);
        if (jTabbedPane1.getSelectedIndex() == NODE && file.isFile()) {
            return file;
        }
        return null;
    }

    /**
     * @return 0 when the last showing ended with a converted file, 1 otherwise
     */
    public int hasStopped() {
        return state;
    }

    private AlgorithmsPanel algorithmsPanel1;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JCheckBoxList jCheckBoxList1;
    private JCheckBoxList jCheckBoxList2;
    private JCheckBoxList jCheckBoxList3;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JSeparator jSeparator1;
    private JTabbedPane jTabbedPane1;
    private JTextField jTextField1;
    private NodesPanel nodesPanel1;
    private RunsPanel runsPanel1;
}
