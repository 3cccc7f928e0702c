/*
 * Shows a modal dialog around an embedded GenericFileChooser that lets the user pick either a
 * simulation results folder or an XML description file, chosen by two radio buttons. Each button
 * switches the chooser's filter and the help text. The chooser's approve or cancel event records
 * the outcome in returnValue and disposes the dialog. Closing the window counts as cancel. On
 * close, the chooser's directory is written back to the parent frame. Since the dialog is modal,
 * showing it blocks until it closes, after which isApproveOption, isXMLSelected and
 * getSelectedFile report the result.
 */
package SolsaVo.FileSelection;

import GUI.VisualizationFrame;
import GUI.components.SavingLoadingDialog.GenericFileChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class FileChooser extends JDialog implements ActionListener {

	/**
	 * Starts as CANCEL_OPTION and becomes APPROVE_OPTION only when the chooser fires
	 * APPROVE_SELECTION, so every other way out reads as a cancel.
	 */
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

	public FileChooser(final VisualizationFrame parent) {
		super();
		returnValue = JFileChooser.CANCEL_OPTION;
		initComponents();
		// Packing comes before setLocationRelativeTo so the dialog's final size is known when it
		// is centred on the parent.
		pack();
		// The parent's directory is read here and written back in windowClosed, so the next dialog
		// opens where this one was left.
		genericFileChooser1.setCurrentDirectory(parent.currentDirectory);
		genericFileChooser1.addActionListener(this);
		setLocationRelativeTo(parent);
		// Directory filtering matches jRadioButton1 being selected by default in initComponents;
		// changing one requires changing the other, or the initial filter and the selected button
		// disagree.
		genericFileChooser1.setFilterDIR();
		jTextArea1.setText("Select the main folder of the simulation results: <main>/<Algorithm>/<Simulation>/<Run>.");
		this.addWindowListener(new WindowAdapter() {

			// Closing from the frame counts as a cancel, also when the dialog is shown again.
			@Override
			public void windowClosing(WindowEvent e) {
				returnValue = JFileChooser.CANCEL_OPTION;
			}

			@Override
			public void windowClosed(WindowEvent e) {
				// windowClosed runs after dispose, whether it came from actionPerformed or from
				// DISPOSE_ON_CLOSE, so the directory is saved on both the approve and cancel
				// paths.
				parent.currentDirectory = genericFileChooser1.getCurrentDirectory();
			}
		});
		jRadioButton1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				genericFileChooser1.setFilterDIR();
				jTextArea1.setText("Select the main folder of the simulation results: <main>/<Algorithm>/<Simulation>/<Run>.");
			}
		});
		jRadioButton2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				genericFileChooser1.setFilterXML();
				jTextArea1.setText("Select the XML description of the parameter files. The main folder is the folder of the XML file. The Algorithms and Runs tabs need it.");
			}
		});
		// The group makes the two buttons mutually exclusive, so when isXMLSelected is false the
		// user is in main-folder mode.
		ButtonGroup group = new ButtonGroup();
		group.add(jRadioButton1);
		group.add(jRadioButton2);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		// A command other than these two leaves returnValue as it was, but the dialog is still
		// disposed below.
		if (evt.getActionCommand().equals(JFileChooser.CANCEL_SELECTION)) {
			returnValue = JFileChooser.CANCEL_OPTION;
		}
		if (evt.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)) {
			returnValue = JFileChooser.APPROVE_OPTION;
		}
		// Disposing ends the modal wait of the caller and triggers windowClosed.
		dispose();
	}

	/**
	 * True means getSelectedFile names an XML file chosen under the XML filter; otherwise it names
	 * a directory.
	 */
	public boolean isXMLSelected() {
		return jRadioButton2.isSelected();
	}

	public File getSelectedFile() {
		return genericFileChooser1.getSelectedFile();
	}

	public boolean isApproveOption() {
		return returnValue == JFileChooser.APPROVE_OPTION;
	}

	private void initComponents() {
		jLabel3 = new JLabel();
		jSeparator1 = new JSeparator();
		jScrollPane1 = new JScrollPane();
		jTextArea1 = new JTextArea();
		jLabel4 = new JLabel();
		jSeparator2 = new JSeparator();
		genericFileChooser1 = new GenericFileChooser();
		jRadioButton1 = new JRadioButton();
		jRadioButton2 = new JRadioButton();

		// DISPOSE_ON_CLOSE makes a frame close reach windowClosed, so the directory is saved on
		// that path too.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Open");
		// Modality makes setVisible(true) block the caller until dispose, which is why the getters
		// can be read right after showing.
		setModal(true);
		jLabel3.setForeground(new Color(255, 51, 51));
		jLabel3.setText("Option");

		jScrollPane1.setBorder(null);

		jTextArea1.setColumns(20);
		jTextArea1.setEditable(false);
		jTextArea1.setLineWrap(true);
		jTextArea1.setRows(5);
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setMinimumSize(new Dimension(250, 15));
		jTextArea1.setOpaque(false);
		jScrollPane1.setViewportView(jTextArea1);

		jLabel4.setForeground(new Color(255, 51, 51));
		jLabel4.setText("Information");

		genericFileChooser1.setApproveButtonText("Open");

		jRadioButton1.setFont(new Font("Dialog", 0, 12));
		jRadioButton1.setSelected(true);
		jRadioButton1.setText("Main folder");

		jRadioButton2.setFont(new Font("Dialog", 0, 12));
		jRadioButton2.setText("XML description");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(jSeparator2)
				.addComponent(jSeparator1)
				.addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jRadioButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jRadioButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(genericFileChooser1, GroupLayout.PREFERRED_SIZE, 470, Short.MAX_VALUE)));
		// Linking sizes gives every component in the left column one common width, so the labels,
		// separators, radio buttons and text area line up.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jLabel3, jLabel4, jRadioButton1, jRadioButton2, jScrollPane1, jSeparator1, jSeparator2});
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jLabel3)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jRadioButton1)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jRadioButton2)
				.addGap(50, 50, 50)
				.addComponent(jLabel4)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
				.addContainerGap())
				.addComponent(genericFileChooser1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}

}
