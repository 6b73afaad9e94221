/*
 * Returns the distinct link types found among the keys of the dispatcher's capacity map, sorted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation2;

final class CapacityTypeListOperator implements Operation2 {
  CapacityTypeListOperator(ObjectOperations objectOperations) {
    this.capacityModel = objectOperations;
  }
  public final Object operate() {
    SortedSet set = new TreeSet();
    for (List list : (Set<List>) this.capacityModel.dispatcher.getCapacities().keySet()) {
      // Each key is a list holding the link type at index 1; the TreeSet drops duplicates and
      // sorts by natural order, so LinkType2 values must be Comparable.
      set.add((LinkType2) list.get(1));
    }
    return new ArrayList(set);
  }
  private ObjectOperations capacityModel;
}
