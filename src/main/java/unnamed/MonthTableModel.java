package unnamed;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

/**
 * The days of the calendar's month laid out by week: one column per weekday, starting at the
 * calendar's first day of the week. Cells before the first and after the last day are empty.
 */
final class MonthTableModel extends AbstractTableModel
{
    private final Calendar calendar;
    private final String[] dayNames = new String[7];
    private Integer[][] days = new Integer[6][7];

    MonthTableModel(Calendar calendar, Locale locale)
    {
        this.calendar = calendar;
        final String[] names = new DateFormatSymbols(locale).getShortWeekdays();
        // Calendar.SUNDAY is 1, so the weekday names are indexed 1 to 7.
        for (int i = 0; i < 7; i++)
        {
            dayNames[i] = names[(calendar.getFirstDayOfWeek() - 1 + i) % 7 + 1];
        }
        fillDays();
    }

    /**
     * Reads the month again from the calendar, after its month or year changed.
     */
    final void refresh()
    {
        fillDays();
        fireTableDataChanged();
    }

    private void fillDays()
    {
        final Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        final int offset = (first.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        final int length = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        days = new Integer[6][7];
        for (int day = 1; day <= length; day++)
        {
            final int cell = offset + day - 1;
            days[cell / 7][cell % 7] = new Integer(day);
        }
    }

    public final int getRowCount()
    {
        return days.length;
    }

    public final int getColumnCount()
    {
        return 7;
    }

    public final String getColumnName(int column)
    {
        return dayNames[column];
    }

    public final Class getColumnClass(int column)
    {
        return Integer.class;
    }

    public final Object getValueAt(int row, int column)
    {
        return days[row][column];
    }
}
