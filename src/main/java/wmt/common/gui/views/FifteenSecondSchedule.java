/*
 * Calendar period of 15 seconds that matches instants on whole multiples of 15 epoch seconds, with
 * an empty label, null neighbours and a fixed colour.
 */
package wmt.common.gui.views;

public final class FifteenSecondSchedule
  implements wmt.common.gui.views.CalendarPeriod {
  
  public final boolean matches(final java.util.Calendar calendar) {
    final long seconds;
    // Milliseconds are truncated to seconds: 30000 and 30999 both match, 0 is excluded, and 14999
    // gives 14, which does not.
    if ((seconds = calendar.getTimeInMillis() / 1000L) != 0L && seconds % 15L == 0L) {
      return true;
    }
    return false;
  }
  
  public final long length() {
    return 15000L;
  }
  
  public final wmt.common.gui.views.CalendarPeriod next() {
    return null;
  }
  
  public final java.lang.String format(final java.util.Calendar calendar) {
    return "";
  }
  
  public final java.awt.Color color() {
    return new java.awt.Color(10526880);
  }
  
  public final wmt.common.gui.views.CalendarPeriod previous() {
    return null;
  }
  
}
