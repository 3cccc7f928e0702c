/*
 * Builds one temporary tab-separated file for one column of one variable, aligning that column
 * across all selected algorithms. For each algorithm directory it finds the variable's file for
 * the given simulation and run, and it opens one reader per algorithm. It then copies, line by
 * line, the time from the first file followed by the chosen column from each file. The columns
 * follow the order of algosSelected, which is why AllAlgosAndParametersFile reads algorithm k at
 * field k+1.
 */
package SolsaVo.Algorithm;

import SolsaVo.FlowRead;
import SolsaVo.FlowWrite;
import SolsaVo.MyFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AllAlgosFile extends MyFile
{
	String varName;
	int column;

	public AllAlgosFile(String varName, String colName, File[] algosSelected, String simu, String run, int column) throws IOException{
//		ajout d'un préfixe au nom du fichier
		super(createTempFile("dvt_"+varName+"_"+colName, ".tmp"));
//		un flux de lecture par algorithme
		ArrayList<FlowRead> inFlows = new ArrayList<FlowRead>();
//		Écriture dans le fichier
		FlowWrite output = new FlowWrite(this);

		try
		{
			// matches treats colName as a regular expression: a name equal to it is kept,
			// otherwise "Load" with "Mean" becomes "Load_Mean".
			if(varName.matches(colName))
				this.varName = varName;
			else
				this.varName = varName+"_"+colName;
			this.column = column;

			for (File algoFile : algosSelected)
				inFlows.add(new FlowRead(getFileForARun(varName, algoFile, simu, run)));

			readNextLineInFiles(inFlows);
			// Stops when the first algorithm's file runs out of lines, and the other files are
			// read in step with it.
			while(getFlow(inFlows, 0).getLine() != null){
				writeAllRunsLine(inFlows, output);
				readNextLineInFiles(inFlows);
			}
		} finally {
			close(inFlows, output);
		}
	}

	/**
	 * to get the general directory from the run dir to read the algos files
	 * @param runDir
	 * @return
	 */
	protected File getGenDirFromRunDir(File runDir) {
		// Climbs three directory levels above runDir.
		return runDir.getParentFile().getParentFile().getParentFile();
	}

	/**
	 * Looks in algoFile/simu for the first subdirectory whose name contains run, and there for a
	 * file whose name starts with varName followed by "Run"; it returns null if none is found.
	 */
	protected MyFile getFileForARun(String varName, File algoFile, String simu, String run) {
		File simuDir = new File(algoFile.getPath()+File.separator+simu);
		File runDir = getRunFile(simuDir, run);

		for(File file : runDir.listFiles()){
			if(file.getName().startsWith(varName+"Run"))
				return new MyFile(file);
		}

		return null;
	}

	protected File getRunFile(File simuDir, String run) {
		for (File runDir : simuDir.listFiles())
            if (runDir.isDirectory() && runDir.getName().contains(run))    
				return runDir;

		return null;
	}

	protected int getTabPosition(String line) {
		return line.indexOf('\t');
	}

	public void writeAllRunsLine(ArrayList<FlowRead> inFlows, FlowWrite output) {
		String text = getTimeValue(getFlow(inFlows, 0).getLine());

		for(FlowRead fr : inFlows)
			text += "\t"+getValue(fr.getLine(), column);
		text += "\n";
		output.write(text);
	}

	/**
	 * Leading spaces of the chosen field are skipped, so "1.0\t  4.2" at position 1 gives "4.2";
	 * the result is null if the line has fewer fields.
	 */
	public String getValue(String line, int position) {
		int length = line.length();
		int start = 0, end = 0, curPos = 0;
        
		for (int i = 0; i <= length; i++) {
			if(i == length || line.charAt(i) == '\t'){
				end = i;
				if(curPos == position){
					// dans le cas où le string commence par un espace ou des espace on les enlève
					while(start < end && line.charAt(start)==' ')
						start++;
					return line.subSequence(start, end).toString(); 
				}
				else{
					start = i+1;
					curPos += 1;
				}       
			}
		}
		return null;
	}

	protected String getTimeValue(String line) {
		int length = line.length();
		for (int i=0; i<length; i++)
			if (line.charAt(i) == '\t')
				return line.subSequence(0, i).toString();

		return null;
	}

	protected void close(ArrayList<FlowRead> inFlows, FlowWrite output) {
		for(FlowRead fr : inFlows)
			fr.close();
		output.close();
	}

	protected void readNextLineInFiles(ArrayList<FlowRead> inFlows) {
		for(FlowRead fr : inFlows)
			fr.getNextLine();
	}

	protected FlowRead getFlow(ArrayList<FlowRead> inFlows, int k) {
		return inFlows.get(k);
	}


	public String getVarName() {
		return varName;
	}

	/**
	 * Deletes the temporary file on finalization, and AlgorithmsPanel also deletes each one after
	 * the merged file is built.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		delete();
	}
}
