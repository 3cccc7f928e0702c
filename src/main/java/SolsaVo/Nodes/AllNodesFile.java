package SolsaVo.Nodes;

import SolsaVo.FlowRead;
import SolsaVo.FlowWrite;
import SolsaVo.MyFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * This class provides a temporary file that contains all the information of a
 * specified query into the results files of the MesoDebugger.
 *
 */
public class AllNodesFile extends MyFile {

	String varName;
	
	/** Creates a new instance of AllNodesFile */
	public AllNodesFile(String varName, File backbonesFile, File subnetsFile, File leafsFile) throws IOException {
		// varName is the temp file suffix.
		super(createTempFile("dvt_", varName));
		this.varName= varName;
		ArrayList<FlowRead> inFlows= new ArrayList<FlowRead>();
		FlowWrite output= new FlowWrite(this);
		try {
			// Missing files are skipped, but at least one must be given, since the first flow
			// drives the loop.
			if(backbonesFile!=null)
				inFlows.add(new FlowRead(backbonesFile));
			if(subnetsFile!=null)
				inFlows.add(new FlowRead(subnetsFile));
			if(leafsFile!=null)
				inFlows.add(new FlowRead(leafsFile));
			
			readNextLineInFiles(inFlows);
			while(inFlows.get(0).getLine()!=null) {
				writeAllNodesLine(inFlows, output);
				readNextLineInFiles(inFlows);
			}
		}
		finally {
			close(inFlows, output);
		}
	}
	
	/**
	 * This method returns the position of the first tab in the line
	 * "line" starting from the begining of the line (from index 0).
	 */
	protected int getTabPosition(String line) {
		return line.indexOf('\t');
	}
	
	/**
	 * Writes the data for all the specified nodes together for a 
	 * specified time.
	 */
	public void writeAllNodesLine(ArrayList<FlowRead> inFlows, FlowWrite output) {
		String line, text;
		
		// Time comes from the first input only; other inputs are assumed to be at the same time on
		// each line.
		text= getTimeValue(getFlow(inFlows, 0).getLine());
		for(FlowRead fr : inFlows) {
			line= fr.getLine();
			// Drops the time column and the last character, expected to be a trailing tab:
			// "5\ta\tb\t" adds "a\tb".
			text+="\t"+line.substring(getTabPosition(line)+1, line.length()-1);
		}
		// Keeps every field tab-terminated, as getValue in AllNodesAndParametersFile requires.
		text+="\t\n";			
		output.write(text);
	}
	
	/**
	 * Reads the time field of the specified line.
	 */
	protected String getTimeValue(String line) {
		int length, i;
		
		length= line.length();
		for(i=0; i<length; i++)
			if(line.charAt(i)=='\t')
				return line.subSequence(0, i).toString();
		return null;
	}
	
	/**
	 * Closes the specified lists of FlowRead and FlowWrite.
	 */
	protected void close(ArrayList<FlowRead> inFlows, FlowWrite output) {
		for(FlowRead fr : inFlows)
			fr.close();
		output.close();
	}
	
	/**
	 * Reads the next lines in the specified lists of FlowRead.
	 */
	protected void readNextLineInFiles(ArrayList<FlowRead> inFlows) {
		for(FlowRead fr : inFlows)
			fr.getNextLine();
	}
	
	/**
	 * Returns the specified FlowRead of the list.
	 */
	protected FlowRead getFlow(ArrayList<FlowRead> inFlows, int k) {
		return inFlows.get(k);
	}
	
	/**
	 * Returns the name of the variable.
	 */
	public String getVarName() {
		return varName;
	}
}
