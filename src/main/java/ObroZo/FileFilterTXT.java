/*
 * Restricts a file chooser to .txt files.
 */
package ObroZo;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the .txt files.
 */
public class FileFilterTXT extends FileFilter {

    public boolean accept(File f) {
        // Folders pass so the user can browse; lower-casing lets NOTES.TXT match.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".txt");
    }

    public String getDescription() {
        return "TXT files (*.txt)";
    }
}
