/*
 * Accepts a pair of connectables only when neither is marked full: the pair's first element is
 * looked up in the map's BACKWARD set and its second in the FORWARD set, and a hit in either
 * rejects the pair. The map is the direction-keyed result of collectAvailable, and equality and
 * hashing are reflective, so filters compare by their fields.
 */
package portal.config.circuits.table;

import java.util.Map;
import java.util.Set;

import unnamed.BundleConnectable;
import unnamed.ConnectionDirection;
import unnamed.Expression2;
import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ReflectionUtils;

final class BoundsExistenceFilter implements ObjectFilter, Expression2 {
  private final Map _full;

  public BoundsExistenceFilter(Map map) {
    _full = map;
  }

  public final boolean applies(Pair pair) {
    BundleConnectable backward = (BundleConnectable) pair._x;
    BundleConnectable forward = (BundleConnectable) pair._y;
    return !(exists(ConnectionDirection.BACKWARD, backward) ||
            exists(ConnectionDirection.FORWARD, forward));
  }

  private boolean exists(ConnectionDirection direction, BundleConnectable object) {
    // A direction with no set in the map counts as not full.
    Set set = (Set) _full.get(direction);
    if (set != null && set.contains(object)) return true;
    return false;
  }

  public final boolean equals(Object object) {
    return ReflectionUtils.reflectionEquals(this, object);
  }

  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final boolean applies(Object object) {
    return applies((Pair) object);
  }
}
