/*
 * Orders EventRecords by one of six selectable keys and notifies listeners when the key or the
 * direction changes. Every comparison falls back to the record index on ties, so records with
 * distinct indexes never compare equal.
 */
package wmt.common.components;

import java.util.Comparator;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelChangeSupport;
import wmt.common.sensormodels.EventRecord;

public final class SensorComparator
  implements Comparator, ModelChangeNotifier
{
  /**
   * The default key 4 sorts by slot number and then by time, ascending.
   */
  private int sortKey = 4;
  private boolean ascending = true;
  private ModelChangeSupport listeners = new ModelChangeSupport();
  private final AttributeEvent changeNotifier;
  
  public SensorComparator(String name)
  {
    changeNotifier = new AttributeEvent(this, name);
  }
  
  public final int getSortKey()
  {
    return sortKey;
  }
  
  public final boolean isAscending()
  {
    return ascending;
  }
  
  public final void setSort(int key, boolean ascending)
  {
    // Valid keys are 0 to 5: protocol, severity, state, slot name, slot then time, and custom-name
    // presence.
    if ((key < 0) || (key > 5)) {
      throw new IllegalArgumentException();
    }
    // Listeners fire only on an actual change, so repeating the current setting raises no event.
    if ((sortKey != key) || (ascending != this.ascending))
    {
      sortKey = key;
      this.ascending = ascending;
      listeners.fireModelChanged(changeNotifier);
    }
  }
  
  public final void addModelChangeListener(ModelChangeListener listener)
  {
    listeners.replaceListener(listener);
  }
  
  public final void removeModelChangeListener(ModelChangeListener listener)
  {
    listeners.removeListener(listener);
  }
  
  public final int compare(Object o1, Object o2)
  {
    EventRecord first = (EventRecord)o1;
    EventRecord second = (EventRecord)o2;
    if ((!(first instanceof EventRecord)) || (!(second instanceof EventRecord))) {
      throw new IllegalArgumentException("This shouldn't happen " + first.getClass() + " " + second.getClass());
    }
    int result = 0;
    switch (sortKey)
    {
    case 0: 
      result = first.getProtocol().compareTo(second.getProtocol());
      break;
    case 1: 
      result = first.getSeverity().compareTo(second.getSeverity());
      break;
    case 2: 
      result = first.getState().compareTo(second.getState());
      break;
    case 3: 
      result = first.getSlotName().compareTo(second.getSlotName());
      break;
    case 4: 
      int index1 = first.getSlot();
      int index2 = second.getSlot();
      // Compares with explicit branches rather than subtraction, which could overflow for extreme
      // slot values.
      result = index1 < index2 ? -1 : index1 > index2 ? 1 : 0;
      if (result != 0) {
        break;
      }
      result = first.getTime().getDate().compareTo(second.getTime().getDate());
      
      break;
    case 5: 
      // In ascending order, records without a custom name sort before those with one: false minus
      // true gives -1.
      result = (first.hasCustomName() ? 1 : 0) - (second.hasCustomName() ? 1 : 0);
      break;
    default: 
      assert (false);
    }
    // Negation is applied before the index tie-break, so equal records stay in ascending index
    // order even in descending sorts.
    if (!ascending) {
      result = -result;
    }
    if (result == 0)
    {
      Integer index1 = new Integer(first.getIndex());
      Integer index2 = new Integer(second.getIndex());
      result = index1.compareTo(index2);
    }
    return result;
  }
}
