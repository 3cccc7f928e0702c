package SolsaVo;

import java.io.File;

/**
 * Directory of a run, whose name holds "Run" and "TimeStamp"
 */
public class RunDir extends File {

    /**
     * The name is expected to contain "Run" followed later by "TimeStamp"; toString depends on
     * that.
     */
    public RunDir(String pathName) {
        super(pathName);
    }

    public RunDir(File file) {
        super(file.getPath());
    }

    /**
     * Returns false exactly when toString throws, that is, when the name cannot be cut as toString
     * expects.
     */
    public boolean isFileCorrect() {
        try {
            toString();
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public String toString() {
        // Both searches use the last occurrence. For the name "Run3_TimeStamp12" the result is
        // "Run3_". If either word is missing, or "TimeStamp" comes before the last "Run",
        // substring throws.
        int iLastRun = getName().lastIndexOf("Run");
        int iLastTS = getName().lastIndexOf("TimeStamp");

        //toString of the run name
        return getName().substring(iLastRun, iLastTS);
    }
}
