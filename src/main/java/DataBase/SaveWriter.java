/*
 * Writes the frame's current state to its saved file with Java serialization, the counterpart of
 * SaveReader.load; save returns true on success, or false after reporting an IOException through
 * ExceptionSending.
 */
package DataBase;

import ObroZo.ExceptionSending;

import GUI.VisualizationFrame;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class SaveWriter {

    public static boolean save(VisualizationFrame frame) throws Exception {
        FileOutputStream fileStream = null;
        ObjectOutputStream objectStream = null;
        try {
        // Préparation du contenu de la sauvegarde
            Save save = new Save(frame);
            // Préparation des streams
            fileStream = new FileOutputStream(frame.getSavedFile());
            objectStream = new ObjectOutputStream(fileStream);
            //Ecriture des informations
            objectStream.writeObject(save);
            // close shuts the file stream before the object stream, so buffered bytes must be
            // pushed out here first.
            objectStream.flush();
        } catch (IOException ex) {
            ExceptionSending.send("A problem occured while trying to write the file.",ex);
            return false;
        } finally {
            close(fileStream, objectStream);
        }
        return true;
    }

   /**
     * Fermetures des Streams
     * @param fileStream
     * @param objectStream
     * @throws IOException
     */
    public static void close(FileOutputStream fileStream, ObjectOutputStream objectStream) throws IOException{
        if (fileStream != null)
            fileStream.close();
        if (objectStream != null)
            objectStream.close();
    }
}
