package SolsaVo.Runs;

import SolsaVo.FlowRead;
import SolsaVo.FlowWrite;
import SolsaVo.MyFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Temporary tab-separated file holding one column of one variable across runs. Each line is the
 * time followed by one value per run, in runsSelected order.
 */
public class AllRunsFile extends MyFile {
         String varName;
        public AllRunsFile(File[] runsSelected, String varName, String colName, int column) throws IOException {
        super(createTempFile("dvt_" + varName+"_"+colName, ".tmp"));
        ArrayList<FlowRead> inFlows= new ArrayList<FlowRead>();
        FlowWrite output = new FlowWrite(this);
        // colName is used as a regular expression that must match all of varName. Only then is the
        // plain name kept; otherwise "_colName" is appended.
        if(varName.matches(colName))
            this.varName = varName;
        else this.varName = varName+"_"+colName;
        try {
            for (File runDir : runsSelected) {
                // Each run directory must hold a file whose name starts with varName + "Run".
                inFlows.add(new FlowRead(getFileForARun(runDir, varName)));
            }
            readNextLineInFiles(inFlows);
            // Stops when the first run's file ends. Lines of the other runs are paired with it by
            // line number; a run whose file is shorter gives empty values.
            while (inFlows.get(0).getLine() != null) {
                writeAllRunsLine(inFlows, output, column);
                readNextLineInFiles(inFlows);
            }


        } finally {
            close(inFlows, output);
        }
    }

    protected MyFile getFileForARun(File runFile, String varName) {
        // File.listFiles gives no guaranteed order, so if several names match, which one is picked
        // is not fixed. Returns null when none matches.
        for (File file : runFile.listFiles()) {
            if (file.getName().startsWith(varName + "Run"))
                return new MyFile(file);
        }
        return null;
    }

   
   protected int getTabPosition(String line){
        return line.indexOf('\t');
    }

    public void writeAllRunsLine(ArrayList<FlowRead> inFlows, FlowWrite output, int col){
     // The time comes from the first run only.
     String text = getTimeValue(getFlow(inFlows,0).getLine());
     for(FlowRead fr:inFlows)
         text += "\t"+(fr.getLine() == null ? "" : getValue(fr.getLine(), col));
     text += "\n";
     output.write(text);
    }

     /**
     * Obtain the atom at the 'position' position if atoms are separated by tabulation
     *
     * @param line
     * @param position
     * @return
     */
    public String getValue(String line, int position) {
        int length = line.length();
        int start = 0;
        int end = 0;
        int curPos = 0;
        // Looping up to length treats the end of the line as a final separator. Example: "0.5\t
        // 3\t4" at position 1 gives "3", with leading spaces dropped. An empty or blank field gives
        // "".
        for (int i = 0; i <= length; i++) {
            if (i == length || line.charAt(i) == '\t') {
                end = i;
                if (curPos == position) {
                    while(start < end && line.charAt(start)==' ')
                       start ++; 
                    return line.subSequence(start, end).toString();
                } else {
                    start = i + 1;
                }
                curPos++;
            }
        }
        return null;
    }

    /**
     * Obtain the time value of the given line (i.e. the number before the first tab)
     *
     * @param line
     * @return
     */
    protected String getTimeValue(String line) {
        int length = line.length();
        for (int i = 0; i < length; i++) {
            if (line.charAt(i) == '\t') {
                return line.subSequence(0, i).toString();
            }
        }
        return null;
    }

    /**
     * Methods to close the file to read and to write
     *
     * @param inFlows
     * @param output
     */
    protected void close(ArrayList<FlowRead> inFlows, FlowWrite output) {
        for (FlowRead fr : inFlows) {
            fr.close();
        }
        output.close();
    }

    protected void readNextLineInFiles(ArrayList<FlowRead> inFlows) {
        for (FlowRead fr : inFlows) {
            fr.getNextLine();
        }
    }

    /**
     * Obtain the k-th FlowRead inFlows
     *
     * @param inFlows
     * @param k
     * @return
     */
    protected FlowRead getFlow(ArrayList<FlowRead> inFlows, int k) {
        return inFlows.get(k);
    }
    public String getVarName() {
        return varName;
    }
 // to delete the file when it's not use anymore
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Removes the temporary file once this object is garbage collected.
        this.delete();
    }
}
