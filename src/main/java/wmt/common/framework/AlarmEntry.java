package wmt.common.framework;

import java.net.URL;

/**
 * The definition of one alarm event: its id, its name (which is also its key), its index in the
 * packed event states, whether it is shown, its severity and the URL of its description.
 */
public final class AlarmEntry implements Comparable
{
    private final EventOID eventId;
    private final String name;
    private final int slot;
    private final boolean active;
    private final AlarmSeverity descriptor;
    private final URL url;

    public AlarmEntry(EventOID eventId, String name, int slot, boolean active, AlarmSeverity descriptor, URL url)
    {
        this.eventId = eventId;
        this.name = name;
        this.slot = slot;
        this.active = active;
        this.descriptor = descriptor;
        this.url = url;
    }

    public final EventOID getEventId()
    {
        return eventId;
    }

    public final String getName()
    {
        return name;
    }

    public final String getKey()
    {
        return name;
    }

    /**
     * The alarm's index in the packed event states.
     */
    public final int getSlot()
    {
        return slot;
    }

    public final int getIndex()
    {
        return slot;
    }

    public final int getId()
    {
        return slot;
    }

    /**
     * False for a hidden alarm.
     */
    public final boolean isActive()
    {
        return active;
    }

    public final boolean isEnabled()
    {
        return active;
    }

    public final AlarmSeverity getDescriptor()
    {
        return descriptor;
    }

    public final URL getUrl()
    {
        return url;
    }

    /**
     * Ordered by event id.
     */
    public final int compareTo(Object other)
    {
        return eventId.compareTo(((AlarmEntry) other).eventId);
    }

    public final String toString()
    {
        return name;
    }
}
