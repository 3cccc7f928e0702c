package SolsaVo.Algorithm;

import ObroZo.ExceptionSending;

import SolsaVo.MyFile;
import SolsaVo.Runs.JCheckBoxList;
import SolsaVo.Runs.ParameterFile;
import SolsaVo.SelectionPanel;
import SolsaVo.XML.XMLReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the parameter files of one run directory as checkboxes and merges the checked ones across
 * the selected algorithms.
 */
public class AlgorithmsPanel extends SelectionPanel
{
	File runDir; //input dir
	/**
	 * Pour lire les xml pour connaitre le nom des fichiers à chercher dans le répertoire
	 */
	XMLReader xmlr;

	public AlgorithmsPanel()
	{
		initComponents();
	}

	/**
	 * 
	 * @param xmlr
	 */
	public void setXmlr(XMLReader xmlr)
	{
		this.xmlr = xmlr;
	}

	/**
	 * recherche des paramètres
	 */
	public void init(File runDir) throws Exception {
		this.runDir = runDir;
		ArrayList<ParameterFile> list = new ArrayList<ParameterFile>();
//		Pour chercher les fichiers
		for(File file : runDir.listFiles()){
			// With no XMLReader set, every file whose name passes isNameCorrect is listed.
			if(xmlr==null || (xmlr.isUsed(file))){
				ParameterFile parameterFile = new ParameterFile(file);
				if(parameterFile.isNameCorrect())
					list.add(parameterFile);
			}
		}

		if (list.isEmpty()) {
			ExceptionSending.send(runDir.getPath()+" is empty or does not contains parameter files.\n They should not start with 'Backbone' or 'Subnet' or 'Leaf' and should contain 'Run'.");
		}

		// The list is set even when empty, after the report above.
		setModelAlphabeticOrder(jCheckBoxList1, list);
	}

	/**
	 * 
	 * @param file
	 * @return file if can read and write in it and the current dir in other case
	 */
	public File checkReadWriteToRecordTmpFiles(File file) {
		// Falls back to the current directory when the file cannot be both read and written.
		if (!file.canRead() || !file.canWrite()) {
			return new File(".");
		} else {
			return file;
		}
	} 
	/**
	 * 
	 * @param algosSelected répertoires des algorithmes sélectionnés
	 * @param simusSelected inutile ici
	 * @param runsSelected inutile ici
	 * @return fichier regroupant toutes les variables pour tous les algorithmes
	 * @throws IOException 
	 */
	@Override
	public File getAdaptedFile(File[] algosSelected, File[] simusSelected, File[] runsSelected) throws IOException {
		ArrayList<AllAlgosFile> allAlgosFiles = new ArrayList<AllAlgosFile>();
		Object[] selectedFiles = jCheckBoxList1.getCheckedValues();
		// The simulation is the name of the run directory's parent.
		String simu = runDir.getParentFile().getName();
		// The run name must contain "Run" before "TimeStamp", or substring throws;
		// "aRun3TimeStamp9" gives "Run3".
		int start = runDir.getName().indexOf("Run");
		int end = runDir.getName().indexOf("TimeStamp");
		String run = runDir.getName().substring(start, end);
//		Pour avoir la taille 
		int nbVar = selectedFiles.length;
		setProgress(percPhase0);
		for (int i=0; i<nbVar; i++) {
//			getColumnsNames fichier du xml pour 1 variable
//			Pour chaque variable, ajout dans une colone d'une AllAlgosFile
			// Without an XMLReader a file gives one column named after it, as a file of another
			// category does in the XML.
			String[] colNames = xmlr == null ? new String[] {selectedFiles[i].toString()} : xmlr.getColumnsNames((File)selectedFiles[i]);
			// Column 0 of every line is the time, so value columns start at 1.
			int col = 1;
			for(String colName : colNames){
				allAlgosFiles.add(new AllAlgosFile(selectedFiles[i].toString(),colName, algosSelected, simu, run, col));
				setProgress(i, nbVar,col, colNames.length);
				col++;
			}
		}

		// The merged file reads the per-column temp files, so they can only be deleted after it is
		// built.
		MyFile result = new AllAlgosAndParametersFile(allAlgosFiles, getAlgosNames(algosSelected));
		setProgress(percPhase2);
//		suppression des fichiers de tri
		for(AllAlgosFile file : allAlgosFiles)
			file.delete();

		return result;
	}

	/**
	 * 
	 * @param algosSelected
	 * @return names of the files
	 */
	protected ArrayList<String> getAlgosNames(File[] algosSelected) {
		// Keeps the order of algosSelected, which is also the order of value fields in each
		// AllAlgosFile line.
		ArrayList<String> algosNames = new ArrayList<String>();

		for (File algoDir : algosSelected)
			algosNames.add(algoDir.getName());

		return algosNames;
	}

	@Override
	public boolean isCheckedEmpty() {
		return jCheckBoxList1.isCheckedEmpty();
	}

// <editor-fold defaultstate="collapsed" desc=" Generated Code ">
	private void initComponents() {
		jScrollPane2 = new javax.swing.JScrollPane();
		jCheckBoxList1 = new JCheckBoxList();


		jScrollPane2.setName("jScrollPane2");

		jCheckBoxList1.setBorder(javax.swing.BorderFactory.createTitledBorder("Parameters"));
		jCheckBoxList1.setName("jCheckBoxList1");
		jScrollPane2.setViewportView(jCheckBoxList1);

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		this.setLayout(layout);

		layout.setHorizontalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 569, Short.MAX_VALUE)
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)
				);
	}// </editor-fold>

	private javax.swing.JScrollPane jScrollPane2;
	private JCheckBoxList jCheckBoxList1;
// End of variables declaration
}
