/*
 * Operation that publishes, boxed through DisplayFlags, whether the source matches its
 * distribution.
 */
package unnamed;

import portal.publishers.Operation2;

final class ValueSupplier implements Operation2 {
   private SelectionModel source;

   ValueSupplier(SelectionModel source) {
      this.source = source;

   }

   public Object operate() {
      return DisplayFlags.box(SelectionModel.matchesDistribution(source));
   }
}
