package wmt.common.components;

import java.util.Date;

public final class DateRangeFilter extends FilterableComponent {
    private Date startDate;
    private Date endDate;

    public DateRangeFilter(String s) {
        super(s);
        startDate = null;
        endDate = null;
    }

    public DateRangeFilter(String s, Date date, Date date1) {
        super(s);
        startDate = null;
        endDate = null;
        setRange(date, date1);
    }

    /**
     * Both bounds may be null to leave that side open; equal bounds are rejected, despite the
     * message wording.
     */
    public final void setRange(Date date, Date date1) {
        if (date != null && date1 != null && date.compareTo(date1) >= 0)
            throw new IllegalArgumentException("Start date less than or equal to end date!");
        boolean flag = false;
        // Each bound updates only when it changes, including to or from null, so listeners are
        // notified once and only on a real change.
        if (startDate == null && date != null || startDate != null && !startDate.equals(date)) {
            startDate = date;
            flag = true;
        }
        if (endDate == null && date1 != null || endDate != null && !endDate.equals(date1)) {
            endDate = date1;
            flag = true;
        }
        if (flag)
            fireModelChanged();
    }

    /**
     * Bounds are inclusive: an event exactly at the start or end date passes.
     */
    public final boolean isWanted(wmt.common.sensormodels.EventRecord event) {
        boolean flag = true;
        java.util.Date date = event.getTime().getDate();
        if (startDate != null && startDate.compareTo(date) > 0)
            flag = false;
        else
        if (endDate != null && endDate.compareTo(date) < 0)
            flag = false;
        return flag;
    }
}
