/*
 * Shows a modal error dialog with a wrapped message beside an error icon, and a collapsible red
 * details area that can be saved to a text file. The static display methods only construct it. The
 * constructor builds the widgets, wires the buttons, fills the text, collapses the details,
 * positions the window and then blocks in setVisible until the dialog is closed. When a stack
 * trace is given, it is added to the details text one element per line. The details flag records
 * whether the details widgets are shown, and the Details button toggles it through
 * actionPerformed.
 */
package ObroZo;

import SolsaVo.FlowWrite;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The ErrorDialog frame shows information about an error or a warning.
 */
public class ErrorDialog extends JDialog implements ActionListener {

	/**
	 * Used only to position the dialog and as the owner of the overwrite prompt. The dialog itself
	 * comes from the implicit no-argument JDialog constructor, so it has no owner window.
	 */
	private Frame parent;
	/**
	 * Starts true because initComponents leaves the details widgets visible. hideDetails acts only
	 * while this is true, so its first call in dialogVisible really collapses them. This flag must
	 * always match the visibility of those widgets.
	 */
	private boolean details = true;

	/** Creates and shows the error dialog. */
	public ErrorDialog(Frame parent, String errorMsg, String errorDet, StackTraceElement[] stackTrace) {
		// Must run first: the buttons are null until initComponents creates them, so adding
		// listeners earlier would throw.
		initComponents();
		jButton1.addActionListener(this);
		jButton2.addActionListener(this);
		jButton3.addActionListener(this);
		this.parent = parent;
		// A null trace takes the two-argument path, since the three-argument one reads
		// stackTrace.length.
		if(stackTrace != null) dialogVisible(errorMsg, errorDet, stackTrace);
		else dialogVisible(errorMsg, errorDet);
	}
	
	/**
	 * Display an error frame.
	 * @param parent The parent frame.
	 * @param errorMsg The error message shown in the frame popup.
	 * @param errorDet The detail of the error.
	 * @param stackTrace The error stack trace elements.
	 */
	public static void display(Frame parent, String errorMsg, String errorDet, StackTraceElement[] stackTrace) {
		// Returns only after the user closes the dialog, because the dialog is modal and the
		// constructor shows it.
		new ErrorDialog(parent, errorMsg, errorDet, stackTrace);
	}
	
	/**
	 * Display an error frame.
	 * @param parent The parent frame.
	 * @param errorMsg The error message shown in the frame popup.
	 * @param details The detail of the error.
	 */
	public static void display(Frame parent, String errorMsg, String details) {
		new ErrorDialog(parent, errorMsg, details, null);
	}

	private void dialogVisible(String errorMsg, String errorDet,
			StackTraceElement[] stackTrace) {

		// The trace is written before dialogVisible, whose modal setVisible(true) blocks until the
		// dialog is closed.
		String det = errorDet + "\n\r\n\r";
		// Example: errorDet "Bad value" with two frames gives "Bad value\n\r\n\r", then each
		// frame's text followed by "\n\r".
		for(int i = 0; i < stackTrace.length; i++) det += stackTrace[i].toString()+"\n\r";
		dialogVisible(errorMsg, det);
	}

	private void dialogVisible(String errorMsg, String errorDet) {
		jTextArea2.setText(errorMsg);
		// Puts the caret at the start so the wrapped message is shown from its first line.
		jTextArea2.setCaretPosition(0);
		jTextArea1.setText(errorDet);
		hideDetails();
		// Positioned once hideDetails has packed it to its size, and before the modal
		// setVisible(true) blocks until the dialog is closed.
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	private void displayDetails() {
		if(!details) {
			jButton3.setText("Details <<");
			jButton3.setToolTipText("Hide details");
			jLabel2.setVisible(true);
			jScrollPane1.setVisible(true);
			jTextArea1.setVisible(true);
			// validate then pack resize the window to fit the widgets just shown. Without pack the
			// window would keep its collapsed size.
			validate();
			pack();
			details = true;
		}
	}
	
	private void hideDetails() {
		if(details) {
			jButton3.setText("Details >>");
			jButton3.setToolTipText("Display details");
			jLabel2.setVisible(false);
			jScrollPane1.setVisible(false);
			jTextArea1.setVisible(false);
			validate();
			// Packing here shrinks the window to drop the space the hidden widgets took.
			pack();
			details = false;
		}
	}

	private void saveError() {
		File file;
		FileFilterTXT filter = new FileFilterTXT();
		JFileChooser fc = new JFileChooser();
		fc.setFileFilter(filter);
		if (fc.showSaveDialog(this)==JFileChooser.APPROVE_OPTION) {
			file = fc.getSelectedFile();
			// The check is case-sensitive: "log" becomes "log.txt", and "log.TXT" becomes
			// "log.TXT.txt".
			if(!file.getName().endsWith(".txt"))
				file = new File(file.getAbsolutePath()+".txt");
			// An explicit No in this prompt ends the save without writing.
			if(file.exists())
				if(JOptionPane.showConfirmDialog(parent, file+" already exist. Do you want to replace it?", "Warning", JOptionPane.YES_NO_OPTION)
						==JOptionPane.NO_OPTION) return;
			FlowWrite flow = null;
			try {
				flow = new FlowWrite(file);
				// Only the details text is written, which holds errorDet plus any trace lines, not
				// the message shown at the top.
				flow.write(jTextArea1.getText());
			} finally {
				flow.close();
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		// These strings must match the action commands set on the buttons in initComponents;
		// renaming only one side leaves that button doing nothing.
		if(evt.getActionCommand().equals("close")) dispose();
		if(evt.getActionCommand().equals("saveError")) saveError();
		if(evt.getActionCommand().equals("details")) {
			// Each branch updates the flag itself, so repeated clicks keep alternating between the
			// two states.
			if(details) hideDetails();
			else displayDetails();
		}
	}

	// Variables declaration - do not modify
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JTextArea jTextArea1;
	private JTextArea jTextArea2;

	private void initComponents() {
		jLabel1 = new JLabel();
		jButton2 = new JButton();
		jButton3 = new JButton();
		jLabel2 = new JLabel();
		jScrollPane1 = new JScrollPane();
		jTextArea1 = new JTextArea();
		jButton1 = new JButton();
		jScrollPane2 = new JScrollPane();
		jTextArea2 = new JTextArea();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Error");
		// Modality is what makes setVisible in dialogVisible block the caller until dispose.
		setModal(true);

		jLabel1.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
		jLabel1.setName("jLabel1"); // NOI18N

		jButton2.setText("Save Error");
		jButton2.setToolTipText("Save the error for degugging");
		jButton2.setActionCommand("saveError");
		jButton2.setMargin(new Insets(1, 7, 1, 7));
		jButton2.setName("jButton2");

		jButton3.setText("Details >>");
		jButton3.setToolTipText("Display details");
		jButton3.setActionCommand("details");
		jButton3.setMargin(new Insets(1, 7, 1, 7));
		jButton3.setName("jButton3"); // NOI18N

		jLabel2.setText("Error details:");
		jLabel2.setName("jLabel2"); // NOI18N

		jScrollPane1.setName("jScrollPane1"); // NOI18N

		jTextArea1.setColumns(20);
		// Details text is drawn in red to set it apart from the message.
		jTextArea1.setForeground(new Color(255, 0, 0));
		jTextArea1.setRows(5);
		jTextArea1.setName("jTextArea1"); // NOI18N
		jScrollPane1.setViewportView(jTextArea1);

		jButton1.setText("Close");
		jButton1.setToolTipText("Close the window");
		jButton1.setActionCommand("close");
		jButton1.setName("jButton1"); // NOI18N

		jScrollPane2.setBackground(SystemColor.window);
		jScrollPane2.setBorder(null);
		jScrollPane2.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane2.setName("jScrollPane2"); // NOI18N
		jScrollPane2.setOpaque(false);

		// The message area takes the window colour, has no border and is neither opaque nor
		// editable, so it reads like a label. Word wrapping with no horizontal scroll bar lets
		// long messages flow down inside jScrollPane2.
		jTextArea2.setBackground(SystemColor.window);
		jTextArea2.setColumns(20);
		jTextArea2.setEditable(false);
		jTextArea2.setLineWrap(true);
		jTextArea2.setRows(5);
		jTextArea2.setWrapStyleWord(true);
		jTextArea2.setBorder(null);
		jTextArea2.setName("jTextArea2");
		jTextArea2.setOpaque(false);
		jScrollPane2.setViewportView(jTextArea2);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The button column's group is not resizable while each button may grow to
		// Short.MAX_VALUE, so all three take the width of the widest.
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(Alignment.TRAILING)
								.addComponent(jScrollPane1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 536, Short.MAX_VALUE)
								.addGroup(layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(Alignment.LEADING)
												.addGroup(layout.createSequentialGroup()
														.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(ComponentPlacement.RELATED)
														.addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE))
												.addComponent(jLabel2))
												.addPreferredGap(ComponentPlacement.RELATED)
												.addGroup(layout.createParallelGroup(Alignment.LEADING, false)
														.addComponent(jButton1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(jButton2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(jButton3, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
														.addContainerGap())
				);
		// The gap above the details label can stretch from 23 up to Short.MAX_VALUE, so extra
		// height goes there and to the two scroll panes.
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(Alignment.LEADING)
								.addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE) 
								.addGroup(layout.createSequentialGroup()
										.addComponent(jButton1) 
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(jButton2) 
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(jButton3))
										.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)) 
										.addPreferredGap(ComponentPlacement.RELATED, 23, Short.MAX_VALUE) 
										.addComponent(jLabel2) 
										.addPreferredGap(ComponentPlacement.RELATED) 
										.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
										.addContainerGap())
				);
		// Gives the three buttons one shared height.
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton1, jButton2, jButton3});
	}
}
