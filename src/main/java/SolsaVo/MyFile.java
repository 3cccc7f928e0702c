package SolsaVo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A file produced or read by the converters.
 */
public class MyFile extends File {

    public MyFile(File file) {
        super(file.getAbsolutePath());
    }

    /**
     * Replaces to with from; works across file systems, since from is often in the temporary folder.
     */
    public static void move(File from, File to) throws IOException {
        Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
