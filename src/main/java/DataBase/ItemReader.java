/*
 * Reads a comma-separated text file line by line: the first line is a header of column names, and
 * fields are split at every comma, with no quoting. The reader only moves forward and closes
 * itself at end of file, so each instance supports one pass.
 */
package DataBase;

import ObroZo.ExceptionSending;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ItemReader {
    private BufferedReader br = null;
    private String currentLine;

    public ItemReader(File file) throws Exception {
        open(file);
    }

    /**
     * Reads the header, finds the item's column and collects that field from every later line;
     * returns null for an empty file.
     */
    public ArrayList<String> getAllData(DataBaseVariable item) throws IOException, Exception {
        if (nextLine() != null) {
            int itemPosition = getPosition(item.getNameInDataBase());
            ArrayList<String> itemsList = new ArrayList<String>();
            while (nextLine() != null)
                itemsList.add(getDataInFileAtCurrentLine(itemPosition));
            return itemsList;
        }
        return null;
    }

    protected String getDataInFileAtCurrentLine(int itemPosition) throws Exception {
        // For the line a,b,c and position 1, the scan stops at the first comma with field 0, steps
        // past it, and returns b.
        int i = 0, size = currentLine.length(), begin = 0, itemNumber = 0;
        while (i < size) {
            while (i < size && currentLine.charAt(i) != ',')
                i++;
            if (itemPosition == itemNumber)
                return currentLine.substring(begin, i);
            begin = ++i;
            itemNumber++;
        }
        // Reached when the line has fewer fields than the position; the file is closed before the
        // exception is thrown.
        close();
        throw new Exception("Data could not be found in a data file.\n Please check your files.");
    }

    protected int getPosition(String itemName) throws IOException, Exception {
        int i = 0, size = currentLine.length(), begin = 0, itemNumber = 0;
        while (i < size) {
            while (i < size && currentLine.charAt(i) != ',')
                i++;
            String name = currentLine.substring(begin, i);
            // The match is exact and case-sensitive; when names repeat, the first column is used.
            if (name.equals(itemName))
                return itemNumber;
            begin = ++i;
            itemNumber++;
        }
        close();
        throw new Exception("The item " + itemName + " could not be found in the file.\n Please check your files.");
    }

    private void open(File file) throws Exception {
        try {
            br = new BufferedReader(new FileReader(file));
        } catch (FileNotFoundException exc) {
            ExceptionSending.send("Unable to find the file " + file.getAbsolutePath(), exc);
        }
    }

    public void close() {
        try {
            br.close();
        } catch (IOException ex) {
            Logger.getLogger("global").log(Level.SEVERE, null, ex);
            System.out.println("Closing error");
        }
    }

    protected String nextLine() throws IOException {
        currentLine = br.readLine();
        // Closing at end of file means callers need not close the reader after a full read.
        if (currentLine == null)
            close();
        return currentLine;
    }
}
