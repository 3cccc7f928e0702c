package QuataLor;

import SolsaVo.FlowRead;
import SolsaVo.FlowWrite;
import SolsaVo.MyFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//Class that converts KMills Flow Files into a temporary "Time,Element,..." diagram file
public class DiagramConverter extends MyFile {

	Map<String, Integer> positions;

	/**
	 * Writes a temporary file that is deleted on exit. Its header is "Time,Element" followed by
	 * the new names.
	 */
	public DiagramConverter(File in, ArrayList<String> oldVarNames, ArrayList<String> newVarNames, String idVar, String timeName) throws IOException {
		super(MyFile.createTempFile("dvt", ".tmp"));
		this.deleteOnExit();
		FlowRead inFlow = new FlowRead(in);
		FlowWrite output = new FlowWrite(this);
		try{
			String text = "Time,Element";
			for(String var : newVarNames){
				text += "," + var;
			}
			text += "\n";
			output.write(text);
			// The first input line is the header from which column positions are read. Data starts
			// on the next line.
			inFlow.getNextLine();
			getPositions(inFlow.getLine(), oldVarNames, idVar, timeName);
			inFlow.getNextLine();
			while(inFlow.getLine() != null){
				writeAllVariablesValuesForALine(inFlow.getLine(), output, oldVarNames, newVarNames, timeName);
				inFlow.getNextLine();
			}			
		}finally{
			close(inFlow, output);
		}
	}

	public void getPositions(String line, ArrayList<String> oldVarNames, String idVar, String timeName){
		positions = new HashMap<String, Integer>();
		int NbOfOldVar = oldVarNames.size();
		for(int var = 0 ; var < NbOfOldVar; var++){
			// Only the first NbOfOldVar+2 columns are searched. A field past the end of the line is
			// null and matches no name.
			for(int i = 0 ; i < NbOfOldVar + 2 ; i++){
				try{
					if(oldVarNames.get(var).equals(getValue(line, i))){
						positions.put(oldVarNames.get(var), i);
					}
				}catch(Exception e){
				}
			}
		}
		// The time column is looked up with or without an id column. Names are compared as plain
		// text, so a header such as "Time (s)" is found too.
		{
			for(int i = 0 ; i < NbOfOldVar + 2 ; i++){
				try{
					if(idVar != null && idVar.equals(getValue(line, i))){
						positions.put(idVar, i);
					}
					if(timeName.equals(getValue(line, i))){
						positions.put(timeName, i);	
					}
				}catch(Exception e){
				}
			}
		}
	}
	public void writeAllVariablesValuesForALine(String line, FlowWrite output, ArrayList<String> oldVarNames, ArrayList<String> newVarNames, String timeName){
		String time = getValue(line, positions.get(timeName));
		String id = null;
		int NbOfOldVar = oldVarNames.size();
		for(int var = 0 ; var < NbOfOldVar; var++){
			String varName = oldVarNames.get(var);
			// With three new names, the second one names a column whose value becomes id. Time
			// "5", variable "rate" and id "A" give "5,rate-A,rate,A,<value>".
			if(newVarNames.size() == 3){
				id = getValue(line, positions.get(newVarNames.get(1)));
			}
			String text = time+","+varName;
			if(id != null){
				text += "-" + id;
			}
			text += "," + varName;
			if(id != null){
				text += "," + id;
			}
			text += "," + getValue(line, positions.get(varName));
			text += "\n";
			output.write(text);
		}
	}
	public String getValue(String line, int position){
		int length = line.length();
		int start = 0, end = 0, curPos = 0;
		// i == length closes the last field, which has no trailing comma. "a,b,c" at position 2
		// gives "c", and position 3 gives null.
		for(int i = 0 ; i <=length ; i++){
			if(i == length || line.charAt(i) == ','){
				end = i;
				if(curPos == position){
					return line.subSequence(start,end).toString();
				}
				start = i+1;
				curPos+=1;
			}
		}
		return null;
	}
	protected void close(FlowRead inFlow, FlowWrite output){
		inFlow.close();
		output.close();
	}
	protected int getTabPosition(String line){
		return line.indexOf('\t');
	}
	protected FlowRead getFlow(ArrayList<FlowRead> inFlows, int k) {
		return inFlows.get(k);
	}
	@Override
	protected void finalize() throws Throwable{
		super.finalize();
		this.delete();
	}
}
