/*
 * Filter that accepts a value when it is contained in a fixed group of items, decided by the
 * collection's own contains check.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class CollectionPredicate implements ObjectFilter, Expression2 {
   private final Collection _items;

   public CollectionPredicate(Object... items) {
      this._items = Arrays.asList(items);
   }

   /**
    * Keeps the given collection itself, so later changes to that collection change what applies
    * returns.
    */
   public CollectionPredicate(Collection collection) {
      this._items = collection;
   }

   public final boolean applies(Object value) {
      return this._items.contains(value);
   }

   public final boolean equals(Object other) {
      return ReflectionUtils.reflectionEquals(this, other);
   }

   public final int hashCode() {
      return ReflectionUtils.reflectionHashCode(this);
   }
}
