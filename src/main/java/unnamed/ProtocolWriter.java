/*
 * Interface made up only of write operations: strings, tagged strings, ints and int pairs,
 * entries, CodeLabel targets, branch and switch tables, ByteSegment messages and plain objects,
 * plus flush. Three of these operations return a ChainedLogger, and the interface fixes their
 * signatures but no order of calls.
 */
package unnamed;

public interface ProtocolWriter {
    ChainedLogger createBuffer();

    ChainedLogger writeString(String s, boolean flag);

    ChainedLogger writeTagged(int i, String s, boolean flag);

    void writeMessage(ByteSegment bytesegment);

    void writeArrays(int i, int j, Object[] objects, int k, Object[] objects1);

    void writeInt(int i);

    void writeIntPair(int i, int j);

    void writeIntPairAlt(int i, int j);

    void writeNamed(int i, String s);

    void writeEntry(int i, String s, String s1, String s2);

    void writeEntryAlt(int i, String s, String s1, String s2);

    void writeLabelAt(int i, CodeLabel codelabel);

    void writeLabel(CodeLabel codelabel);

    void writeObject(Object obj);

    void writeSize(int i, int j);

    void writeBranch(int i, int j, CodeLabel codelabel, CodeLabel labels[]);

    void writeSwitch(CodeLabel codelabel, int keys[], CodeLabel labels[]);

    void writeKeyed(String s, int i);

    void writeTriple(CodeLabel codelabel, CodeLabel codelabel1, CodeLabel codelabel2, String s);

    void writeFull(String s, String s1, String s2, CodeLabel codelabel, CodeLabel codelabel1, int i);

    void writeLabelAlt(int i, CodeLabel codelabel);

    void writeRange(int i, int j);

    void flush();
}
