package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * <p>Renders a calendar as a JTable table model.</p>
 */
public final class CalendarTableModel implements TableModel {

  private Calendar calendar;
  private Locale locale;
  private List listeners = new ArrayList();
  private int rowCount = 0;

  /**
   * <p>
   * Creates a table model from a calendar and local.
   * </p>
   * 
   * @param calendar calendar to use
   * @param locale locale to use for retreiving names of days
   */
  public CalendarTableModel(Calendar calendar, Locale locale) {
    this.calendar = calendar;
    this.locale = locale;
  }

  /**
   * <p>
   * Returns the number of rows of the table, which is the number of weeks
   * in the month.
   * </p>
   * 
   * @return the number of rows in the table
   */
  public final int getRowCount() {
    // Zero means "not yet computed", so the week count is cached on first use and refreshed only
    // by fireRowChanges.
    if (rowCount == 0) {
        rowCount = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }
    return rowCount;
  }

  /**
   * <p>
   * Returns the number of columns for this table.
   * </p>
   * 
   * @return the number of columns in the table
   */
  public final int getColumnCount() {
    return calendar.getActualMaximum(Calendar.DAY_OF_WEEK);
  }

  /**
   * Returns the number of weeks in the calendar's current month.
   * @return the week count
   */
  private int maxWeekCount() {
      return calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
  }

  /**
   * Generate dates for columns names.
   * 
   * @param colnum index of the column
   * @return the name of the column for given number
   */
  public final String getColumnName(int colnum) {
    // Works on a clone so the shared calendar is never moved by naming a column.
    Calendar day = (Calendar) calendar.clone();
    day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
    day.add(Calendar.DAY_OF_WEEK, colnum);
    SimpleDateFormat df = new SimpleDateFormat("E", locale);
    return df.format(day.getTime());
  }

  /** {@inheritDoc}  */
  public final Class getColumnClass(int columnIndex) {
    return Integer.class;
  }

  /** {@inheritDoc}  */
  public final boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  /**
   * Returns the date for the entry of the received coordinates or null if
   * that date is not really in the current month, such as March 32nd.
   */
  public final Object getValueAt(int rowIndex, int columnIndex) {
    Calendar today = (Calendar)calendar.clone();
    today.set(Calendar.DAY_OF_MONTH, 1);

    // For row 0, column 0, a Sunday-first calendar and a month starting Wednesday (4), this gives
    // 0*7+0-3+0+1-7 = -9.
    int date = cellToDayOfMonth(rowIndex, columnIndex, today.get(Calendar.DAY_OF_WEEK));
    // All of this long description is just to make sure we can add weeks
    // enough to be at the start of the months as the zeroth week of the
    // month.
    int day1 = cellToDayOfMonth(0, getColumnCount() - 1, 
        today.get(Calendar.DAY_OF_WEEK));
    // Shifts whole weeks until the last cell of row 0 is a real day; in the example day1 = -3
    // becomes 4 and date becomes -2, a hidden cell.
    while (day1 <= 0) {
        day1 += getColumnCount();
        date += getColumnCount();
    }
    // Hide the days before the first of the month.
    if (date <= 0) return null;
    // Hide the days in the next months.
    if (date > today.getActualMaximum(Calendar.DAY_OF_MONTH)) return null;
    return new Integer(date);
  }
    
  /** Makes the conversion from a cell index to the textual
      day of month given a starting date of the month. This
      method identifies the day in terms of an integral. Invalid
      days need to be hidden later.
      @param wIndex table row (week) index
      @param yDI table column (day of week) index
      @param pk day of week of the first day of the month  */
   private int cellToDayOfMonth(int wIndex, int yDI, int pk ) {

       // Zero for a Sunday-first calendar, one for a Monday-first one.
       int FirstWeekOffset = calendar.getFirstDayOfWeek() - 1;
       return wIndex * getColumnCount() +
              yDI - (pk - 1) + FirstWeekOffset + 1 - 7;
   }

  /** {@inheritDoc}  */
  public final void setValueAt(Object aValue, int rowIndex, int columnIndex) { }

  /** {@inheritDoc}  */
  public final void addTableModelListener(TableModelListener k) {
      listeners.add(k);
  }

  /** {@inheritDoc}  */
  public final void removeTableModelListener(TableModelListener k) {
      listeners.remove(k);
  }

  /** Updates the row count to the calendar's current month and notifies
      the listeners of the changed rows. */
  public final void fireRowChanges() {
      TableModelEvent[] events;
      // When the month shrinks, existing rows are updated and the extra tail rows reported
      // deleted.
      if (maxWeekCount() < rowCount) {
          events = new TableModelEvent[2];
          events[0] = new TableModelEvent(this, 0, maxWeekCount(), 
                  TableModelEvent.ALL_COLUMNS, 
                  TableModelEvent.UPDATE);
          events[1] = new TableModelEvent(this, maxWeekCount(), rowCount - 1, 
              TableModelEvent.ALL_COLUMNS, 
              TableModelEvent.DELETE);
      } else if (maxWeekCount() > rowCount) {
          events = new TableModelEvent[2];
          events[0] = new TableModelEvent(this, 0, rowCount, 
                  TableModelEvent.ALL_COLUMNS, 
                  TableModelEvent.UPDATE);
          events[1] = new TableModelEvent(this, rowCount, maxWeekCount() - 1, 
              TableModelEvent.ALL_COLUMNS, 
              TableModelEvent.INSERT);
      } else {
          // Equal counts need only a single update event.
          events = new TableModelEvent[1];
          events[0] = 
              new TableModelEvent(
                  this, 0, rowCount,
                  TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE);
      } 
      // The cached count is updated before listeners run, so they see the new row count.
      rowCount = maxWeekCount();
      // Iterates over a copy so a listener may add or remove listeners during notification.
      ArrayList listenerCopy = new ArrayList(listeners);
      for (int i=0; i<listenerCopy.size(); i++) {
          TableModelListener m = (TableModelListener)listenerCopy.get(i);
          for (int j=0; j<events.length; j++) { 
              m.tableChanged(events[j]);
          }
      }
  }
}
