/*
 * Operation that turns a byte-array key held in a cell into a list of registry entries, one per
 * byte. Its factory methods wrap an operation in an OperationNode driven by the source cell.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public class ByteDecoder implements Operation2 {

    private EnumRegistry decoder;

    private ValueCell source;

    public ByteDecoder() {
        super();
    }

    /**
     * decodeStream does not build a ByteDecoder. It wraps a BlankCheckOperation over the source
     * instead.
     */
    public static ValueCell decodeStream(ValueCell source) {
        return new OperationNode(new BlankCheckOperation(source), source);
    }

    private ByteDecoder(EnumRegistry decoder, ValueCell source) {
        super();
        this.decoder = decoder;
        this.source = source;
    }

    public List operate() {
        ByteArrayKey key = (ByteArrayKey) source.getValue();
        ArrayList list = new ArrayList();

        byte keyBytes[];
        // Decoding reads the key afresh on each operate call and returns a new list each time.
        int keyLength = (keyBytes = key.getBytes()).length;
        for (int i = 0; i < keyLength; i++) {
            byte keyByte;

            // a zero byte ends the list
            if ((keyByte = keyBytes[i]) == 0) {
                break;
            }

            try {
                // A byte the registry rejects also ends the list, and the entries decoded before
                // it are kept. For bytes 3, 5, 0, 7 with 3 and 5 known, the result holds two
                // entries.
                list.add(decoder.lookupOrThrow(keyByte));
            } catch (UnsupportedMibEncodingException ex) {
                break;
            }
        }

        return list;
    }

    /**
     * The public no-argument constructor leaves decoder and source null, so decodeWith is how a
     * usable decoder gets built.
     */
    public static ValueCell decodeWith(EnumRegistry decoder, ValueCell source) {
        return OperationNode.of(new ByteDecoder(decoder, source), source);
    }
}
