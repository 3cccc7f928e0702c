/*
 * Lets a Swing file chooser list folders only and no plain files.
 */
package DataBase;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders only.
 */
public class FileFilterDIR extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory();
    }

    public String getDescription() {
        return "Folders";
    }
}
