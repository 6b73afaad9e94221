/*
 * Filters event records to an optional date range with inclusive bounds, where a null bound leaves
 * that side open. setRange validates the new bounds before storing either of them, and it fires a
 * model change only when a bound actually changes.
 */
package wmt.common.components;

import java.util.Date;

public final class DateRangeFilter extends FilterableComponent {
    private Date startDate;
    private Date endDate;

    public DateRangeFilter(String name) {
        super(name);
        startDate = null;
        endDate = null;
    }

    public DateRangeFilter(String name, Date start, Date end) {
        super(name);
        startDate = null;
        endDate = null;
        setRange(start, end);
    }

    /**
     * Rejects a start that is not strictly before the end, so equal dates throw; the check runs
     * before any field is assigned, so a rejected call leaves the range unchanged.
     */
    public final void setRange(Date start, Date end) {
        if (start != null && end != null && start.compareTo(end) >= 0)
            throw new IllegalArgumentException("Start date less than or equal to end date!");
        boolean changed = false;
        // The null-aware comparison treats null-to-null as no change, while null-to-date and
        // date-to-null both count as changes.
        if (startDate == null && start != null || startDate != null && !startDate.equals(start)) {
            startDate = start;
            changed = true;
        }
        if (endDate == null && end != null || endDate != null && !endDate.equals(end)) {
            endDate = end;
            changed = true;
        }
        if (changed)
            fireModelChanged();
    }

    /**
     * Both bounds are inclusive: an event at exactly startDate or endDate is kept, and only events
     * strictly outside the range are rejected.
     */
    public final boolean isWanted(wmt.common.sensormodels.EventRecord event) {
        boolean wanted = true;
        java.util.Date eventDate = event.getTime().getDate();
        if (startDate != null && startDate.compareTo(eventDate) > 0)
            wanted = false;
        else
        if (endDate != null && endDate.compareTo(eventDate) < 0)
            wanted = false;
        return wanted;
    }
}
