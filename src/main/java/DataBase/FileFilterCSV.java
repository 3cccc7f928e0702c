/*
 * Lets a Swing file chooser list folders, so the user can browse, and files ending in .csv.
 */
package DataBase;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the .csv files.
 */
public class FileFilterCSV extends FileFilter {

    public boolean accept(File f) {
        // Lower-casing the name first also accepts DATA.CSV.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".csv");
    }

    public String getDescription() {
        return "CSV files (*.csv)";
    }
}
