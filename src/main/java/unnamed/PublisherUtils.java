package unnamed;

import java.util.Iterator;
import java.util.List;

import wmt.common.framework.SelectableItem;

import portal.publishers.LazyPublisher;
import portal.publishers.ValueCell;

public final class PublisherUtils {
   // Shared lock object.
   static final Object lock = new Object();

   /**
    * Creates a lazy publisher over the root of the given scope.
    */
   public static ValueCell createPublisher(Scope scope) {
      // The publisher always uses the root scope, so two scopes that share a root produce
      // equivalent publishers.
      final Scope source = scope.root();
      return new LazyPublisher(new Source(source));
   }

   /**
    * Counts the enabled items of the list held by the given cell.
    *
    * @param cell the cell holding the list of items
    * @return the number of enabled items
    */
   static int countEnabled(ValueCell cell) {
      int count = 0;
      // The cell must hold a List of SelectableItem; a null value throws.
      for (final Iterator i = ((List)cell.getValue()).iterator(); i.hasNext();) {
         if (((SelectableItem)i.next()).isSelected()) {
            count++;
         }
      }
      return count;
   }
}
