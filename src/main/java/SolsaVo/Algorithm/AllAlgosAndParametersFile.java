/*
 * Merges the per-variable temporary files into one comma-separated table with one row per time and
 * per algorithm. The constructor opens one reader per AllAlgosFile and writes a header of Time,
 * Algorithm and each variable name. It then advances all readers together, one line at a time.
 * Each input line holds the time and then one tab-separated value per algorithm, so algorithm k's
 * value is field k+1.
 */
package SolsaVo.Algorithm;

import SolsaVo.FlowRead;
import SolsaVo.FlowWrite;
import SolsaVo.MyFile;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fichier final qui contient toutes les variables 
 */
public class AllAlgosAndParametersFile extends MyFile {

	public AllAlgosAndParametersFile(ArrayList<AllAlgosFile> allAlgosFiles, ArrayList<String> algosNames) throws IOException {
		super(MyFile.createTempFile("dvt_algos", ".tmp"));

		ArrayList<FlowRead> inFlows = new ArrayList<FlowRead>();
		FlowWrite output = new FlowWrite(this);

		try {
			for(AllAlgosFile file : allAlgosFiles)
				inFlows.add(new FlowRead(file));

//			Affiche le nom des variables
			String text = "Time,Algorithm";
			for(AllAlgosFile file : allAlgosFiles)
				text += ","+file.getVarName();
			text += "\n";
			output.write(text);

//			lecture de la première ligne pour tout les fichiers
			readNextLineInFiles(inFlows);

			// Only the first reader is checked for the end, and the other readers are advanced in
			// step with it.
			while(getFlow(inFlows, 0).getLine() != null){
				writeAllAlgosLinesForATime(inFlows, output,algosNames);
				readNextLineInFiles(inFlows);
			}

		} finally {
			// Runs even when reading or writing throws, so every reader and the writer get closed.
			close(inFlows, output);
		}
	}

	public void writeAllAlgosLinesForATime(ArrayList<FlowRead> inFlows,
			FlowWrite output, ArrayList<String> algosNames) {
		// The time comes from the first file, so a line "2.5\t3\t7" gives "2.5".
		String time = getTimeValue(getFlow(inFlows, 0).getLine());
		
		for (int algo = 0, NbOfAlgos = algosNames.size(); algo < NbOfAlgos; algo++)
			writeOneAlgoLineForTime(inFlows, output,algosNames, time, algo);
	}

	public void writeOneAlgoLineForTime(ArrayList<FlowRead> inFlows, FlowWrite output, ArrayList<String> algosNames, String time, int position) {
//		Affichage de la colonne "Algorithm"
		String text = time+","+algosNames.get(position);
		
		for(FlowRead fr : inFlows)
			text += ","+getValue(fr.getLine(), position+1);
		text += "\n";
		output.write(text);
	}

	/**
	 * Counts tab-separated fields from 0, where field 0 is the time: for "2.5\t3\t7" and position
	 * 2 it returns "7", and null when the line has fewer fields.
	 */
	public String getValue(String line, int position) {
		int length = line.length();
		int start = 0, end = 0, curPos = 0;
		
		for (int i=0; i<=length; i++) {
			if(i==length || line.charAt(i) == '\t'){
				end = i;
				if(curPos == position){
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
		for (int i=0;i<length;i++)
			if (line.charAt(i) == '\t')
				return line.subSequence(0, i).toString();
		
		return null;
	}

	protected void close(ArrayList<FlowRead> inFlows, FlowWrite output) {
		for(FlowRead fr : inFlows)
			fr.close();
		output.close();
	}

	protected int getTabPosition(String line) {
		return line.indexOf('\t');
	}

	protected void readNextLineInFiles(ArrayList<FlowRead> inFlows) {
		for(FlowRead fr : inFlows)
			fr.getNextLine();
	}

	protected FlowRead getFlow(ArrayList<FlowRead> inFlows, int k) {
		return inFlows.get(k);
	}

	/**
	 * Deletes the backing temporary file once the object is finalized.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		delete();
	}
}
