package unnamed;

/**
 * Protocol writer that hands every call on to the writer it wraps. Subclasses override the calls
 * they handle themselves.
 */
abstract class DelegatingWriter implements ProtocolWriter {

    protected final ProtocolWriter writer;

    DelegatingWriter(ProtocolWriter writer) {
        this.writer = writer;
    }

    public ChainedLogger createBuffer() {
        return writer.createBuffer();
    }

    public ChainedLogger writeString(String s, boolean flag) {
        return writer.writeString(s, flag);
    }

    public ChainedLogger writeTagged(int i, String s, boolean flag) {
        return writer.writeTagged(i, s, flag);
    }

    public void writeMessage(ByteSegment message) {
        writer.writeMessage(message);
    }

    public void writeArrays(int i, int j, Object[] objects, int k, Object[] objects1) {
        writer.writeArrays(i, j, objects, k, objects1);
    }

    public void writeInt(int i) {
        writer.writeInt(i);
    }

    public void writeIntPair(int i, int j) {
        writer.writeIntPair(i, j);
    }

    public void writeIntPairAlt(int i, int j) {
        writer.writeIntPairAlt(i, j);
    }

    public void writeNamed(int i, String s) {
        writer.writeNamed(i, s);
    }

    public void writeEntry(int i, String s, String s1, String s2) {
        writer.writeEntry(i, s, s1, s2);
    }

    public void writeEntryAlt(int i, String s, String s1, String s2) {
        writer.writeEntryAlt(i, s, s1, s2);
    }

    public void writeLabelAt(int i, CodeLabel label) {
        writer.writeLabelAt(i, label);
    }

    public void writeLabel(CodeLabel label) {
        writer.writeLabel(label);
    }

    public void writeObject(Object obj) {
        writer.writeObject(obj);
    }

    public void writeSize(int i, int j) {
        writer.writeSize(i, j);
    }

    public void writeBranch(int i, int j, CodeLabel defaultLabel, CodeLabel[] labels) {
        writer.writeBranch(i, j, defaultLabel, labels);
    }

    public void writeSwitch(CodeLabel defaultLabel, int[] keys, CodeLabel[] labels) {
        writer.writeSwitch(defaultLabel, keys, labels);
    }

    public void writeKeyed(String s, int i) {
        writer.writeKeyed(s, i);
    }

    public void writeTriple(CodeLabel codelabel, CodeLabel codelabel1, CodeLabel codelabel2, String s) {
        writer.writeTriple(codelabel, codelabel1, codelabel2, s);
    }

    public void writeFull(String s, String s1, String s2, CodeLabel codelabel, CodeLabel codelabel1, int i) {
        writer.writeFull(s, s1, s2, codelabel, codelabel1, i);
    }

    public void writeLabelAlt(int i, CodeLabel label) {
        writer.writeLabelAlt(i, label);
    }

    public void writeRange(int i, int j) {
        writer.writeRange(i, j);
    }

    public void flush() {
        writer.flush();
    }
}
