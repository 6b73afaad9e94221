/*
 * Builds a fresh HashMap holding only those entries of the source cell's map whose keys the filter
 * accepts, with values kept unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class FilteredMapOperation implements Operation2 {
  private ValueCell source;
  private Filter filter;
  FilteredMapOperation(ValueCell source, Filter filter) {
    this.source= source;
    this.filter=filter;
  }
  public final Object operate() {
    FilteredMapOperation operation=this;
    HashMap result=new HashMap();
    // The source value must be a Map; it is only read, and a new result map is built on every
    // call.
    for (Iterator it=((Map) operation.source.getValue()).entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry=(Map.Entry) it.next();
      if (operation.filter.applies(entry.getKey())) {
        result.put(entry.getKey(), entry.getValue());
      }
    }
    return result;
  }
}
