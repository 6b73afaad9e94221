package unnamed;

/**
 * The constant pool of a class being written: each string, number, class name or string
 * constant gets one entry, found again by its hash, and its bytes go to the pool buffer in the
 * order the entries are made. Index 0 is not used; long and double entries take two indexes.
 * It also remembers the first and the last field written (SequenceBuilder).
 */
final class SymbolTable
{
    private static final int UTF8 = 1;
    private static final int INT = 3;
    private static final int FLOAT = 4;
    private static final int LONG = 5;
    private static final int DOUBLE = 6;
    private static final int CLASS = 7;
    private static final int STRING = 8;

    /** The bytes of the pool entries. */
    final ByteBufferWriter pool = new ByteBufferWriter();

    /** The index the next entry gets. */
    int index = 1;

    private ConstantPoolEntry[] entries = new ConstantPoolEntry[256];

    private int threshold = (int) (0.75d * 256);

    /** The first and the last field writer made for this class. */
    SequenceBuilder firstSink;
    SequenceBuilder lastSink;

    SymbolTable()
    {
    }

    /** The index of the UTF8 entry of the text, made if the pool has none. */
    final int utf8Index(final String text)
    {
        final ConstantPoolEntry key = new ConstantPoolEntry();
        key.setValues(UTF8, text, null, null);
        ConstantPoolEntry entry = find(key);
        if (entry == null)
        {
            pool.writeByte(UTF8).writeUTF(text);
            entry = new ConstantPoolEntry(index++, key);
            put(entry);
        }
        return entry.index;
    }

    /** Registers the text (a name or descriptor of the field) and gives its index. */
    final int addString(final String text)
    {
        return utf8Index(text);
    }

    /** Registers the constant value of a field and gives its index. */
    final int addConstant(final Object value)
    {
        return constantItem(value).index;
    }

    final ConstantPoolEntry intItem(final int value)
    {
        final ConstantPoolEntry key = numberKey(INT, value);
        ConstantPoolEntry entry = find(key);
        if (entry == null)
        {
            pool.writeByte(INT).writeInt(value);
            entry = new ConstantPoolEntry(index++, key);
            put(entry);
        }
        return entry;
    }

    final ConstantPoolEntry floatItem(final float value)
    {
        final ConstantPoolEntry key = numberKey(FLOAT, Float.floatToRawIntBits(value));
        ConstantPoolEntry entry = find(key);
        if (entry == null)
        {
            pool.writeByte(FLOAT).writeInt((int) key.longValue);
            entry = new ConstantPoolEntry(index++, key);
            put(entry);
        }
        return entry;
    }

    final ConstantPoolEntry longItem(final long value)
    {
        final ConstantPoolEntry key = numberKey(LONG, value);
        ConstantPoolEntry entry = find(key);
        if (entry == null)
        {
            pool.writeByte(LONG).writeLong(value);
            entry = new ConstantPoolEntry(index, key);
            index += 2;
            put(entry);
        }
        return entry;
    }

    final ConstantPoolEntry doubleItem(final double value)
    {
        final ConstantPoolEntry key = numberKey(DOUBLE, Double.doubleToRawLongBits(value));
        ConstantPoolEntry entry = find(key);
        if (entry == null)
        {
            pool.writeByte(DOUBLE).writeLong(key.longValue);
            entry = new ConstantPoolEntry(index, key);
            index += 2;
            put(entry);
        }
        return entry;
    }

    /**
     * The entry of a constant: an Integer, Byte, Character, Short or Boolean is an int entry, the
     * other numbers their own kind, a String a string entry and a TypeDescriptor a class entry.
     */
    final ConstantPoolEntry constantItem(final Object value)
    {
        if (value instanceof Integer)
        {
            return intItem(((Integer) value).intValue());
        }
        else if (value instanceof Byte)
        {
            return intItem(((Byte) value).intValue());
        }
        else if (value instanceof Character)
        {
            return intItem(((Character) value).charValue());
        }
        else if (value instanceof Short)
        {
            return intItem(((Short) value).intValue());
        }
        else if (value instanceof Boolean)
        {
            return intItem(((Boolean) value).booleanValue() ? 1 : 0);
        }
        else if (value instanceof Float)
        {
            return floatItem(((Float) value).floatValue());
        }
        else if (value instanceof Long)
        {
            return longItem(((Long) value).longValue());
        }
        else if (value instanceof Double)
        {
            return doubleItem(((Double) value).doubleValue());
        }
        else if (value instanceof String)
        {
            return refItem(STRING, (String) value);
        }
        else if (value instanceof TypeDescriptor)
        {
            final TypeDescriptor type = (TypeDescriptor) value;
            return refItem(CLASS, type.getSort() == 10 ? type.getInternalName() : type.getDescriptor());
        }
        throw new IllegalArgumentException("value " + value);
    }

    /** A string or class entry: it points at the UTF8 entry of its text. */
    private ConstantPoolEntry refItem(final int tag, final String text)
    {
        final ConstantPoolEntry key = new ConstantPoolEntry();
        key.setValues(tag, text, null, null);
        ConstantPoolEntry entry = find(key);
        if (entry == null)
        {
            final int textIndex = utf8Index(text);
            pool.writeByte(tag).writeShort(textIndex);
            key.refIndex = textIndex;
            entry = new ConstantPoolEntry(index++, key);
            put(entry);
        }
        return entry;
    }

    private static ConstantPoolEntry numberKey(final int tag, final long value)
    {
        final ConstantPoolEntry key = new ConstantPoolEntry();
        key.tag = tag;
        key.longValue = value;
        key.hash = 0x7FFFFFFF & (tag + (int) value + (int) (value >>> 32));
        return key;
    }

    private ConstantPoolEntry find(final ConstantPoolEntry key)
    {
        ConstantPoolEntry entry = entries[key.hash % entries.length];
        while (entry != null && !sameValue(entry, key))
        {
            entry = entry.next;
        }
        return entry;
    }

    private static boolean sameValue(final ConstantPoolEntry entry, final ConstantPoolEntry key)
    {
        if (entry.tag != key.tag || entry.hash != key.hash)
        {
            return false;
        }
        switch (key.tag)
        {
            case UTF8:
            case CLASS:
            case STRING:
                return key.name.equals(entry.name);
            default:
                return key.longValue == entry.longValue;
        }
    }

    /** Adds the entry to the hash table, which doubles once it is three quarters full. */
    private void put(final ConstantPoolEntry entry)
    {
        if (index > threshold)
        {
            final ConstantPoolEntry[] grown = new ConstantPoolEntry[entries.length * 2 + 1];
            for (int i = entries.length - 1; i >= 0; i--)
            {
                ConstantPoolEntry e = entries[i];
                while (e != null)
                {
                    final ConstantPoolEntry next = e.next;
                    final int slot = e.hash % grown.length;
                    e.next = grown[slot];
                    grown[slot] = e;
                    e = next;
                }
            }
            entries = grown;
            threshold = (int) (grown.length * 0.75d);
        }
        final int slot = entry.hash % entries.length;
        entry.next = entries[slot];
        entries[slot] = entry;
    }
}
