package SolsaVo.FileSelection;

import GUI.VisualizationFrame;
import GUI.components.SavingLoadingDialog.GenericFileChooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

/**
 * Dialog that is its own ActionListener, so events from its controls are handled in
 * actionPerformed.
 */
public class FileChooser extends JDialog implements ActionListener {

	private int returnValue;
	private JScrollPane jScrollPane1;
	private JRadioButton jRadioButton2;
	private JRadioButton jRadioButton1;
	private JLabel jLabel4;
	private JLabel jLabel3;
	private JSeparator jSeparator2;
	private JSeparator jSeparator1;
	private JTextArea jTextArea1;
	private GenericFileChooser genericFileChooser1;

	public FileChooser(VisualizationFrame parent) {
		super();
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"GUI.components.SavingLoadingDialog\" does not match the expected package \"SolsaVo.FileSelection\"\n");
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public boolean isXMLSelected() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public File getSelectedFile() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public boolean isApproveOption() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void initComponents() {
		throw new Error("Unresolved compilation problem: \n");
	}
	

}
