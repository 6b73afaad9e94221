/*
 * Base operation keyed by a set of ContextIds, with an ordered list of values added after
 * construction. Two instances are equal only with the same concrete class, equal key sets and
 * equal value lists. hashCode uses the keys alone, which stays consistent because equal objects
 * have equal keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import portal.publishers.Operation;
import wmt.common.framework.ContextId;

public abstract class KeyedOperand
    implements Operation {

  private final Set keys;
  private final List values;

  public KeyedOperand(ContextId key) {
    keys = new HashSet();
    values = new ArrayList(1);
    keys.add(key);
  }

  public KeyedOperand(Collection keys) {
    this.keys = new HashSet();
    values = new ArrayList(1);
    this.keys.addAll(keys);
  }

  @Override
  public boolean equals(Object obj) {
    boolean same;
    if (obj == null || obj.getClass() != getClass()) {
      return false;
    }
    if ((same = keys.equals(
                  ((KeyedOperand) obj).keys))) {
      same =
        values.equals(
          ((KeyedOperand) obj).values);
    }
    return same;
  }

  @Override
  public int hashCode() {
    return keys.hashCode();
  }

  public final void addValue(Object value) {
    values.add(value);
  }
}
