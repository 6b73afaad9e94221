package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The instance part of a protocol message: four parts behind a length byte, each with its type.
 */
public class ObjectIdentifierTest {

    private static ObjectIdentifier2 roundTrip(ObjectIdentifier2 id) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        id.writeParts(new DataOutputStream(bytes));
        ObjectIdentifier2 read = new ObjectIdentifier2();
        read.readParts(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return read;
    }

    @Test
    public void indexAndOidInstancesReadBackAsWritten() throws IOException {
        ObjectIdentifier2 index = new ObjectIdentifier2(new int[] { 5, 7, 0 });
        assertEquals("5.7", index.toString());
        assertEquals(index, roundTrip(index));
        ObjectIdentifier2 oid = new ObjectIdentifier2(new byte[] { 1, 2, 3, 0 });
        assertEquals(oid, roundTrip(oid));
        assertEquals("1.2.3", roundTrip(oid).toString());
    }

    @Test
    public void unknownPartTypeIsADecodeError() throws IOException {
        try {
            new ObjectIdentifier2().readParts(new DataInputStream(new ByteArrayInputStream(new byte[] { 2, 9, 0 })));
            fail();
        } catch (DecodeException expected) {
            assertEquals("Unknown instance type (9)", expected.getMessage());
        }
    }

    @Test
    public void rowsWhoseInstancesDifferOnlyInAHigherPartStayApartInASortedMap() {
        // As ListRequestStrategy keeps a table's rows by instance: rows 1.3 and 3 are two rows.
        TreeMap rows = new TreeMap();
        rows.put(new ObjectIdentifier2(new int[] { 1, 3 }), "1.3");
        rows.put(new ObjectIdentifier2(new int[] { 3 }), "3");
        assertEquals(2, rows.size());
    }
}
