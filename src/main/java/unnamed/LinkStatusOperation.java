/*
 * Builds a map from context links to an unavailability message for each link whose required
 * contexts are missing from the available set. A link is checked only if its B-side context is
 * valid and either the device's own context or the link's context is a protection context. Links
 * that pass get no entry, so an empty map means no link is flagged.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class LinkStatusOperation implements Operation2 {
   private Scope device;
   private ValueCell links;
   private ValueCell contexts;

   LinkStatusOperation(Scope device, ValueCell links, ValueCell contexts) {
      this.device = device;
      this.links = links;
      this.contexts = contexts;
   }

   public final Object operate() {
      HashMap results = new HashMap();
      // One message instance, created with false, is shared by every flagged link.
      OptionalText errorDisplayText = new OptionalText(false, Strings.LINK_CONTEXT_UNAVAILABLE.format(new String[0]));
      boolean isProtected = this.device.getFramework().isProtection();

      for(Object element : (List)this.links.getValue()) {
         ContextLink link = (ContextLink)element;
         ContextId linkContextId = link.getLinkBContextId();
         if(!linkContextId.equals(ContextId.INVALID) && (isProtected || linkContextId.isProtection())) {
            ContextId deviceContextId = this.device.getFramework();
            Direction direction = link.getDirection();
            Set available = (Set)this.contexts.getValue();
            // a link is flagged when a context it depends on for its direction is not available
            if(direction == Direction.in ? !available.contains(deviceContextId)
                  : (direction == Direction.out ? !available.contains(linkContextId)
                  : !available.contains(linkContextId) || !available.contains(deviceContextId))) {
               results.put(link, errorDisplayText);
            }
         }
      }

      return results;
   }
}
