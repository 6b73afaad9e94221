/*
 * Builds a fresh alarm factory from the source cell's current enum value on every evaluation. The
 * panel argument is not kept.
 */
package unnamed;

final class SessionOperator implements portal.publishers.Operation2
{
   private portal.publishers.ValueCell source;

   SessionOperator(CircuitPanel panel,
      portal.publishers.ValueCell sourceCell)
   {
      source = sourceCell;
   }

   public final Object operate()
   {
      return new MlpppAlarmFactory((NamedEnumValue) source
         .getValue());
   }
}
