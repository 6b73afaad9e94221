/*
 * No-op implementation of four writer and logger interfaces: each void method ignores its
 * arguments, and each method that returns a writer or logger returns this same instance. A caller
 * can pass it wherever output should be discarded and keep chaining calls without null checks.
 */
package unnamed;

public final class NullVisitor implements ChainedLogger, ProtocolWriter, EventSink, ActionSink
{
    public final void addRow(int param1, int param2, String text, String defaultText, String unit, String[] enumeration)
    {
    }

    public final void putText(String propertyName, String value)
    {
    }

    public final void putTextWithLabel(String propertyName, String id, String value)
    {
    }

    /**
     * Returns itself, so chained writes keep going into the same discarding sink.
     */
    public final ChainedLogger writeString(String param1, boolean param2)
    {
        return this;
    }

    public final void writeMessage(ByteSegment message)
    {
    }

    public final void addField(String name, String property, String label, int attributes)
    {
    }

    /**
     * The created item is this object, so anything written through it is dropped too.
     */
    public final ActionSink createItem(int param1, String name, String type, String label, Object value)
    {
        return this;
    }

    /**
     * The returned choice writer is the same instance, and no choice is recorded.
     */
    public final ProtocolWriter createChoice(int param1, String name, String property, String label, String[] value)
    {
        return this;
    }

    /**
     * Nothing is buffered, so flush has nothing to send.
     */
    public final void flush()
    {
    }

    /**
     * No buffer is allocated; later writes to the returned object are dropped.
     */
    public final ChainedLogger createBuffer()
    {
        return this;
    }

    /**
     * The tag and flag are ignored, and the chain continues on this instance.
     */
    public final ChainedLogger writeTagged(int param1, String param2, boolean param3)
    {
        return this;
    }

    public final void writeArrays(int param1, int param2, Object[] param3, int param4, Object[] param5)
    {
    }

    public final void writeInt(int param1)
    {
    }

    public final void writeIntPair(int param1, int param2)
    {
    }

    public final void writeIntPairAlt(int param1, int param2)
    {
    }

    public final void writeNamed(int param1, String param2)
    {
    }

    public final void writeEntry(int param1, String param2, String param3, String param4)
    {
    }

    public final void writeEntryAlt(int param1, String param2, String param3, String param4)
    {
    }

    public final void writeLabelAlt(int param1, CodeLabel param2)
    {
    }

    public final void writeLabel(CodeLabel param1)
    {
    }

    public final void writeObject(Object param1)
    {
    }

    public final void writeRange(int param1, int param2)
    {
    }

    public final void writeBranch(int param1, int param2, CodeLabel param3, CodeLabel[] labels)
    {
    }

    public final void writeSwitch(CodeLabel param1, int[] keys, CodeLabel[] labels)
    {
    }

    public final void writeKeyed(String param1, int param2)
    {
    }

    public final void writeTriple(CodeLabel param1, CodeLabel param2, CodeLabel param3, String param4)
    {
    }

    public final void writeFull(String param1, String param2, String param3, CodeLabel param4, CodeLabel param5, int param6)
    {
    }

    public final void writeLabelAt(int param1, CodeLabel param2)
    {
    }

    public final void writeSize(int param1, int param2)
    {
    }

    public final void put(String text, Object param2)
    {
    }

    public final void addEnum(String name, String type, String value)
    {
    }

    /**
     * Child and named loggers are this instance as well, so tags and categories are ignored and
     * nothing is created per call.
     */
    public final ChainedLogger child(String tag, String category)
    {
        return this;
    }

    public final ChainedLogger named(String tag)
    {
        return this;
    }
}
