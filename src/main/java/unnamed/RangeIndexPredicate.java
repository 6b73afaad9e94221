/*
 * Filter that accepts a range selection whose range contains the index fixed at construction.
 */
package unnamed;

final class RangeIndexPredicate implements ObjectFilter {
   private final int index;

   private RangeIndexPredicate(PortConnector connector, int index, byte unused) {
      this.index = index;
   }

   /**
    * The value must be a RangeSelection, or the cast throws ClassCastException.
    */
   public final boolean applies(Object value) {
      return ((RangeSelection)value).getRange().contains(this.index);
   }

   RangeIndexPredicate(PortConnector connector, int index) {
      this(connector, index, (byte)0);
   }
}
