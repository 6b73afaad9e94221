package unnamed;

import portal.publishers.RowValues;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

/**
 * A simple filter that accepts rows whose capacity type and modulation type are both none.
 */
final class PublisherFilter implements ObjectFilter {
   /** The outer instance. */
   private RowValueBuilder owner;

   /**
    * Constructs the filter.
    */
   PublisherFilter(RowValueBuilder owner) {
      this.owner = owner;
   }

   /**
    * @see ObjectFilter#applies(java.lang.Object)
    */
   public boolean applies(Object object) {
      final RowValues target = (RowValues)object;
      // A row is accepted only when both lookups return the none constants; equals is called on
      // the constant, so a null lookup result is rejected rather than thrown.
      return CapacityType.none.equals(owner.capacityOf(target))
           && ModulationType.none.equals(owner.modulationOf(target));
   }
}
