/*
 * Joins a string that is spread across table rows, where each row of the objectDef column holds a
 * ByteArrayKey chunk. operate concatenates the bytes of every row and decodes them as UTF-8;
 * inverse encodes a string and cuts it into chunks of objectDef.getSize() bytes, one per row.
 */
package portal.publishers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import unnamed.ByteArrayKey;
import syviza.definition.ObjectDef;

/**
 * Read a list of rows and convert the values into a string, or convert a string into rows.
 */
final class ByteStringConverter implements Operation {
    private Table table;
    private ObjectDef objectDef;

    ByteStringConverter(Table table, ObjectDef objectDef) {
        this.table = table;
        this.objectDef = objectDef;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { table };
    }

    private String readString() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Rows whose value is not a ByteArrayKey are skipped silently and add no bytes.
        for (int i = 0; i < table.size2(); i++) {
            try {
                stream.write(((ByteArrayKey) table.getValue(i, objectDef)).getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                // ignore exception
            }
        }

        String path = "";
        try {
            path = new String(stream.toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return path;
    }

    public final void inverse(Object o) {
        String text = (String) o;
        int start = 0;
        try {
            byte[] bytes = text.getBytes("UTF-8");
            // For size 4, three rows and the 6-byte text abcdef, row 0 gets bytes [0,4), row 1
            // gets [4,6) and row 2 an empty key; bytes beyond rows times size are dropped.
            int end = Math.min(bytes.length, start + objectDef.getSize());
            for (int i = 0; i < table.size2(); i++) {
                if (start < bytes.length)
                    table.setValue(i, objectDef, new ByteArrayKey(slice(bytes, start, end)));
                else
                    table.setValue(i, objectDef, new ByteArrayKey("".getBytes("UTF-8")));
                start = end;
                end = Math.min(bytes.length, start + objectDef.getSize());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // Copies bytes[start..end) into a new array of length end - start.
    private static byte[] slice(byte[] bytes, int start, int end) {
        int length = end - start;
        if (length < 0) {
            throw new IllegalArgumentException(start + " > " + end);
        }
        byte[] part = new byte[length];
        // Copies at most the bytes left after start, leaving the tail zero if end passes the
        // array; inverse keeps end within bytes.length.
        int available = bytes.length - start;
        System.arraycopy(bytes, start, part, 0, available < length ? available : length);
        return part;
    }

    public final Object operate() {
        return readString();
    }
}
