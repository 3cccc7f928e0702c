/*
 * Extends JFileChooser with switches between four preset file filters, plus helpers that add a
 * missing extension to a chosen file and confirm overwriting an existing one. The load and save
 * dialogs call these around each selection, and they act on the chooser's own filter list and
 * selected file.
 */
package GUI.components.SavingLoadingDialog;

import DataBase.FileFilterCSV;
import DataBase.FileFilterDIR;
import DataBase.FileFilterDVT;
import DataBase.FileFilterXML;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class GenericFileChooser extends JFileChooser {

    // <editor-fold defaultstate="collapsed" desc=" Class Constants ">
    final static String saveExtension = ".dvt";
    final static String csvExtension = ".csv";
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" Class Variables ">
    FileFilter filterDVT, filterXML, filterCSV, filterDIR;
    // </editor-fold>

    /** Creates a file chooser with the DVT, CSV, XML and directory filters. */
    public GenericFileChooser() {
        initComponents();
        // The filters are created once per chooser, so each setFilter method compares against and
        // reinstalls the same instance.
        filterDVT = new FileFilterDVT();
        filterCSV = new FileFilterCSV();
        filterXML = new FileFilterXML();
        filterDIR = new FileFilterDIR();
    }

    public GenericFileChooser(File currentDirectory) {
        this();
        // Delegates to the no-argument constructor first, so the filters exist before the
        // directory is set.
        this.setCurrentDirectory(currentDirectory);
    }

    /// File Extension Procedures
    public File checkExtension(Component parent, File file, String extension) {
        // The check is case-sensitive: data.DVT becomes data.DVT.dvt, while data.dvt is returned
        // unchanged. The appended form is built from the absolute path.
        if (!file.getName().endsWith(extension)) {
            return (new File(file.getAbsolutePath() + extension));
        }
        return file;
    }

    public File checkFileWithExtensionDVT(Component parent, File file) {
        return checkExtension(parent, file, saveExtension);
    }

    public File checkFileWithExtensionCSV(Component parent, File file) {
        return checkExtension(parent, file, csvExtension);
    }

    public int checkFileExist(Component parent, File file) {
        // A missing file returns YES_OPTION without a prompt; otherwise the user's answer is
        // returned, and callers treat NO_OPTION or a closed prompt as rejection.
        if (file.exists()) {
            return JOptionPane.showConfirmDialog(parent, file + " already exist. Do you want to replace it?", "Warning", JOptionPane.YES_NO_OPTION);
        }
        return JOptionPane.YES_OPTION;
    }		

    /// Set Filters

    public void setFilterDVT() {
        // Does nothing when the DVT filter is already active, which keeps the current selection.
        // Otherwise it resets the list to the default filter plus DVT and clears the selected
        // file.
        if (!getFileFilter().equals(filterDVT)) {
            resetChoosableFileFilters();
            setSelectedFile(null);
            addChoosableFileFilter(filterDVT);
            setFileFilter(filterDVT);
            setFileSelectionMode(JFileChooser.FILES_ONLY);
        }
    }

    public void setFilterCSV() {
        // Same pattern for CSV; the save dialog calls this between its steps, which is what
        // empties the file name field.
        if (!getFileFilter().equals(filterCSV)) {
            resetChoosableFileFilters();
            setSelectedFile(null);
            addChoosableFileFilter(filterCSV);
            setFileFilter(filterCSV);
            setFileSelectionMode(JFileChooser.FILES_ONLY);
        }
    }

    public void setFilterXML() {
        if (!getFileFilter().equals(filterXML)) {
            resetChoosableFileFilters();
            setSelectedFile(null);
            addChoosableFileFilter(filterXML);
            setFileFilter(filterXML);
            setFileSelectionMode(JFileChooser.FILES_ONLY);
        }
    }

    public void setFilterDIR() {
        if (!getFileFilter().equals(filterDIR)) {
            resetChoosableFileFilters();
            setSelectedFile(null);
            addChoosableFileFilter(filterDIR);
            setFileFilter(filterDIR);
            // Unlike the other three filters, this one lets the user choose only directories.
            setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
    }

    private void initComponents() {
    }
}
