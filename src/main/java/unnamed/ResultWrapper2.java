/*
 * Operation whose result is the table's current size2 count as a Decimal, computed fresh on each
 * call.
 */
package unnamed;

final class ResultWrapper2 implements portal.publishers.Operation2 {
   private portal.publishers.Table source;

   ResultWrapper2(portal.publishers.Table table) {
      this.source = table;
   }

   public final Object operate() {
      return new Decimal(this.source.size2());
   }
}
