/*
 * Checks that MyFile.move overwrites an existing target with the source's content and leaves no
 * source behind.
 */
package SolsaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MyFileTest {

    @Test
    public void moveReplacesTheTarget() throws Exception {
        File from = File.createTempFile("dvt", ".tmp");
        File to = File.createTempFile("dvt", ".csv");
        Files.write(from.toPath(), "new".getBytes());
        Files.write(to.toPath(), "old".getBytes());
        // Both files exist beforehand, so the move must replace "old" rather than fail.
        MyFile.move(from, to);
        assertFalse(from.exists());
        assertEquals("new", new String(Files.readAllBytes(to.toPath())));
        to.delete();
    }
}
