package unnamed;

/**
 * Accepts a port whose bounds contain the given limit; twin of RangeIndexPredicate, which looks at
 * the port's current range instead.
 */
final class IntContainsFilter implements ObjectFilter {
   private final int limit;

   /**
    * The connector is not kept; only the limit is used.
    */
   IntContainsFilter(PortConnector connector, int limit) {
      this.limit = limit;
   }

   public final boolean applies(Object value) {
      // The value must be a RangeSelection, otherwise a ClassCastException is thrown.
      return ((RangeSelection)value).getBounds().contains(this.limit);
   }
}
