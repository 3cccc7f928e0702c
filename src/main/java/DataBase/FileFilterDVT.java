/*
 * Lets a Swing file chooser list folders, so the user can browse, and files ending in .dvt.
 */
package DataBase;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the .dvt files.
 */
public class FileFilterDVT extends FileFilter {

    public boolean accept(File f) {
        // Lower-casing the name first also accepts SAVE.DVT.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".dvt");
    }

    public String getDescription() {
        return "DVT files (*.dvt)";
    }
}
