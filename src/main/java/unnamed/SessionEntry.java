package unnamed;

import java.util.Arrays;
import java.util.Date;

import syviza.definition.ObjectDef;

/**
 * One row of the session monitor: the transaction sessions of one request kind, context, instance,
 * object list and session number, how many were recorded, and whether the last one is still open.
 */
final class SessionEntry implements Comparable
{
    private final RequestKind kind;
    private final SlotContext context;
    private final ObjectIdentifier2 instance;
    private final ObjectDef definitions[];
    private final int sessionNumber;
    private int count;
    private boolean open;
    private TransactionSession current;
    private Date time = new Date();
    private long lastChange = System.currentTimeMillis();

    SessionEntry(RequestKind kind, SlotContext context, ObjectIdentifier2 instance, ObjectDef definitions[], int sessionNumber)
    {
        this.kind = kind;
        this.context = context;
        this.instance = instance;
        this.definitions = definitions;
        this.sessionNumber = sessionNumber;
    }

    /**
     * Counts the session and marks the entry open until the session is updated.
     */
    final void record(TransactionSession session)
    {
        count++;
        current = session;
        open = true;
        time = new Date();
        lastChange = System.currentTimeMillis();
    }

    /**
     * An update for the session last recorded closes the entry; others leave it unchanged.
     */
    final void applyUpdate(TransactionSession session)
    {
        if(session != current)
            return;
        open = false;
        lastChange = System.currentTimeMillis();
    }

    final boolean isOpen()
    {
        return open;
    }

    final boolean isCurrent()
    {
        return open;
    }

    /**
     * Milliseconds since the entry was last recorded or closed.
     */
    final long getAge()
    {
        return System.currentTimeMillis() - lastChange;
    }

    final int getId()
    {
        return sessionNumber;
    }

    final RequestKind getName()
    {
        return kind;
    }

    final SlotContext getType()
    {
        return context;
    }

    final int getCount()
    {
        return count;
    }

    final ObjectIdentifier2 getState()
    {
        return instance;
    }

    final Date getTime()
    {
        return time;
    }

    final ObjectDef[] getValues()
    {
        return definitions;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof SessionEntry))
            return false;
        SessionEntry other = (SessionEntry)obj;
        return sessionNumber == other.sessionNumber && kind == other.kind && context.equals(other.context) && (instance == null ? other.instance == null : instance.equals(other.instance)) && Arrays.equals(definitions, other.definitions);
    }

    public final int hashCode()
    {
        int hash = sessionNumber;
        hash = hash * 31 + kind.hashCode();
        hash = hash * 31 + context.hashCode();
        return hash * 31 + Arrays.hashCode(definitions);
    }

    /**
     * Open entries come first, then the most recently changed.
     */
    public final int compareTo(Object obj)
    {
        SessionEntry other = (SessionEntry)obj;
        if(open != other.open)
            return open ? -1 : 1;
        return lastChange > other.lastChange ? -1 : (lastChange < other.lastChange ? 1 : 0);
    }
}
