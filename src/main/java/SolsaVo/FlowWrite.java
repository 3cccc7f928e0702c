package SolsaVo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes text to a file
 */
public class FlowWrite {
    /**
     * Writes text to a file and flushes it after every write.
     */
    FileWriter writer;

    /**
     * Constructor
     * @param file
     */
    public FlowWrite(File file) {
        openToWrite(file);

    }

    /**
     * Writing the text
     * @param textToWrite
     */
    public void write(String textToWrite) {
        try {
            writer.write(textToWrite);
            // Each write is flushed immediately, so text reaches the file without waiting for
            // close.
            writer.flush();
        } catch (IOException ex) {
            Logger.getLogger(FlowWrite.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Opening the FileWriter on the given file
     * @param file
     */
    public void openToWrite(File file) {
        try {
            // FileWriter replaces any existing content of the file. If opening fails, the error is
            // thrown as an UncheckedIOException.
            writer = new FileWriter(file);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * closing the stream
     */
    public void close() {
        try {
            writer.close();
        } catch (IOException ex) {
            Logger.getLogger(FlowWrite.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    /**
     * Destructor
     */
    protected void finalize() throws Throwable {
        super.finalize();

        close();

    }
}
