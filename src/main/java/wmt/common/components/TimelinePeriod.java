/*
 * A time span between two ZonedDates that carries Combinable data keyed by PeriodDataKey. Its
 * length in whole seconds is computed once, at construction. sumPeriodRange joins many periods
 * into one: it widens the span to the earliest start and latest end, groups each key's data from
 * all inputs, and asks the first part of each group to combine that group. Periods sort by start
 * date, and merge copies another period's data into this one.
 */
package wmt.common.components;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Checks;
import unnamed.DateFormatter2;
import unnamed.Expression2;
import unnamed.ReflectionUtils;
import wmt.common.framework.ZonedDate;

public final class TimelinePeriod implements Expression2, Comparable, ListItem {

  private final ZonedDate _startDateTime;
  
  private final ZonedDate _endDateTime;
  
  private final HashMap _data;
  
  private final long _numberOfSeconds;
  
  public TimelinePeriod(ZonedDate startDateTime, ZonedDate endDateTime) {
    this._data = new HashMap(1);
    if (startDateTime == null || endDateTime == null)
      throw new NullPointerException();
    this._startDateTime = startDateTime;
    this._endDateTime = endDateTime;
    // Integer division truncates the millisecond difference, so 90,500 ms gives 90. An end before
    // the start gives a negative count.
    this._numberOfSeconds = (getEndDateTime().getDate().getTime() - getStartDateTime().getDate().getTime()) / 1000L;
  }
  
  /**
   * Shares the same ZonedDate objects and copies the data entries, so the Combinable values are
   * shared, not duplicated.
   */
  public TimelinePeriod(TimelinePeriod old) {
    this(old._startDateTime, old._endDateTime);
    this._data.putAll(old._data);
  }
  
  public final ZonedDate getStartDateTime() { return this._startDateTime; }

  public final ZonedDate getEndDateTime() { return this._endDateTime; }
  
  /**
   * HashMap semantics apply here, so adding again under an equal key replaces the earlier value.
   */
  public final void addData(PeriodDataKey key, Combinable data) {
    Checks.requireNonNull(key, data);
    this._data.put(key, data);
  }
  
  /**
   * Returns null when no data was added under the key.
   */
  public final Combinable getData(PeriodDataKey key) {
    return (Combinable) this._data.get(key);
  }
  
  /**
   * The list may hold only TimelinePeriod elements; any other element makes toArray throw
   * ArrayStoreException.
   */
  public static TimelinePeriod sumPeriodRange(List list) {
    return sumPeriodRange(
      (TimelinePeriod[]) list.toArray(new TimelinePeriod[list.size()])
    );
  }
  
  /**
   * An empty array returns null, and a single period is returned as the same instance. Otherwise a
   * new period is built. Example: 10:00–11:00 holding K, and 11:00–12:00 holding K and L, give
   * 10:00–12:00, with K combined from two parts and L from a one-element array.
   */
  public static TimelinePeriod sumPeriodRange(TimelinePeriod[] array) {
    if (array == null)
      throw new NullPointerException();
    int count = array.length;
    if (count < 1)
      return null;
    if (count < 2)
      return array[0];
    Map keyToPartials = new HashMap();
    TimelinePeriod period = array[0];
    addPeriodDataToDataRanges(keyToPartials, period);
    // Each bound is a fresh ZonedDate built from the source's Date and time zone.
    ZonedDate startDateTime = new ZonedDate(period.getStartDateTime().getDate(), period.getStartDateTime().getTimeZone());
    ZonedDate endDateTime = new ZonedDate(period.getEndDateTime().getDate(), period.getEndDateTime().getTimeZone());
    for (int i = 1; i < count; i++) {
      period = array[i];
      addPeriodDataToDataRanges(keyToPartials, period);
      // The comparisons are strict, so on a tie the earlier array entry keeps its date and zone.
      if (period.getStartDateTime().getDate().before(startDateTime.getDate()))
        startDateTime = new ZonedDate(period.getStartDateTime().getDate(), period.getStartDateTime().getTimeZone());
      if (period.getEndDateTime().getDate().after(endDateTime.getDate()))
        endDateTime = new ZonedDate(period.getEndDateTime().getDate(), period.getEndDateTime().getTimeZone());
    }
    TimelinePeriod result = new TimelinePeriod(startDateTime, endDateTime);
    Iterator iterator = keyToPartials.keySet().iterator();
    while (iterator.hasNext()) {
      Object key = iterator.next();
      List partials;
      // Every list here has at least one entry, because addPeriodDataToDataRanges creates a list
      // only when it adds to it. Index 0 therefore exists, and parts keep the order of the input
      // array.
      Combinable[] partialArray = (Combinable[]) (partials = (List) keyToPartials.get(key)).toArray(new Combinable[partials.size()]);
      result.addData((PeriodDataKey) key, partialArray[0].combine(partialArray));
    }
    return result;
  }
  
  /**
   * Appends each data value of the period to the list under its key, creating that list the first
   * time the key is seen.
   */
  private static void addPeriodDataToDataRanges(Map map, TimelinePeriod period) {
    Iterator iterator = period._data.keySet().iterator();
    while (iterator.hasNext()) {
      Object key = iterator.next();
      List list;
      if ((list = (List) map.get(key)) == null)
        map.put(key, (list = new ArrayList()));
      list.add(
        period._data.get(key)
      );
    }
  }
  
  public final boolean equals(Object obj) { return ReflectionUtils.reflectionEquals(this, obj); }
  
  public final int hashCode() { return ReflectionUtils.reflectionHashCode(this); }
  
  public final long getNumberOfSeconds() { return this._numberOfSeconds; }
  
  /**
   * Any object that is not a TimelinePeriod compares as 0. The equal-length check runs only when
   * assertions are enabled.
   */
  public final int compareTo(Object o) {
    if (!(o instanceof TimelinePeriod))
      return 0;
    TimelinePeriod period = (TimelinePeriod) o;
    assert getNumberOfSeconds() == period.getNumberOfSeconds();
    return getStartDateTime().getDate().compareTo(period.getStartDateTime().getDate());
  }
  
  /**
   * The precondition of equal start and length is checked only under assertions. Where both
   * periods hold an equal key, the other period's value wins.
   */
  public final void merge(TimelinePeriod period) {
    assert getStartDateTime().equals(period.getStartDateTime()) && getNumberOfSeconds() == period.getNumberOfSeconds();
    this._data.putAll(period._data);
  }
  
  public final String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("TimelinePeriod");
    // Style 0 is DateFormat.FULL for the date, paired with a medium time style.
    DateFormat format = DateFormat.getDateTimeInstance(0, DateFormat.MEDIUM);
    buffer.append(DateFormatter2.formatWith(format, this._startDateTime.toCalendar()));
    buffer.append(" - ");
    buffer.append(DateFormatter2.formatWith(format, this._endDateTime.toCalendar()));
    buffer.append(" ");
    buffer.append(this._data);
    return buffer.toString();
  }

}
