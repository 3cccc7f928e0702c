/*
 * Runs the algorithms, runs and nodes tabs of the converter on the test folders and compares the
 * CSV each writes with getAdaptedFile. Private lists and buttons are reached by reflection to
 * check or pick entries as a user would. The algorithms output is also loaded into an ItemChooser
 * to check which roles its columns get, and one test clicks an empty check box list.
 */
package SolsaVo;

import static org.junit.Assert.assertEquals;

import GUI.ItemChooserPack.ItemChooser;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import SolsaVo.Algorithm.AlgorithmsPanel;
import SolsaVo.Nodes.NodesPanel;
import SolsaVo.Runs.JCheckBoxList;
import SolsaVo.Runs.RunsPanel;
import SolsaVo.XML.XMLReader;

import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;

import org.junit.Test;

/**
 * The three tabs of the T. Ward converter on a main folder of the test resources:
 * main/AlgoA|AlgoB/Sim1/Run1_TimeStamp1|Run2_TimeStamp2, with a description.xml.
 */
public class SelectionPanelsTest {

    static final File MAIN = new File("src/test/resources/converters/main");
    static final File ALGO_A = new File(MAIN, "AlgoA"), ALGO_B = new File(MAIN, "AlgoB");
    static final File SIM_A = new File(ALGO_A, "Sim1");
    static final File RUN1_A = new File(SIM_A, "Run1_TimeStamp1"), RUN2_A = new File(SIM_A, "Run2_TimeStamp2");
    /** A run whose Flow file ends its first line with a tab: its Delay there is empty. */
    static final File BLANK_RUN = new File("src/test/resources/converters/blank/Run3_TimeStamp3");

    /**
     * Reads, by name, a private field declared by the object's own class, not an inherited one;
     * the tests use it for the panels' list and button fields.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static List<String> lines(File f) throws Exception {
        return Files.readAllLines(f.toPath());
    }

    @Test
    public void algorithmsTabMergesTheCheckedAlgorithmsAndGetsItsPreset() throws Exception {
        AlgorithmsPanel panel = new AlgorithmsPanel();
        panel.setXmlr(new XMLReader(new File(MAIN, "description.xml")));
        panel.init(RUN1_A);
        JCheckBoxList params = (JCheckBoxList) field(panel, "jCheckBoxList1");
        // The XML leaves out the NotUsed Log file.
        assertEquals(1, params.getModel().getSize());
        // With every entry checked, the header gets the Flow file's Throughput and Delay columns,
        // each named file_column.
        params.setCheckedAll();
        File out = panel.getAdaptedFile(new File[] {ALGO_A, ALGO_B}, null, null);
        List<String> expected = new ArrayList<String>();
        expected.add("Time,Algorithm,Flow_Throughput,Flow_Delay");
        // Rows go by time first, then by algorithm in the order of the array: AlgoA, then AlgoB,
        // at each time.
        expected.add("0,AlgoA,110,115");
        expected.add("0,AlgoB,210,215");
        expected.add("1,AlgoA,111,116");
        expected.add("1,AlgoB,211,216");
        assertEquals(expected, lines(out));

        ItemChooser chooser = new ItemChooser();
        chooser.addPreConfiguredFiles(out, null, null);
        ArrayList<DataBaseVariable> var = chooser.getItemsSelected().getCategory().getLastDataBaseCategory().getVariables();
        // Loaded back, the first column becomes the time item, the Algorithm column the id, and
        // the two data columns the X and Y axes.
        assertEquals(true, var.get(0).isTimeItem());
        assertEquals(true, var.get(1).isIdItem());
        assertEquals("X Axis", var.get(2).visualAttribute);
        assertEquals("Y Axis", var.get(3).visualAttribute);
        out.delete();
    }

    @Test
    public void withoutXmlTheAlgorithmsTabTakesOneColumnPerFile() throws Exception {
        AlgorithmsPanel panel = new AlgorithmsPanel();
        panel.init(RUN1_A);
        // Flow and Log, in alphabetical order.
        ((JCheckBoxList) field(panel, "jCheckBoxList1")).setCheckedIndex(0);
        // Without an XML, the whole Flow file gives one column named after the file.
        File out = panel.getAdaptedFile(new File[] {ALGO_A, ALGO_B}, null, null);
        assertEquals("Time,Algorithm,Flow", lines(out).get(0));
        assertEquals("0,AlgoA,110", lines(out).get(1));
        assertEquals("1,AlgoB,211", lines(out).get(4));
        out.delete();
    }

    @Test
    public void runsTabMergesTheCheckedRuns() throws Exception {
        RunsPanel panel = new RunsPanel();
        panel.setXmlr(new XMLReader(new File(MAIN, "description.xml")));
        panel.init(SIM_A);
        ((JCheckBoxList) field(panel, "jCheckBoxList1")).setCheckedAll();
        // The runs come wrapped in RunDir; the third lies in another folder, and its Flow file
        // leaves the first Delay empty.
        File out = panel.getAdaptedFile(null, null, new File[] {new RunDir(RUN1_A), new RunDir(RUN2_A), new RunDir(BLANK_RUN)});
        assertEquals("Time,Run#,Flow_Throughput,Flow_Delay", lines(out).get(0));
        // The Run# column keeps Run1_ of Run1_TimeStamp1 and drops the time stamp part.
        assertEquals("0,Run1_,110,115", lines(out).get(1));
        assertEquals("0,Run2_,120,125", lines(out).get(2));
        // an empty last field gives an empty value
        assertEquals("0,Run3_,130,", lines(out).get(3));
        assertEquals("1,Run3_,131,136", lines(out).get(6));
        assertEquals(7, lines(out).size());
        out.delete();
    }

    @Test
    public void aClickOnAnEmptyCheckBoxListDoesNothing() throws Exception {
        JCheckBoxList list = new JCheckBoxList();
        final List<ListSelectionEvent> events = new ArrayList<ListSelectionEvent>();
        list.addListCheckedListener(new JCheckBoxList.ListCheckedListener() {

            public void valueChanged(ListSelectionEvent lse) {
                events.add(lse);
            }
        });
        list.setSize(100, 100);
        // A click at 10,10 on a list with no entries must check nothing and fire no checked event.
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false));
        assertEquals(true, list.isCheckedEmpty());
        assertEquals(0, events.size());
    }

    @Test
    public void nodesTabWritesOneRowPerBackbonePerTime() throws Exception {
        NodesPanel panel = new NodesPanel();
        panel.init(RUN1_A);
        ((JList) field(panel, "jList1")).setSelectedIndex(0);
        // The Add button of the Backbone list.
        ((JButton) field(panel, "jButton3")).doClick(0);
        File out = panel.getAdaptedFile(null, null, null);
        List<String> lines = lines(out);
        assertEquals("Time,Node,Category_text,Load", lines.get(0));
        assertEquals("0,A,Backbone,110", lines.get(1));
        // 22 rows over times 0 and 1 give 11 per time, so row 22 is the last node, K, at time 1,
        // and the file has 1 + 22 = 23 lines.
        assertEquals("1,K,Backbone,1120", lines.get(22));
        assertEquals(23, lines.size());
        out.delete();
    }
}
