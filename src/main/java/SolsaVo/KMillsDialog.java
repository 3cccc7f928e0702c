package SolsaVo;

import GUI.VisualizationFrame;

import SolsaVo.Algorithm.AlgorithmsPanel;
import SolsaVo.Nodes.NodesPanel;
import SolsaVo.Runs.JCheckBoxList;
import SolsaVo.Runs.RunsPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

import SolsaVo.FileSelection.FileChooser;

/**
 * Dialog opened from a VisualizationFrame. It holds algorithm, run and node panels, three checkbox
 * lists and a file chooser.
 */
public class KMillsDialog extends javax.swing.JDialog {

    File output;
    FileChooser fc;
    static final int ALGORITHM = 0, RUN = 1, NODE = 2;
    private int state;

    public KMillsDialog(VisualizationFrame parent) {
        super();
        throw new Error("Unresolved compilation problems: \n\tThe import GUI.components.SavingLoadingDialog.FileChooser cannot be resolved\n\tFileChooser cannot be resolved to a type\n\tFileChooser cannot be resolved to a type\n\tFileChooser cannot be resolved to a type\n\tFileChooser cannot be resolved to a type\n\tFileChooser cannot be resolved to a type\n\tFileChooser cannot be resolved to a type\n\tFileChooser cannot be resolved to a type\n");
    }

    /**
     * Initializes the file chooser
     * @param parent
     */
    public void openFileChooser(Component parent) {
        throw new Error("Unresolved compilation problems: \n\tFileChooser cannot be resolved to a type\n\tFileChooser cannot be resolved to a type\n\tFileChooser cannot be resolved to a type\n\tFileChooser cannot be resolved to a type\n");
    }

    /**
     * Adds all selected <code>list</code> in alphabetical order to <code>jList</code>
     * @param <T> extends File
     * @param jList : JList to be updated
     * @param list : File list
     */
    public <T extends File> void addAlphabeticOrderList(JCheckBoxList jList, ArrayList<T> list) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * sets as main directory
     * @param file
     */
    public void setMainDirectory(File file) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * @return String path of the main directory
     */
    public String getMainDirectoryPath() {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void fillAlgorithmList(File file) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void fillSimulationList(File file) throws Exception  {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void fillRunList(File file) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void initCheckedItemsAlgorithmList()  throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
    private void initCheckedItemsSimulationList()  throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
    private void initCheckedItemsRunList()  throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    public boolean getAdaptedFile(SelectionPanel selectionPanel) throws InterruptedException, ExecutionException {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Fetches selected files in the jCheckBoxList
     * @param jCheckBoxList
     * @return array of selected files
     */
    private File[] getSelectedFiles(JCheckBoxList jCheckBoxList) {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void initComponents() {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void jButton1ActionPerformed(ActionEvent e) {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void jTabbedPane1StateChanged(ChangeEvent evt) {
        throw new Error("Unresolved compilation problem: \n");
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public File getTransormedFile() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public File getConnectionFile()  throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    public File getTopologyFile()  throws Exception{
        throw new Error("Unresolved compilation problem: \n");
    }

    public int hasStopped() {
        throw new Error("Unresolved compilation problem: \n");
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
