package unnamed;

import java.util.Map;

import portal.publishers.Table;
import syviza.definition.ObjectDef;

/**
 * What a list request downloads: the slot context it names, its keys, how often it is
 * refreshed, whether it is streamed (notify requests) and how its rows arrive (the flags).
 */
public class RequestDefinition
{
    /** Each pass resumes after the last instance received, and rows are kept to getMaxRows. */
    public static final int INCREMENTAL = 1;
    /** Passes are made only when asked for, never on the refresh timer. */
    public static final int ON_DEMAND = 2;
    /** The first pass is one batch; the listener hears once it is complete. */
    public static final int SINGLE_BATCH = 4;
    /** A failed pass is tried again on the refresh timer. */
    public static final int RETRY_ON_ERROR = 8;

    /** Milliseconds between two passes of a polled request. */
    public static final int DEFAULT_REFRESH_DELAY = 5000;

    private final SlotContext name;
    private final ObjectDef[] keys;
    private final int refreshDelay;
    private final boolean streaming;
    private final int flags;
    private final int maxRows;

    protected RequestDefinition(SlotContext name, ObjectDef[] keys, int refreshDelay, boolean streaming, int flags, int maxRows)
    {
        this.name = name;
        this.keys = keys;
        this.refreshDelay = refreshDelay;
        this.streaming = streaming;
        this.flags = flags;
        this.maxRows = maxRows;
    }

    public static RequestDefinition create(SlotContext name, ObjectDef[] keys, int refreshDelay, boolean streaming, int flags)
    {
        return new RequestDefinition(name, keys, refreshDelay, streaming, flags, Integer.MAX_VALUE);
    }

    /**
     * The request of a radio table: its fields are the keys, a notifying table is streamed (a
     * notifying scalar after one first batch), a table that does not notify is polled, and a row
     * limit makes the request incremental, keeping that many rows.
     */
    public static RequestDefinition of(TableSpec spec)
    {
        int flags = RETRY_ON_ERROR;
        if (spec.isScalar() && spec.isNotify())
            flags |= SINGLE_BATCH;
        if (!spec.isUnlimited())
            flags |= INCREMENTAL;
        int maxRows = spec.isUnlimited() ? Integer.MAX_VALUE : spec.getLimit();
        return new RequestDefinition(SlotContext.fromDescriptor(spec.getContext(), true), spec.getFields(), DEFAULT_REFRESH_DELAY, spec.isNotify(), flags, maxRows);
    }

    public final SlotContext getName()
    {
        return name;
    }

    public final SlotContext getAccessContext()
    {
        return name;
    }

    public final ObjectDef[] getKeys()
    {
        return keys;
    }

    public final int getRefreshDelay()
    {
        return refreshDelay;
    }

    public final boolean isStreaming()
    {
        return streaming;
    }

    public final int getFlags()
    {
        return flags;
    }

    public final int getMaxRows()
    {
        return maxRows;
    }

    /**
     * The instance the first pass starts from; 0 starts at the beginning of the table.
     */
    public int getInitialInstance()
    {
        return 0;
    }

    public final boolean isIncremental()
    {
        return (flags & INCREMENTAL) != 0;
    }

    public final boolean isOnDemand()
    {
        return (flags & ON_DEMAND) != 0;
    }

    public final boolean isSingleBatch()
    {
        return (flags & SINGLE_BATCH) != 0;
    }

    public final boolean retriesOnError()
    {
        return (flags & RETRY_ON_ERROR) != 0;
    }

    /**
     * A row without an instance, or with the empty instance, is the end of the table walk.
     */
    public boolean isEndRow(Map row)
    {
        Object instance = row.get(Table.INSTANCE_COLUMN);
        return instance == null || instance.equals(new ObjectIdentifier2());
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer("RequestDefinition[");
        buffer.append(name);
        for (int i = 0; i < keys.length; i++)
            buffer.append(i == 0 ? ": " : ", ").append(keys[i].getName());
        return buffer.append("]").toString();
    }
}
