/*
 * Runs the converter on small wide CSV files and compares the long files it writes: one row per
 * chosen variable for each input row. Each row has an Element column built from the variable and,
 * when given, the id column's value. The converter is itself the output File, which is deleted
 * after each check.
 */
package QuataLor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The Diagram Converter turns a wide CSV (one column per variable) into the long form that
 * ItemsSelected.addPreConfiguredDiagramFile loads.
 */
public class DiagramConverterTest {

    static final File WIDE = new File("src/test/resources/converters/wide.csv");

    @Test
    public void withAnIdColumnEachRowGivesOneElementPerVariableAndId() throws Exception {
        // Element joins variable and id with a dash: CPU and h1 give CPU-h1.
        File out = new DiagramConverter(WIDE, new ArrayList<String>(Arrays.asList("CPU", "Mem")),
                new ArrayList<String>(Arrays.asList("Variable", "Host", "Value")), "Host", "Time");
        List<String> lines = Files.readAllLines(out.toPath());
        assertEquals(Arrays.asList("Time,Element,Variable,Host,Value",
                "0,CPU-h1,CPU,h1,10", "0,Mem-h1,Mem,h1,100",
                "1,CPU-h1,CPU,h1,11", "1,Mem-h1,Mem,h1,110"), lines);
        out.delete();
    }

    @Test
    public void withoutIdColumnTheTimeColumnIsStillFound() throws Exception {
        File out = new DiagramConverter(WIDE, new ArrayList<String>(Arrays.asList("Host", "CPU", "Mem")),
                new ArrayList<String>(Arrays.asList("Variable", "Value")), null, "Time");
        List<String> lines = Files.readAllLines(out.toPath());
        assertEquals("Time,Element,Variable,Value", lines.get(0));
        assertEquals("1,Mem,Mem,110", lines.get(6));
        out.delete();
    }

    @Test
    public void withoutIdColumnATimeColumnWithBracketsInItsNameIsFound() throws Exception {
        File out = new DiagramConverter(new File("src/test/resources/converters/wide_units.csv"),
                new ArrayList<String>(Arrays.asList("CPU (%)", "Mem")),
                new ArrayList<String>(Arrays.asList("Variable", "Value")), null, "Time (s)");
        List<String> lines = Files.readAllLines(out.toPath());
        // The time column is named "Time (s)" in the input, yet the header writes plain Time.
        assertEquals(Arrays.asList("Time,Element,Variable,Value", "0,CPU (%),CPU (%),10", "0,Mem,Mem,100",
                "1,CPU (%),CPU (%),11", "1,Mem,Mem,110"), lines);
        out.delete();
    }
}
