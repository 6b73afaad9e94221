/*
 * Encodes a sequence of named values into a shared byte buffer by interning names and values in a
 * symbol table and writing their indexes after a one-character tag. Each entry added through put,
 * addEnum, child or named increments a counter. flush later stores that counter as a two-byte
 * big-endian number at a placeholder position, so flush must run after the last entry is added.
 * Nested annotations and arrays are written by child writers that append to the same buffer. A
 * child's entries must therefore be written before the parent adds its next entry.
 */
package unnamed;

final class AnnotationWriter
	implements ChainedLogger
{
	private final SymbolTable symbolTable;
	/**
	 * Number of entries added so far; flush stores only its low 16 bits.
	 */
	private int valueCount;
	/**
	 * When true, each entry is preceded by the index of its name; array writers are created with
	 * false, so their elements carry no names.
	 */
	private final boolean visible;
	private final ByteBufferWriter data;
	/**
	 * Buffer holding the two-byte count placeholder that flush overwrites at offset; when null,
	 * flush does nothing.
	 */
	private final ByteBufferWriter lengthHolder;
	private final int offset;

	AnnotationWriter(
		final SymbolTable symbolTable,
		final boolean visible,
		final ByteBufferWriter data,
		final ByteBufferWriter lengthHolder,
		final int offset)
	{
		this.symbolTable = symbolTable;
		this.visible = visible;
		this.data = data;
		this.lengthHolder = lengthHolder;
		this.offset = offset;
	}

	public final void put(final String name, final Object value)
	{
		valueCount++;
		if (visible)
		{
			data.writeShort(symbolTable.utf8Index(name));
		}

		// The runtime type of the value picks the tag; boxed byte, boolean, char and short are
		// matched before the generic case, so they are stored as int constants under their own tag
		// characters.
		if (value instanceof String)
		{
			data.writeMedium(
				's',
				symbolTable.utf8Index((String) value));
		}
		else if (value instanceof Byte)
		{
			data.writeMedium(
				'B',
				symbolTable.intItem(((Byte) value).byteValue()).index);
		}
		else if (value instanceof Boolean)
		{
			// Booleans are interned as the int constants 1 or 0.
			int i = ((Boolean)value).booleanValue() ? 1 : 0;
			data.writeMedium('Z', symbolTable.intItem(i).index);
		}
		else if (value instanceof Character)
		{
			data.writeMedium(
				'C',
				symbolTable.intItem(((Character) value).charValue()).index);
		}
		else if (value instanceof Short)
		{
			data.writeMedium(
				'S',
				symbolTable.intItem(((Short) value).shortValue()).index);
		}
		else if (value instanceof TypeDescriptor)
		{
			data.writeMedium(
				'c',
				symbolTable.utf8Index(((TypeDescriptor)value).getDescriptor()));
		}
		else if (value instanceof byte[])
		{
			byte[] ba = (byte[]) value;
			// Primitive arrays are written inline: the '[' entry carries the element count,
			// followed by one unnamed tagged entry per element; an empty array writes only the '['
			// entry.
			data.writeMedium('[', ba.length);
			for (int index = 0; index < ba.length; index ++)
			{
				data.writeMedium(
					'B',
					symbolTable.intItem(ba[index]).index);
			}
		}
		else if (value instanceof boolean[])
		{
			boolean[] boa = (boolean[]) value;
			data.writeMedium('[', boa.length);
			for (int index = 0; index < boa.length; index ++)
			{
				data.writeMedium(
					'Z',
					symbolTable.intItem(boa[index] ? 1 : 0).index);
			}
		}
		else if (value instanceof short[])
		{
			short[] sa = (short[]) value;
			data.writeMedium('[', sa.length);
			for (int index = 0; index < sa.length; index ++)
			{
				data.writeMedium(
					'S',
					symbolTable.intItem(sa[index]).index);
			}
		}
		else if (value instanceof char[])
		{
			char[] ca = (char[]) value;
			data.writeMedium('[', ca.length);
			for (int index = 0; index < ca.length; index ++)
			{
				data.writeMedium(
					'C',
					symbolTable.intItem(ca[index]).index);
			}
		}
		else if (value instanceof int[])
		{
			int[] ia = (int[]) value;
			data.writeMedium('[', ia.length);
			for (int index = 0; index < ia.length; index ++)
			{
				data.writeMedium(
					'I',
					symbolTable.intItem(ia[index]).index);
			}
		}
		else if (value instanceof long[])
		{
			long[] la = (long[]) value;
			data.writeMedium('[', la.length);
			for (int index = 0; index < la.length; index ++)
			{
				data.writeMedium(
					'J',
					symbolTable.longItem(la[index]).index);
			}
		}
		else if (value instanceof float[])
		{
			float[] fa = (float[]) value;
			data.writeMedium('[', fa.length);
			for (int index = 0; index < fa.length; index ++)
			{
				data.writeMedium(
					'F',
					symbolTable.floatItem(fa[index]).index);
			}
		}
		else if (value instanceof double[])
		{
			double[] da = (double[]) value;
			data.writeMedium('[', da.length);
			for (int index = 0; index < da.length; index ++)
			{
				data.writeMedium(
					'D',
					symbolTable.doubleItem(da[index]).index);
			}
		}
		else
		{
			// Any other value is interned by constantItem, and its tag selects the tag character
			// from the string by position; a tag outside the string's nine characters throws
			// StringIndexOutOfBoundsException.
			final ConstantPoolEntry symbol = symbolTable.constantItem(value);
			data.writeMedium(".s.IFJDCS".charAt(symbol.tag), symbol.index);
		}
	}

	public final void addEnum(
		final String name,
		final String descriptor,
		final String value)
	{
		valueCount++;
		if (visible)
		{
			data.writeShort(symbolTable.utf8Index(name));
		}

		// An enum entry is the 'e' tag with the descriptor index, followed by the two-byte index
		// of the constant's name.
		data
			.writeMedium(
				'e',
				symbolTable.utf8Index(descriptor))
			.writeShort(symbolTable.utf8Index(value));
	}

	public final ChainedLogger child(final String name,
		final String descriptor)
	{
		valueCount++;
		if (visible)
		{
			data.writeShort(symbolTable.utf8Index(name));
		}
		// The trailing zero is a placeholder for the nested entry count; the returned writer
		// records data.position - 2 as its offset. For example, with position 40 after writeShort,
		// flush writes the count into bytes 38 and 39.
		data
			.writeMedium('@', symbolTable.utf8Index(descriptor))
			.writeShort(0);
		// Entries of the nested annotation are named (visible is true) and are counted by the new
		// writer, not by this one.
		return new AnnotationWriter(symbolTable, true, data, data, data.position - 2);
	}

	public final ChainedLogger named(final String name)
	{
		valueCount++;
		if (visible)
		{
			data.writeShort(symbolTable.utf8Index(name));
		}
		// The zero written here occupies the last two bytes of the buffer, and the returned
		// unnamed writer patches them with its element count on flush.
		data.writeMedium('[', 0);
		return new AnnotationWriter(symbolTable, false, data, data, data.position - 2);
	}

	public final void flush()
	{
		if (lengthHolder != null)
		{
			// High byte first: a count of 300 is stored as 1 followed by 44.
			lengthHolder.buffer[offset] = (byte) (valueCount >>> 8);
			lengthHolder.buffer[offset + 1] = (byte) valueCount;
		}
	}
}
