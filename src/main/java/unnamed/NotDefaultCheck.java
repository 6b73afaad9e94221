/*
 * Publishes, boxed by DisplayFlags, whether the watched Ethernet port use is anything other than
 * DISABLED, tested by reference with !=.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.PublishedTableScalar;
import syviza.definition.EthernetPortUse;

final class NotDefaultCheck implements Operation2
{
   private PublishedTableScalar valueSource;

   NotDefaultCheck(SensorPanel owner, PublishedTableScalar valueSource)
   {
      this.valueSource = valueSource;
   }

   public final Object operate()
   {
      return DisplayFlags.box(this.valueSource.getValue() != EthernetPortUse.DISABLED);
   }
}
