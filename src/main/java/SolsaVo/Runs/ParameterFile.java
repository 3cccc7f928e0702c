package SolsaVo.Runs;

import java.io.File;

/**
 * Parameter file to be used in RunsPanel
 * @see RunsPanel
 * 
 */
public class ParameterFile extends File {

    public ParameterFile(String pathName) {
        super(pathName);
    }
    public ParameterFile(File file) {
        super(file.getPath());
    }

    /**
     * Method used to check if the filename is correct
     * @return true if the file name is accepted as a parameter file.
     */
    public boolean isNameCorrect() {
        try {
            // Names starting with these prefixes are rejected.
            if (getName().startsWith("Backbone") || getName().startsWith("Subnet") || getName().startsWith("Leaf"))
                return false;
            // toString throws when the name has no "Run", and the catch turns that into false.
            toString();
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    public String getRunName(){
        // Returns the parent path up to "TimeStamp"; throws if that text is absent.
        int index = getParent().indexOf("TimeStamp");
        return getParent().substring(0,index);
    }

    @Override
    public String toString() {
        // Returns the name up to its last "Run", e.g. "SpeedRun2.txt" gives "Speed".
        int last = getName().lastIndexOf("Run");
        return getName().substring(0, last);
    }
}
