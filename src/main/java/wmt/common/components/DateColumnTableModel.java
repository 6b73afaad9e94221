/*
 * Supplies the cells and column headers of a table whose columns show consecutive timeline periods
 * from the owning component's current model, starting at its window offset; header text comes from
 * each period's start time.
 */
package wmt.common.components;

import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.DateFormatter2;
import unnamed.WindowedColumnModel;
import wmt.common.framework.ZonedDate;

final class DateColumnTableModel extends WindowedColumnModel {

    DateColumnTableModel(TableSelectionComponent p) {
        source = p;
    }
    /**
     * The row is ignored: every row of a column yields the same period.
     */
    public Object getValueAt(int row, int col) {
        return itemAt(col);
    }
    private TimelinePeriod itemAt(int inIndex) {
        // Column indexes are relative to the visible window, so column 0 with offset 24 reads item
        // 24.
        return source.currentModel.getItem(inIndex + getOffset());
    }
    public String getColumnName(int index) {
    	String stringZero = "";
        TimelinePeriod t = itemAt(index);
        if(t == null)
            return "";
        ZonedDate start = t.getStartDateTime();
        if(start != null) {
        	// the first column and mode 2 show the date, other columns the time of full hours
            if(index != 0 && source.mode != 2)  {
                Calendar cal;
                (cal = new GregorianCalendar(start.getTimeZone()))
                .setTime(start.getDate());
                // Field 12 is Calendar.MINUTE, read in the period's own time zone: a start at
                // 14:00 shows "14:00", a start at 14:15 shows "-".
                if(cal.get(12) == 0)
                    stringZero = DateFormatter2.formatDate(start.getDate(), "HH:mm", start.getTimeZone(), false);
                else
                    stringZero = "-";
            } else {
                stringZero = DateFormatter2.formatDate(start.getDate(), "dd-MMM-yy", start.getTimeZone(), false);
            }
        }
        return stringZero;
    }
    private TableSelectionComponent source;

}
