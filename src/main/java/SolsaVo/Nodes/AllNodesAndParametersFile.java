package SolsaVo.Nodes;

import SolsaVo.FlowRead;
import SolsaVo.FlowWrite;
import SolsaVo.MyFile;

import java.io.IOException;
import java.util.ArrayList;

public class AllNodesAndParametersFile extends MyFile {

	/** Creates a new instance of AllNodesAndParametersFile */
	public AllNodesAndParametersFile(
			ArrayList<AllNodesFile> allNodesFiles, ArrayList<String> nodesNames,
			ArrayList<String> nodesAttr) throws IOException {
		// The temporary file is deleted in finalize, so its contents last only as long as this
		// object is reachable.
		super(createTempFile("dvt_nodes", ".tmp"));
		String text;
		ArrayList<FlowRead> inFlows= new ArrayList<FlowRead>();
		FlowWrite output= new FlowWrite(this);
		try {
			for(AllNodesFile file : allNodesFiles)
				inFlows.add(new FlowRead(file));
			
			//get the first line with the column title
			text="Time,Node,Category_text";
			for(AllNodesFile file : allNodesFiles)
				text+=","+file.getVarName();
			text+="\n";
			output.write(text);
			
			//starts the writing of the CSV file
			readNextLineInFiles(inFlows);
			// Only the first input decides when to stop; the others must have at least as many
			// lines, or a null line reaches getValue.
			while(inFlows.get(0).getLine()!=null) {
				// Each input line (one time step) becomes one CSV row per node; nodesNames and
				// nodesAttr must list nodes in input column order.
				writeAllNodesLinesForATime(inFlows, output, nodesNames, nodesAttr, nodesNames.size());
				readNextLineInFiles(inFlows);
			}
		}
		finally {
			// Runs even if reading fails, so every flow opened so far is closed.
			close(inFlows, output);
		}
	}
	
	/** 
	 * Writes all the nodes for a same time in the file.
	 */
	public void writeAllNodesLinesForATime(
			ArrayList<FlowRead> inFlows, FlowWrite output, 
			ArrayList<String> nodesNames, ArrayList<String> nodesAttr,
			int NbOfNodes) {
		String time= getTimeValue(getFlow(inFlows, 0).getLine());
		int node;
		
		for(node=0; node<NbOfNodes; node++)
			writeOneNodeLineForTime(
					inFlows, output, 
					nodesNames, nodesAttr, 
					time, node);
	}
	
	/**
	 * Writes the information of a node for a specific time in the file.
	 */
	public void writeOneNodeLineForTime(
			ArrayList<FlowRead> inFlows, FlowWrite output, 
			ArrayList<String> nodesNames, ArrayList<String> nodesAttr,
			String time, int position) {
		String text= time+","+nodesNames.get(position)+","+nodesAttr.get(position);
		for(FlowRead fr : inFlows)
			text+=","+getValue(fr.getLine(), position+1);
		text+="\n";
		output.write(text);
	}
	
	/**
	 * This method returns the value of the column of index "position"
	 * as a String.
	 */
	public String getValue(String line, int position) {
		int length, i, start, end, curPos;
		
		length= line.length();
		curPos= 0;
		start= 0;
		end= 0;
		// Only tab-terminated fields are counted: "5\ta\tb\t" with position 2 gives "b", but
		// "5\ta\tb" gives null.
		for(i=0; i<length; i++)
			if(line.charAt(i)=='\t') {
				end= i;
				if(curPos==position)
					return line.subSequence(start, end).toString();
				start= i+1;
				curPos++;
			}
		return null;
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
	 * Returns the position of the first tab in the specified line.
	 * Returns -1 if there is no tab.
	 */
	protected int getTabPosition(String line) {
		return line.indexOf('\t');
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

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		delete();
        }
}
