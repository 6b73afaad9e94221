/*
 * Wraps a primary Decimal source together with guard sources, each mapped to the value it is
 * expected to hold. The combined value is the primary's value only while every guard holds its
 * expected value, and ZERO otherwise. A nonzero write first pushes every guard to its expected
 * value and then writes the primary. Each addSource rebinds the subscriber publisher to the
 * primary and all guards, and status and settledness are merged across all of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CompositeSource3 implements portal.publishers.Refreshable {

  /**
   * Subscribers are held here; addSource binds it to the primary and every guard through a
   * PollHandler.
   */
  final portal.publishers.CompositePublisher2 listeners = new portal.publishers.CompositePublisher2();
  /**
   * Set together by setSource; while either is null, readValue and isPending pass straight through
   * to the primary.
   */
  private portal.publishers.Refreshable activeSource = null;
  private java.lang.Object activeValue = null;
  private final portal.publishers.Refreshable primarySource;
  /**
   * Guard source to expected value; a source added twice keeps only its latest value, and
   * iteration order is unspecified.
   */
  private final java.util.Map sourceValues = new java.util.HashMap();

  public CompositeSource3(portal.publishers.Refreshable source) {
    this.primarySource = source;
  }

  public final void setSource(portal.publishers.Refreshable source, java.lang.Object value) {
    activeSource = source;
    activeValue = value;
    addSource(source, value);
  }

  public final void addSource(final portal.publishers.Refreshable source, java.lang.Object value) {
    sourceValues.put(source, value);
    java.util.List list;
    (list = new ArrayList()).add(primarySource);
    list.addAll(sourceValues.keySet());
    listeners.bind((portal.publishers.Subscribable[])list.toArray(new portal.publishers.Subscribable[0]), new PollHandler(this));
  }

  /**
   * Order is primary getValue, computeValue, then getValue and readValue of each guard, so one
   * guard gives four entries.
   */
  protected final java.util.List collectValues() {
    List values;
    (values = new ArrayList()).add(primarySource.getValue());
    values.add(computeValue());
    Iterator iterator = sourceValues.keySet().iterator();
    do {
      if (!iterator.hasNext()) {
        break;
      }

      final portal.publishers.Refreshable source;
      values.add((source = (portal.publishers.Refreshable)iterator.next()).getValue());
      values.add(source.readValue());
    } while (true);

    return values;
  }

  public final void refresh() {
    primarySource.refresh();
  }

  /**
   * Example: with active value 3 and the active source's getValue at 2, the result is ZERO
   * whatever the primary holds; at 3, the primary's readValue is returned.
   */
  private Decimal computeValue() {
    if (activeValue == null || activeSource == null) {
      return (Decimal) primarySource.readValue();
    }
    if (!activeValue.equals(activeSource.getValue())) {
      return Decimal.ZERO;
    }
    return (Decimal)primarySource.readValue();
  }

  public final portal.publishers.MessageBundle getStatus() {
    portal.publishers.MessageBundle statusPrimary = primarySource.getStatus();
    java.util.Iterator iterator = sourceValues.keySet().iterator();
    do {
      if (!iterator.hasNext()) {
        break;
      }

      portal.publishers.MessageBundle statusSource;
      // Starts from the primary's status and merges in each guard's status in turn.
      statusPrimary = statusPrimary.merge(statusSource = ((portal.publishers.Refreshable)iterator.next()).getStatus());
    } while (true);

    return statusPrimary;
  }

  public final boolean isSettled() {
    boolean primarySettled = primarySource.isSettled();
    java.util.Iterator iterator = sourceValues.keySet().iterator();
    do {
      if (!iterator.hasNext()) {
        break;
      }

      // True only when the primary and every guard are settled; once false, && skips isSettled on
      // the remaining guards.
      primarySettled = primarySettled && ((portal.publishers.Refreshable)iterator.next()).isSettled();
    } while (true);

    return primarySettled;
  }

  /**
   * Compares the active source's getValue and readValue with the active value. If only getValue
   * matches, the result will fall to ZERO, so it is pending when the primary's current value is
   * nonzero. If only readValue matches, it will rise from ZERO, so it is pending when the
   * primary's readValue is nonzero. If neither matches, both sides are ZERO and nothing is
   * pending. If both match, the primary's own pending state counts, but only when one of its
   * values is nonzero.
   */
  public final boolean isPending() {
    if (activeValue == null || activeSource == null) {
      return primarySource.isPending();
    } else {
      if (activeValue.equals(activeSource.getValue()) && !activeValue.equals(activeSource.readValue())) {
        if (((Decimal) primarySource.getValue()).intValue() != 0) {
          return true;
        }
        return false;
      } else if (!activeValue.equals(activeSource.getValue()) && activeValue.equals(activeSource.readValue())) {
        if (((Decimal) primarySource.readValue()).intValue() != 0) {
          return true;
        }
        return false;
      } else if (!activeValue.equals(activeSource.getValue()) && !activeValue.equals(activeSource.readValue())) {
        return false;
      } else if (((Decimal) primarySource.getValue()).intValue() != 0 || ((Decimal) primarySource.readValue()).intValue() != 0) {
        if (primarySource.isPending()) {
          return true;
        }
        return false;
      } else {
        return false;
      }
    }
  }

  public final void subscribe(Refreshable2 subscriber) {
    listeners.subscribe(subscriber);
  }

  public final boolean isReady() {
    return listeners.isReady();
  }

  public final void unsubscribe(Refreshable2 subscriber) {
    listeners.unsubscribe(subscriber);
  }

  public final java.lang.Object readValue() {
    return computeValue();
  }

  public final boolean setValue(Object value) {
    final Decimal convertedValue;
    // A nonzero write first sets every guard to its expected value so that getValue passes the
    // primary through; a zero write leaves the guards alone.
    if ((convertedValue = (Decimal) value).intValue() != 0) {
      Map.Entry entry;
      for (Iterator it = sourceValues.entrySet().iterator(); it.hasNext(); ((portal.publishers.Refreshable)entry.getKey()).setValue(entry.getValue())) {
        entry = (Map.Entry)it.next();
      }

    }
    primarySource.setValue(convertedValue);
    // Returns false on every path.
    return false;
  }

  /**
   * Returns ZERO as soon as any guard's getValue differs from its expected value; with no guards,
   * the primary's value is returned directly.
   */
  public final java.lang.Object getValue() {
    Map.Entry entry;
    for (Iterator it = sourceValues.entrySet().iterator(); it.hasNext(); ) {
      entry = (Map.Entry)it.next();
      if (!((portal.publishers.Refreshable)entry.getKey()).getValue().equals(entry.getValue())) {
        return Decimal.ZERO;
      }
    }

    return (Decimal)primarySource.getValue();
  }

}
