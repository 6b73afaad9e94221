/*
 * Accepts a target when any listed filter accepts it. It checks the filters in order and stops at
 * the first match. With no filters it accepts nothing. Equality and hash code are computed
 * reflectively from the fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public final class OrFilter implements ObjectFilter, Expression2 {

   public OrFilter(ObjectFilter ... filters) {
      _filters.addAll(Arrays.asList(filters));
   }
   
   public OrFilter(List filters) {
      _filters.addAll(filters);
   }
   
   public final boolean equals(Object obj) {
      return ReflectionUtils.reflectionEquals(this, obj);
   }
   
   public final int hashCode() {
      return ReflectionUtils.reflectionHashCode(this);
   }
   
   public boolean applies(Object target) {
      for (Iterator it = _filters.iterator(); it.hasNext();) {
         ObjectFilter filter = (ObjectFilter)it.next();
         if (filter.applies(target)) {
            return true;
         }
      }
      return false;
   }

   final public List _filters = new ArrayList();

   /**
    * Separate from the filter list: builds an operation node over the given cells using
    * ValueListOperation.
    */
   public static ValueCell create(ValueCell ... filters) {
      return new OperationNode(new ValueListOperation(filters), filters);
   }

}
