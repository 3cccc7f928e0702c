package SolsaVo.Runs;

import SolsaVo.FlowRead;
import SolsaVo.FlowWrite;
import SolsaVo.MyFile;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Joins several AllRunsFile outputs into one comma-separated file. It writes one row per run and
 * time step, with one column per variable.
 */
public class AllRunsAndParametersFile extends MyFile{

    /**
     * allRunsFiles must not be empty. runsNames must list the runs in the same order as the run
     * columns inside each AllRunsFile.
     */
    public AllRunsAndParametersFile(ArrayList<AllRunsFile> allRunsFiles,ArrayList<String> runsNames ) throws IOException {
        super(createTempFile("dvt_runs", ".tmp"));
        ArrayList<FlowRead> inFlows= new ArrayList<FlowRead>();
        for(AllRunsFile file: allRunsFiles){
            inFlows.add(new FlowRead(file));
        }
        FlowWrite output = new FlowWrite(this);
        try {
            // The header is "Time,Run#" followed by one column per variable, in allRunsFiles
            // order.
            String text = "Time,Run#";
            for(AllRunsFile file: allRunsFiles)
                text += ","+file.getVarName();
            text += "\n";
            output.write(text);
            readNextLineInFiles(inFlows);
            // Only the first flow decides when to stop, so all inputs are expected to have the
            // same number of lines.
            while (inFlows.get(0).getLine() != null) {
                writeAllRunsLinesForATime(inFlows, output, runsNames);
                readNextLineInFiles(inFlows);
            }


        } finally {
            close(inFlows, output);
        }
    }

    public void writeAllRunsLinesForATime(ArrayList<FlowRead> inFlows, FlowWrite output, ArrayList<String> runsNames){
        // The time is taken from the first flow only.
        String time = getTimeValue(getFlow(inFlows,0).getLine());
        int NbOfRuns = runsNames.size();
        for(int run =0; run <NbOfRuns ; run++)
            writeOneRunLineForTime(inFlows, output,runsNames,time,run);
    }

    public void writeOneRunLineForTime(ArrayList<FlowRead> inFlows,FlowWrite output, ArrayList<String> runsNames, String time,int position){
        String text = time+ ","+ runsNames.get(position);
        for(FlowRead fr:inFlows){
            // Input lines are "time\tv0\tv1...", so run k sits at tab field k+1. For example, for
            // "2.0\t7\t9", run 1 gives "9".
            text += ","+getValue(fr.getLine(), position+1);
        }
        text+="\n";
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
        // Fields are counted from 0, with the time as field 0. Returns null when the line has
        // fewer fields. Unlike AllRunsFile.getValue, leading spaces are kept.
        int i = 0;
        int length = line.length();
        int start = 0;
        int end = 0;
        int curPos = 0;
        for (; i < length; i++) {
            if (line.charAt(i) == '\t') {
                end = i;
                if (curPos == position) {
                    return line.subSequence(start, end).toString();
                } else {
                    start = i + 1;
                }
                curPos++;
            }
        }
        // The last field has no trailing tab, so it is handled after the loop.
        end = i;
        if (curPos == position) {
            return line.subSequence(start, end).toString();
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
        // Returns null when the line holds no tab.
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

    protected int getTabPosition(String line) {
        return line.indexOf('\t');
    }

    /**
     * Method to read the next line in every input flow.
     * This methode can not be called with inFlow == null!
     *
     * @param inFlows
     */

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

    // to delete the file when it's not use anymore
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Removes the temporary file once this object is garbage collected.
        this.delete();
    }
}
