/*
 * Holds one value cell for a row index of the cache. It is the table scalar at that index in the
 * indexed column, encoded through BinaryToggle(1, 0), put under ConditionalValue against the
 * primary table with FALSE as the alternative.
 */
package unnamed;

import portal.publishers.BinaryToggle;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDefinitions;

final class IndexedPublisher {
   final ValueCell publisher;

   public IndexedPublisher(TableCache cache, int index) {
      this.publisher = ConditionalValue.conditional(cache.primaryTable, new PublishedEncodedScalar(new PublishedTableScalar(cache.table, index, ObjectDefinitions.indexedColumn), new BinaryToggle(1, 0)), ConstantBinding.FALSE);
   }
}
