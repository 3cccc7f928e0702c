/*
 * Builds a Swing panel where node files found in a chosen directory are paired into table rows,
 * then merged into one combined file. init sorts the directory's Backbone, Subnet and Leaf files
 * into three lists. Each Add button moves the selected file into the last table row, or into a new
 * row when that row's column is taken. The Add handlers also raise flags that add the fixed node
 * name tables to the output. getAdaptedFile turns each row into an AllNodesFile, builds an
 * AllNodesAndParametersFile from them and the flagged names, then deletes the per-row files.
 */
package SolsaVo.Nodes;

import ObroZo.ExceptionSending;

import SolsaVo.MyFile;
import SolsaVo.SelectionPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Panel for selecting all Kmills files.
 */
public class NodesPanel extends SelectionPanel {

	/**
	 * Directory-only chooser that starts in the working directory; nothing else in this class
	 * opens it.
	 */
	final JFileChooser fc;
    /**
     * Model of the table built in initComponents; every read and write of rows goes through it.
     */
    DefaultTableModel table_defaut;

    /**
     * These strings must match the column headers set in initComponents exactly; findColumn
     * returns -1 for an unknown name, and getValueAt or setValueAt then fail with an index error.
     */
    final String BACKBONE = "Backbones";
    final String SUBNET = "Subnet Routers";
    final String LEAF = "Leafs";
    final String VARIABLE = "Variable";
    
    /**
     * Set by the Add button handlers after any click, and read by getAdaptedFile to decide which
     * name tables go into the output.
     */
    boolean backboneNodes = false;
    boolean subnetNodes = false;
    boolean leafsNodes = false;
    
    /**
     * Eleven backbone names; getAdaptedFile appends each one paired with the attribute "Backbone".
     */
    String[] backbonesNames = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K" };
    /**
     * Twenty-two subnet names, two per backbone letter, paired with "Subnet" when subnetNodes is
     * set.
     */
    String[] subnetsNames = 
    	{ "A1", "A2", "B1", "B2", "C1", "C2", "D1", "D2", "E1", "E2", "F1", "F2", "G1", "G2", "H1", "H2", "I1", "I2", "J1", "J2", "K1", "K2" };
    /**
     * Leaf names paired with "Leaf" in getAdaptedFile when leafsNodes is set.
     */
    String[] leafsNames = 
    	{ "A1a", "A1b", "A1c", "A1d", "A1e", "A1f", "A1g", "A2a", "A2b", "A2c", "A2d",
    	"B0a", "B1a", "B1b",  "B1c",  "B1d",  "B2a",  "B2b",  "B2c",  "B2d",  "B2e",  "B2f",  "B2g", 
    	"C0a", "C1a", "C1b", "C1c", "C1d", "C1e", "C1f", "C1g", "C2a", "C2b", "C2c", "C2d", "C2e", "C2f", "C2g", 
    	"D1a", "D1b", "D1c", "D1d", "D2a", "D2b", "D2c", "D2d", "D2e", "D2f", "D2g", 
    	"E0a", "E1a", "E1b", "E1c", "E1d", "E2a", "E2b", "E2c", "E2d", "E2e", "E2f", "E2g",
    	"F0a", "F1a", "F1b", "F1c", "F1d", "F1e", "F1f", "F1g", "F2a", "F2b", "F2c", "F2d", "F2e", "F2f", "F2g", 
    	"G1a", "G1b", "G1c", "G1d", "G1e", "G1f", "G1g", "G2a", "G2b", "G2c", "G2d", "G2e", "G2f", "G2g",
    	"H1a", "H1b", "H1c", "H1d", "H2a", "H2b", "H2c", "H2d", "H2e", "H2f", "H2g",
    	"I0a", "I1a", "I1b", "I1c", "I1d", "I1e", "I1f", "I1g", "I2a", "I2b", "I2c", "I2d", "I2e", "I2f", "I2g",
    	"J1a", "J1b", "J1c", "J1d", "J1e", "J1f", "J1g", "J2a", "J2b", "J2c", "J2d", "J2e", "J2f", "J2g",
    	"K0a", "K1a", "K1b", "K1c", "K1d", "K2a", "K2b", "K2c", "K2d" };

	/**
	 * Components must exist before the model is read, so initComponents runs first.
	 */
	public NodesPanel() {
		initComponents();
		
		// table_defaut keeps the model of the table placed in the scroll pane; the new JTable
		// built next shares that same model, so rows counted through jTable1 match rows in
		// table_defaut.
		table_defaut = (DefaultTableModel) jTable1.getModel();
    	jTable1 = new JTable(table_defaut);
		 
        // The chooser starts in the working directory.
        fc = new JFileChooser( "." );
        
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	}
	
	/**
	 * Add an empty row to the table.
	 */
	public void addRow() {
		// Every cell of the new row starts null, which setValue and addValue both treat as a free
		// slot.
		int columnCount = table_defaut.getColumnCount();
        NodeFile data[] = new NodeFile[columnCount];
        for (int column = 0; column < columnCount; column++) {
            data[column] = null;
        }
        table_defaut.addRow(data);
	}
	/**
	 * Add the variable to the table
	 * @param val the value associated with the column
	 * @param colName the column name
	 */
	public void setValue(NodeFile val, String colName) {
		// Only the last row is checked. For example, the first backbone click on an empty table
		// adds row 0 and puts its toString() in Variable. A second backbone click finds row 0
		// taken and opens row 1. A subnet click after that fills row 1, even if row 0's subnet
		// cell is still empty.
		int nbRow = table_defaut.getRowCount();
		int col = table_defaut.findColumn(colName);
		if (nbRow == 0 || table_defaut.getValueAt(nbRow-1, col)!= null) {
			addRow();
			nbRow++;

			// The Variable cell is set only when a new row is opened, so later files placed in the
			// same row do not rename it.
			int colVar = table_defaut.findColumn(VARIABLE);
			table_defaut.setValueAt(val.toString(), nbRow-1, colVar);
		}
		
		// nbRow-1 is the row that was just added or the last row that had a free cell in this
		// column.
		table_defaut.setValueAt(val,nbRow-1, col);
	}
	
	/**
	 * remove an element of the list.
	 * @param list list of elements
	 */
	public void removeFileFromList(JList list){
		// The cast requires the list to hold a DefaultListModel, or a ClassCastException is
		// thrown; a null selection leaves the model unchanged.
		DefaultListModel model = (DefaultListModel ) list.getModel();
		model.removeElement( list.getSelectedValue());
		list.setModel( model );
	}
	/**
	 * Like setValue, but it reads the selection from jList1 only, treats an empty string as a free
	 * cell, and names a new row from the file name with its prefix removed, for example
	 * "BackboneRun1" becomes "Run1". A name with none of the three prefixes gives the Variable
	 * cell the text "Variable".
	 */
	public void addValue(String colName) {
		if (!jList1.isSelectionEmpty()) {
			int nbRow = table_defaut.getRowCount();
			int col = table_defaut.findColumn(colName);
			
			MyFile file = (MyFile) jList1.getSelectedValue();
			
			if (nbRow == 0 || (table_defaut.getValueAt(nbRow-1, col) != null
					&& !table_defaut.getValueAt(nbRow-1, col).equals("")) ) {
				addRow();
				nbRow++;

				// Column dedicated to file names.
				String propName = VARIABLE;
				if (file.getName().startsWith("Backbone")) 
					propName = file.getName().substring("Backbone".length());
				else if (file.getName().startsWith("Subnet"))
					propName = file.getName().substring("Subnet".length());
				else if (file.getName().startsWith("Leaf"))
					propName = file.getName().substring("Leaf".length());
				
				int colVar = table_defaut.findColumn(VARIABLE);
				table_defaut.setValueAt(propName, nbRow-1, colVar);
			}
			
			table_defaut.setValueAt(file,nbRow-1, col);
			
			// remove it
			DefaultListModel model = (DefaultListModel ) jList1.getModel();
			// The file is removed from the list once it is in the table, so it cannot be placed
			// twice.
			model.removeElement( jList1.getSelectedValue());
			jList1.setModel( model );
		}
	}
    /**
     * Each of these three methods reads from its own list and writes to its own column. They do
     * nothing when that list has no selection.
     */
    public void addBackboneValue() {
    	if (!jList1.isSelectionEmpty()) {
    		NodeFile file = (NodeFile) jList1.getSelectedValue();
    		setValue(file, BACKBONE);
    		removeFileFromList(jList1);
    	}
    }
    public void addSubnetValue() {
    	if (!jList2.isSelectionEmpty()) {
    		NodeFile file = (NodeFile) jList2.getSelectedValue();
    		setValue(file, SUBNET);
    		removeFileFromList(jList2);
    	}
    }
    public void addLeafValue() {
    	if (!jList3.isSelectionEmpty()) {
    		NodeFile file = (NodeFile) jList3.getSelectedValue();
    		setValue(file, LEAF);
    		removeFileFromList(jList3);
    	}
    }

	/**
	 * Returns the file itself when it can be both read and written, otherwise a File for the
	 * working directory.
	 */
	public File checkReadWriteToRecordTmpFiles(File file) {
		if (file.canRead() && file.canWrite()) {
			return file;
		}
		else {
			return new File(".");
		}
	}
	/**
	 * get the extended file selected and delete the temporary file.
	 * 
	 * @param algosSelected algorithms files
	 * @param simusSelected simulator files
	 * @param runsSelected runs files
	 * 
	 * @return the final all runs files with nodes files
	 * @throws IOException 
	 */
	@Override
	public File getAdaptedFile(File[] algosSelected, File[] simusSelected, File[] runsSelected) throws IOException {
		// One AllNodesFile per table row; a cell nobody filled is passed as null.
		ArrayList<AllNodesFile> allNodesFiles = new ArrayList<AllNodesFile>();
		int nbVar = table_defaut.getRowCount();
    	
		setProgress(percPhase0);
    	for (int row = 0; row < nbVar; row++) {
    		allNodesFiles.add(
    				new AllNodesFile(getVariableName(row), 
    						getNodeFile(row, BACKBONE), 
    						getNodeFile(row, SUBNET), 
    						getNodeFile(row, LEAF))
    				);
    		// Progress is reported after each row is built.
    		setProgress(row, nbVar, 1, 1);
    	}
    	
    	// Add contraints on nodes to the file
    	ArrayList<String> listNodes = new ArrayList<String>();
    	// listNodes and listAttr grow together, so the name at index i always has its attribute at
    	// index i. With only backboneNodes set, both lists hold 11 entries.
    	ArrayList<String> listAttr = new ArrayList<String>();
    	if (backboneNodes) {
    		for (String nodeName : backbonesNames) {
    			listNodes.add(nodeName);
    			listAttr.add("Backbone");
    		}
    	}
    	if (subnetNodes) {
    		for (String nodeName : subnetsNames) {
    			listNodes.add(nodeName);
    			listAttr.add("Subnet");
    		}
    	}
    	if (leafsNodes) {
    		for (String nodeName : leafsNames) {
    			listNodes.add(nodeName);
    			listAttr.add("Leaf");
    		}
    	}
    	
    	// The per-row files are deleted right after this constructor, so the result must already
    	// hold whatever it needs from them.
    	MyFile result = new AllNodesAndParametersFile(allNodesFiles, listNodes, listAttr);
    	
    	setProgress(70);
    	// delete the other files
    	for (AllNodesFile file : allNodesFiles) {
    		// Removes the per-row files on disk; the list itself stays as it was.
    		file.delete();
    	}

		return result;
	}	
	/**
	 * get the parent directory of the first file listed in the row.
	 * @param row the row of the table
	 * @return the parent directory, or null if the row has no file.
	 */
	public File getParentFile(int row) {
		// Columns are tried in the order Backbone, Subnet, Leaf, so the first file present in that
		// order decides the directory.
		if (getNodeFile(row, BACKBONE) != null)
			return getNodeFile(row, BACKBONE).getParentFile();
		else if (getNodeFile(row, SUBNET) != null)
			return getNodeFile(row, SUBNET).getParentFile();
		else if (getNodeFile(row, LEAF) != null)
			return getNodeFile(row, LEAF).getParentFile();
		else
			return null;
	}
    /**
     * get a file list at the specified position.
     * @param row the row of the file.
     * @param colName the column name
     * 
     * @return the file at the position.
     */
	public NodeFile getNodeFile( int row, String colName ) {
    	// Only valid for the three file columns; the Variable column holds a String and this cast
    	// would fail there.
    	return (NodeFile) table_defaut.getValueAt(row, table_defaut.findColumn(colName));
    }
	/**
	 * Get variable name of the row
	 * @param row the row
	 * @return the variable
	 */
	public String getVariableName(int row) {
		// The Variable column is editable, so the returned name may be text the user typed over
		// the derived one.
		return (String)table_defaut.getValueAt(row, table_defaut.findColumn(VARIABLE));
	}
	/**
	 * Initialize the panel.
	 * @param dir the selected directory files by the user.
	 * @throws Exception 
	 */
	public void init(File dir) throws Exception {
		// retrieve files in position
		ArrayList<NodeFile> backboneFiles = new ArrayList<NodeFile>();
		ArrayList<NodeFile> subnetFiles = new ArrayList<NodeFile>();
		ArrayList<NodeFile> leafFiles = new ArrayList<NodeFile>();
		// listFiles returns null when dir is not a readable directory, and the loop then throws a
		// NullPointerException. A NodeFile is built for every entry, but an entry is kept only if
		// its prefix matches and isNameCorrect accepts it. Any other entry is skipped.
		for (File file : dir.listFiles()) {
			NodeFile nodeFile = new NodeFile(file);
			if (file.getName().startsWith("Backbone") && nodeFile.isNameCorrect()) {
				backboneFiles.add(nodeFile);
			}
			else if (file.getName().startsWith("Subnet") && nodeFile.isNameCorrect()) {
				subnetFiles.add(nodeFile);
			}
			else if (file.getName().startsWith("Leaf") && nodeFile.isNameCorrect()) {
				leafFiles.add(nodeFile);
			}
		}
		// The error is reported only when all three lists are empty; if send returns normally, the
		// lists below are still set, to empty contents.
		if (backboneFiles.isEmpty() && subnetFiles.isEmpty() && leafFiles.isEmpty()) {
			ExceptionSending.send(dir.getPath() + " is empty or does not contains nodes files.\n"
					+ " They should start with 'Backbone' or 'Subnet' or 'Leaf' and contain 'Run'.");
		}
		
		// set models
		setModelAlphabeticOrder(jList1, backboneFiles);
		// Each list gets its own files in alphabetical order, through the helper inherited from
		// SelectionPanel.
		setModelAlphabeticOrder(jList2, subnetFiles);
		setModelAlphabeticOrder(jList3, leafFiles);
	}
	
	@Override
	public boolean isCheckedEmpty() {
		// The table counts as empty only when it has no rows at all; rows with null cells still
		// count as filled.
		if ( jTable1.getModel().getRowCount() == 0)
			return true;
		else
			return false;
	}
    

    /**
     * Creates the components and arranges them: three titled list panels side by side, each with
     * its Add button, above the parameters table.
     */
    private void initComponents() {

        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jLabel3 = new JLabel();
        jPanel1 = new JPanel();
        jButton3 = new JButton();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList();
        jPanel2 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jList2 = new JList();
        jButton4 = new JButton();
        jPanel3 = new JPanel();
        jButton5 = new JButton();
        jScrollPane4 = new JScrollPane();
        jList3 = new JList();

        jScrollPane2.setName("jScrollPane2");

        // Starts with no rows; the four header strings are the column names the constants above
        // look up.
        jTable1.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Variable", "Backbones", "Subnet Routers", "Leafs"
                }
            ) {
                // Indexed by column, so this array must have one entry per header; the Variable
                // column is typed as String.
                Class[] types = new Class [] {
                    String.class, Object.class, Object.class, Object.class
                };
                // Only the Variable column can be edited; the file columns change only through the
                // Add buttons.
                boolean[] canEdit = new boolean [] {
                    true, false, false, false
                };

                public Class getColumnClass(int columnIndex) {
                    return types [columnIndex];
                }

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
        jTable1.setName("jTable1"); 
        jScrollPane2.setViewportView(jTable1);

        jLabel3.setText("Parameters:");
        jLabel3.setName("jLabel3"); 

        jPanel1.setBorder(BorderFactory.createTitledBorder("Backbone"));
        jPanel1.setName("jPanel1");

        jButton3.setFont(new java.awt.Font("Dialog", 0, 10));
        jButton3.setText("Add");
        jButton3.setMargin(new java.awt.Insets(1, 5, 1, 5));
        jButton3.setName("jButton3"); 
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jScrollPane1.setName("jScrollPane1");
        jScrollPane1.setPreferredSize(new Dimension(228, 131));

        // Single selection matches the Add handlers, which move just one selected value per click.
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList1.setName("jList1"); 
        jScrollPane1.setViewportView(jList1);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The Add button sits at the right above the list, while the list stretches to fill the
        // panel width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jButton3))
            .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
        );
        // The list takes the height not used by the button below it.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton3))
        );

        // Same arrangement as the Backbone panel, for subnet files in jList2.
        jPanel2.setBorder(BorderFactory.createTitledBorder("Subnet"));
        jPanel2.setName("jPanel2");

        jScrollPane3.setName("jScrollPane3"); 
        jScrollPane3.setPreferredSize(new Dimension(228, 131));

        jList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList2.setName("jList2"); 
        jScrollPane3.setViewportView(jList2);

        // Same small font and tight margin as the Backbone Add button, so the three panels look
        // alike.
        jButton4.setFont(new Font("Dialog", 0, 10));
        jButton4.setText("Add");
        jButton4.setMargin(new Insets(1, 5, 1, 5));
        jButton4.setName("jButton4"); 
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Same layout rules as jPanel1, with the list stretching and the button at the right.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jButton4))
            .add(jScrollPane3, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                .add(jScrollPane3, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton4))
        );

        // Same arrangement again, for leaf files in jList3.
        jPanel3.setBorder(BorderFactory.createTitledBorder("Leaf"));
        jPanel3.setName("jPanel3");

        jButton5.setFont(new Font("Dialog", 0, 10));
        jButton5.setText("Add");
        jButton5.setMargin(new Insets(1, 5, 1, 5));
        jButton5.setName("jButton5"); 
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jScrollPane4.setName("jScrollPane4");
        jScrollPane4.setPreferredSize(new Dimension(228, 131));

        jList3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList3.setName("jList3");
        jScrollPane4.setViewportView(jList3);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The Leaf list starts one pixel wider than the other two lists.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jButton5))
            .add(jScrollPane4, GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                .add(jScrollPane4, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton5))
        );

        // Horizontally, the table and the row of three panels share the full width; only the Leaf
        // panel grows with the window.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jScrollPane2, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(GroupLayout.LEADING, jLabel3))
                .addContainerGap())
        );
        // Vertically, the order is label, then the panel row, then the table, which takes the
        // spare height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel3)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * The flag is set even when no file was selected, so the backbone name table is added to the
     * output from then on.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        addBackboneValue();
        backboneNodes = true;
    }

    /**
     * Same as the Backbone handler, for the subnet list and the subnetNodes flag.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        addSubnetValue();
        subnetNodes = true;
    }

    /**
     * Same as the Backbone handler, for the leaf list and the leafsNodes flag.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
       addLeafValue();
       leafsNodes = true;
    }
    
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JLabel jLabel3;
    private JList jList1;
    private JList jList2;
    private JList jList3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    /**
     * Reassigned in the constructor to a table that shares the model of the displayed one.
     */
    private JTable jTable1;


}
