/*
 * Presents a byte array held in a ValueCell as a one-column table of 4-bit values and writes
 * edited rows back as bytes. getRows2 splits each byte into two rows keyed 2i and 2i+1, holding
 * the low and then the high nibble. filterRows packs each such pair back into one byte and stores
 * the new array in the cell. The two methods share this row order, so rows from getRows2 passed
 * back unchanged rebuild the same bytes.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.ObjectIdentifier2;

public final class NibbleListSource implements TableDefinition
{
    private final Checkable checkable;

    private final ValueCell cell;

    public NibbleListSource(ValueCell _cell, Checkable _checkable)
    {
        cell = _cell;
        checkable = _checkable;
    }

    public final Checkable[] getColumns2()
    {
        return new Checkable[] { checkable };
    }

    public final Subscribable[] getItems()
    {
        return new Subscribable[] { cell };
    }

    // Each byte holds two rows: the low nibble first, then the high nibble
    public final List getRows2()
    {
        List result = new ArrayList();
        // Always equals i, so the keys run 0, 1, 2, 3 across the bytes.
        int nibblePairCounter = 0;
        byte[] content = ((ByteArrayKey) cell.getValue()).getBytes();

        for (int i = 0, length = content.length; i < length; ++i)
        {
            byte value = content[i];
            // Example: byte 0x5A at index 1 gives row 2 with value 10 and row 3 with value 5.
            result.add(buildRow(nibblePairCounter << 1, 0xf & value));
            // The mask after the shift drops the sign bits a negative byte brings, so 0xF3 gives
            // 15, not a negative value.
            result.add(buildRow((nibblePairCounter << 1) + 1, 0xf & (value >> 4)));
            ++nibblePairCounter;
        }
        return result;
    }

    private RowValues buildRow(int rowKey, int nibbleValue)
    {
        ValueRow row = new ValueRow();
        row.setValue(RadioPublishedTable.KEY_COLUMN, new ObjectIdentifier2(rowKey));
        row.setValue(checkable, new Decimal(nibbleValue));
        return new RowValues(row);
    }

    public final List filterRows(List rows)
    {
        // Rows are taken in pairs by position, not by their key column; an odd count drops the
        // last row and an empty list stores an empty array.
        byte[] result = new byte[rows.size() / 2];

        for (int i = 0; i < result.length; ++i)
        {
            // Only the lowest four bits of each row's value are kept, so a value of 17 is read as
            // 1.
            byte lowNibble = (byte) (0xf & ((Decimal) ((RowValues) rows.get(i << 1)).getValue2(checkable)).byteValue());
            byte highNibble = (byte) (0xf0 & (((Decimal) ((RowValues) rows.get((i << 1) + 1)).getValue2(checkable)).byteValue() << 4));
            result[i] = (byte) (lowNibble | highNibble);
        }
        cell.setValue(new ByteArrayKey(result));
        // The edited data goes back through the cell write above; the returned list is always
        // null.
        return null;
    }

    public final Integer getSize2()
    {
        return null;
    }
}
