package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.SpinnerDateModel;

import wmt.common.framework.ZonedDate;

/**
 * Date spinner model that keeps the time zone its date is read in, so the spinner gives back a
 * {@link ZonedDate}. Steps by minute.
 */
public final class DateRangeSpinnerModel extends SpinnerDateModel {

    private TimeZone timeZone;

    public DateRangeSpinnerModel(ZonedDate zonedDate) {
        super(zonedDate.getDate(), null, null, Calendar.MINUTE);
        this.timeZone = zonedDate.getTimeZone();
    }

    public final ZonedDate getDateRange() {
        return new ZonedDate((Date) getValue(), this.timeZone);
    }

    public final ZonedDate getZonedDate() {
        return getDateRange();
    }

    public final void setDateRange(ZonedDate zonedDate) {
        this.timeZone = zonedDate.getTimeZone();
        setValue(zonedDate.getDate());
    }
}
