/*
 * Computes a display flag that is true when at least one AdTree in the list held by listSource is
 * accepted by the owner's current ObjectFilter, and false otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class AppliesCheck implements Operation2
{
    private ValueCell listSource;
    private SwitchablePanel owner;
    
    AppliesCheck(final SwitchablePanel owner, final ValueCell listSource) {
        super();
        this.owner = owner;
        this.listSource = listSource;
    }
    
    public final Object operate() {
        final AppliesCheck self = this;
        final Iterator iterator = ((List)self.listSource.getValue()).iterator();
        boolean matches = true;
        // The first match breaks out of the labeled block before matches is cleared, so it stays
        // true. Running out of items, including on an empty list, falls through and sets it false.
        found: {
            while (iterator.hasNext()) {
                // The filter is read again from the context publisher for each item.
                if (((ObjectFilter)self.owner.contextPublisher.getValue()).applies((AdTree)iterator.next())) {
                    break found;
                }
            }
            matches = false;
        }
        return DisplayFlags.valueOf(matches);
    }
}
