/*
 * Base for record filters that tell listeners when their filter criteria change. Subclasses decide
 * for each EventRecord through isWanted, and filter applies that test to a whole list. After
 * changing their criteria, subclasses call fireModelChanged, so every registered listener receives
 * the one AttributeEvent built in the constructor from this component and its name.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelChangeSupport;
import wmt.common.sensormodels.EventRecord;

public abstract class FilterableComponent implements ModelChangeNotifier {
  
  private ModelChangeSupport listeners;
  
  private final AttributeEvent changeNotifier;
  
  public abstract boolean isWanted(EventRecord record);
  
  /**
   * A null name throws NullPointerException before any field is set.
   */
  public FilterableComponent(String componentName) {
    if (componentName == null)
      throw new NullPointerException();
    this.listeners = new ModelChangeSupport();
    this.changeNotifier = new AttributeEvent(this, componentName);
  }
  
  public final void addModelChangeListener(ModelChangeListener listener) {
    this.listeners.replaceListener(listener);
  }
  
  public final void removeModelChangeListener(ModelChangeListener listener) {
    this.listeners.removeListener(listener);
  }
  
  protected final void fireModelChanged() {
    this.listeners.fireModelChanged(this.changeNotifier);
  }
  
  /**
   * Builds a new list and leaves the input untouched, keeping wanted records in their original
   * order. An empty input gives an empty list, and any element that is not an EventRecord throws
   * ClassCastException.
   */
  public List filter(List list) {
    Iterator iterator = list.listIterator();
    List filteredList = new ArrayList();
    while (iterator.hasNext()) {
      EventRecord record = (EventRecord) iterator.next();
      if (isWanted(record))
        filteredList.add(record);
    }
    return filteredList;
  }
  
}
