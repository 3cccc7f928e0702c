/*
 * Restores a Save from a file written with Java serialization, refusing any class whose name
 * isSaved does not accept. load wraps the file in an ObjectInputStream whose resolveClass consults
 * isSaved for each class met, reads one object and casts it to Save. IOException and
 * ClassNotFoundException are rethrown as a plain Exception keeping the cause, and both streams are
 * closed in finally on every path.
 */
package DataBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.List;

public class SaveReader {

    /**
     * The only classes a save holds: the program's own data classes, and the Java and library
     * classes they keep. Any other class in the file stops the load before it is built.
     */
    private static final List<String> SAVED_CLASSES = Arrays.asList("java.io.File", "java.lang.Double",
            "java.lang.Enum", "java.lang.Integer", "java.lang.Number", "java.math.RoundingMode",
            "java.text.DecimalFormat", "java.text.DecimalFormatSymbols", "java.text.Format",
            "java.text.NumberFormat", "java.util.ArrayList", "java.util.HashMap", "java.util.HashSet",
            "java.util.Hashtable", "java.util.Locale", "java.util.TreeMap", "java.util.TreeSet",
            "java.beans.PropertyChangeSupport", "edu.umd.cs.piccolo.util.PDimension",
            "org.apache.commons.collections4.map.MultiValueMap",
            "org.apache.commons.collections4.map.MultiValueMap$ReflectionFactory");
    /**
     * Each prefix ends with a dot, so only classes inside these packages or their subpackages
     * pass: "GUI.components.X" does, "GUI.VisualizationFrame" does not.
     */
    private static final String[] SAVED_PACKAGES = {"Computation.", "DataBase.", "DataBaseAccess.", "ObroZo.",
            "GUI.components.", "GUI.ItemChooserPack.Components.Functions."};

    /** Arrays are judged by their element class; arrays of primitives are allowed. */
    static boolean isSaved(String name) {
        // matches needs the whole name to fit, so only primitive arrays of any depth, such as
        // "[[I", pass here.
        if (name.matches("\\[+[ZBCSIJFD]"))
            return true;
        // An object array name like "[[Ljava.lang.Integer;" becomes "java.lang.Integer" and is
        // checked as that class; other names stay unchanged.
        name = name.replaceAll("^\\[+L(.*);$", "$1");
        if (SAVED_CLASSES.contains(name))
            return true;
        for (String p : SAVED_PACKAGES)
            if (name.startsWith(p))
                return true;
        return false;
    }

    public static Save load(File file) throws Exception {

        FileInputStream fileStream = null;
        ObjectInputStream objectStream = null;

        try {
        //Ouverture du stream
            fileStream = new FileInputStream(file.getPath());
            objectStream = new ObjectInputStream(fileStream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // resolveClass runs for each class descriptor before that class is loaded, so
                    // a refused name stops the read before any of its objects is built.
                    if (!isSaved(desc.getName()))
                        throw new InvalidClassException(desc.getName(), "not a class of a save");
                    return super.resolveClass(desc);
                }
            };
            // A root object that is not a Save fails this cast with a ClassCastException, which
            // neither catch handles.
            return (Save) objectStream.readObject(); //Chargement des informations

        } catch (IOException ex) {
            // The InvalidClassException thrown by the check above is an IOException, so a refused
            // class also ends here.
            throw new Exception("The version of the saved file is an old version not compatible with the program.", ex);

        } catch (ClassNotFoundException ex) {
            throw new Exception("Unable to find or open the file "+file.getPath(), ex);
        } finally {
            close(fileStream, objectStream);
        }
    }

    /**
     * fermeture des stream ouvert
     * @param fileStream
     * @param objectStream
     * @throws IOException
     */
    public static void close(FileInputStream fileStream, ObjectInputStream objectStream) throws IOException {
        if (fileStream != null)
            fileStream.close();
        if (objectStream != null)
            objectStream.close();
    }
}
