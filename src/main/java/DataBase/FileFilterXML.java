/*
 * Lets a Swing file chooser list folders, so the user can browse, and files ending in .xml.
 */
package DataBase;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the .xml files.
 */
public class FileFilterXML extends FileFilter {

    public boolean accept(File f) {
        // Lower-casing the name first also accepts DATA.XML.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml");
    }

    public String getDescription() {
        return "XML files (*.xml)";
    }
}
