package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Advances the editor's time by the wall-clock time elapsed since the previous run.
 */
final class InitialRunCallback implements Runnable
{
  private InitialRunTask owner;

  //~ Constructors ---------------------------------------------------------------------------------------------------------------------------

  InitialRunCallback(final InitialRunTask owner)
  {
    super();
    this.owner = owner;
  }

  public final void run()
  {
    final CalendarPanel zonedDateEditor = owner.owner;

    Date date = ((Date) zonedDateEditor.timeSpinner.getValue());

    long now = System.currentTimeMillis();

    final Calendar rollBackSafetyCalendar = (Calendar) zonedDateEditor.calendar.clone();
    final Calendar offsetCalendar = (Calendar) zonedDateEditor.calendar.clone();

    // Adds the elapsed milliseconds since firstRunTime to the spinner date object itself.
    date.setTime(date.getTime() + now - owner.firstRunTime);

    final Calendar targetCalendar = offsetCalendar;

    targetCalendar.setTime(date);
    // The hour, minute, second and millisecond fields are copied between the two calendar clones,
    // leaving the editor's calendar untouched until applyCalendar.
    CalendarPanel.copyField(rollBackSafetyCalendar, targetCalendar, Calendar.HOUR_OF_DAY);
    CalendarPanel.copyField(rollBackSafetyCalendar, targetCalendar, Calendar.MINUTE);
    CalendarPanel.copyField(rollBackSafetyCalendar, targetCalendar, Calendar.SECOND);
    CalendarPanel.copyField(rollBackSafetyCalendar, targetCalendar, Calendar.MILLISECOND);


    // the day changed since the last run: move on to the next day
    //
    if (owner.running && targetCalendar.get(Calendar.DAY_OF_MONTH) != zonedDateEditor.calendar.get(Calendar.DAY_OF_MONTH)) {
      rollBackSafetyCalendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    zonedDateEditor.applyCalendar(rollBackSafetyCalendar);

    // Reset so that the next run only adds the time elapsed after this one.
    owner.firstRunTime = now;

  } // run()


} // InitialRunCallback
