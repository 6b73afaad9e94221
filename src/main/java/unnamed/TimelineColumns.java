package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import syviza.definition.MibDefinitions;

/**
 * The columns of a timeline's rows: start time, end time and the duration between them.
 */
public final class TimelineColumns {
    /** The length of a timeline entry. */
    public static final Checkable DURATION_COLUMN = new NamedColumn("duration", false);

    private TimelineColumns() {
    }

    /** A timeline row with the start and end times and the duration. */
    public static RowValues rowOf(Decimal start, Decimal end, Decimal duration) {
        Map values = new HashMap();
        values.put(MibDefinitions.startTime, start);
        values.put(MibDefinitions.endTime, end);
        values.put(DURATION_COLUMN, duration);
        return new RowValues(values);
    }
}
