package DataBase;

import ObroZo.ExceptionSending;

import GUI.VisualizationFrame;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class SaveWriter {

    public static boolean save(VisualizationFrame frame) throws Exception {
        FileOutputStream f = null;
        ObjectOutputStream o = null;
        try {
        // Préparation du contenu de la sauvegarde
            Save save = new Save(frame);
            // Préparation des streams
            f = new FileOutputStream(frame.getSavedFile());
            o = new ObjectOutputStream(f);
            //Ecriture des informations
            o.writeObject(save);
            o.flush();
        } catch (IOException ex) {
            ExceptionSending.send("A problem occured while trying to write the file.",ex);
            return false;
        } finally {
            close(f, o);
        }
        return true;
    }

   /**
     * Fermetures des Streams
     * @param f
     * @param o
     * @throws IOException
     */
    public static void close(FileOutputStream f, ObjectOutputStream o) throws IOException{
        if (f != null)
            f.close();
        if (o != null)
            o.close();
    }
}
