package unnamed;

import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;

/**
 * The history reset date that the terminal stores for the craft tool: a row of bytes keyed by the
 * code of its HistoryResetType, read and written through NcmLsSide as a NullableValue of a
 * ZonedDate.
 */
public final class BytesBinding
{
    /** The code of the HistoryResetType that a stored row holds. */
    private static final ObjectDef STORED_DATA_KEY = ObjectDefinitions.getInstance().getObject("STORED_DATA_KEY");

    /** The bytes that a stored row holds. */
    private static final ObjectDef STORED_DATA_VALUE = ObjectDefinitions.getInstance().getObject("STORED_DATA_VALUE");

    private static final ResultFactory cachedKey = new ResultFactory();

    /**
     * A new cell over the terminal's stored rows, holding the history reset date.
     */
    public static ValueCell createSource(Scope scope)
    {
        Scope terminal = scope.withFramework(ContextId.TERMINAL);
        Table table = terminal.tableAll(new ObjectDef[] { STORED_DATA_KEY, STORED_DATA_VALUE });
        return new PublisherWrapper(new NcmLsSide(table));
    }

    /**
     * The same as createSource, but one cell is shared by every caller of the scope.
     */
    public static ValueCell createCachedSource(Scope scope)
    {
        ValueCell cell = (ValueCell) scope.registered(cachedKey);
        if (cell == null)
            cell = (ValueCell) scope.register(createSource(scope), cachedKey);
        return cell;
    }

    /**
     * The bytes stored for the type; an empty array when none are stored.
     */
    static byte[] readBytes(HistoryResetType type, Table table)
    {
        int row = rowOf(type, table);
        if (row < 0)
            return new byte[0];
        Object value = table.getValue(row, STORED_DATA_VALUE);
        return value instanceof byte[] ? (byte[]) value : new byte[0];
    }

    /**
     * Stores the bytes in the row of the type; nothing is written when the terminal has no row for
     * it.
     */
    static void writeBytes(HistoryResetType type, byte[] bytes, Table table)
    {
        int row = rowOf(type, table);
        if (row >= 0)
            table.setValue(row, STORED_DATA_VALUE, bytes);
    }

    private static int rowOf(HistoryResetType type, Table table)
    {
        for (int i = 0; i < table.size2(); i++)
        {
            Object key = table.getValue(i, STORED_DATA_KEY);
            if (key instanceof Decimal && ((Decimal) key).intValue() == type.getCode())
                return i;
        }
        return -1;
    }
}
