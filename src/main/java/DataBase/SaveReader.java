package DataBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class SaveReader {

    public static Save load(File file) throws Exception {

        FileInputStream f = null;
        ObjectInputStream o = null;

        try {
        //Ouverture du stream
            f = new FileInputStream(file.getPath());
            o = new ObjectInputStream(f);
            return (Save) o.readObject(); //Chargement des informations

        } catch (IOException ex) {
            throw new Exception("The version of the saved file is an old version not compatible with the program.", ex);

        } catch (ClassNotFoundException ex) {
            throw new Exception("Unable to find or open the file "+file.getPath(), ex);
        } finally {
            close(f, o);
        }
    }

    /**
     * fermeture des stream ouvert
     * @param f
     * @param o
     * @throws IOException
     */
    public static void close(FileInputStream f, ObjectInputStream o) throws IOException {
        if (f != null)
            f.close();
        if (o != null)
            o.close();
    }
}
