/*
 * Reads a text file one line at a time through a BufferedReader opened in the constructor, and
 * keeps the last line read so getLine can return it again without moving on. getNextLine advances
 * the reader, and close releases it. Opening errors are thrown unchecked, while read and close
 * errors are logged.
 */
package SolsaVo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FlowRead {

    BufferedReader br;
    /**
     * Last value returned by getNextLine: null before the first read, at end of file, or after a
     * read error that was logged.
     */
    String line;

    public FlowRead(File file) {

        openToRead(file);

    }

    /**
     * If the file cannot be opened, the error is thrown as an UncheckedIOException.
     */
    protected void openToRead(File file) {

        try {
            br = new BufferedReader(new FileReader(file));
        } catch (FileNotFoundException ex) {
            throw new UncheckedIOException(ex);
        }

    }

    protected String readLine(BufferedReader br) {

        try {
            return br.readLine();
        } catch (IOException ex) {
            Logger.getLogger(KMillsDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public String getNextLine() {
        line = readLine(br);
        return line;
    }

    public String getLine() {
        return line;
    }

    public void close() {
        try {
            br.close();
        } catch (IOException ex) {
            Logger.getLogger(FlowRead.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        close();

    }
}
