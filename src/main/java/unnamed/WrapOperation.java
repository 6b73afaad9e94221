package unnamed;

import portal.publishers.ChoosableTable;

/**
 * The table's maximum number of rows as a Decimal, for example a table of at most 8 rows gives
 * Decimal 8.
 */
final class WrapOperation implements portal.publishers.Operation2 {
   private ChoosableTable source;

   WrapOperation(ChoosableTable table) {
      this.source = table;
   }

   public final Object operate() {
      return new Decimal(this.source.getMaximumSize());
   }
}
