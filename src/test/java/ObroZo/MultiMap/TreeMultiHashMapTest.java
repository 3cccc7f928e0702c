/*
 * Serialises a map holding several values per key pair, then checks that the copy keeps them by
 * index and still accepts new values.
 */
package ObroZo.MultiMap;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class TreeMultiHashMapTest {

    @SuppressWarnings("unchecked")
    @Test
    public void keepsItsValuesThroughSerialisation() throws Exception {
        TreeMultiHashMap<Double, Object, Object> map = new TreeMultiHashMap<Double, Object, Object>();
        map.put(1.0, "a", 10.0);
        // A second value under the same key pair sits at index 1, after the 10.0 at index 0.
        map.put(1.0, "a", "red");
        map.put(2.0, "b", 20.0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(map);
        TreeMultiHashMap<Double, Object, Object> read = (TreeMultiHashMap<Double, Object, Object>)
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("red", read.get(1.0, "a", 1));
        assertEquals(20.0, read.get(2.0, "b", 0));
        // Appends after the deserialised 20.0, so it is read at index 1.
        read.put(2.0, "b", 30.0);
        assertEquals(30.0, read.get(2.0, "b", 1));
    }
}
