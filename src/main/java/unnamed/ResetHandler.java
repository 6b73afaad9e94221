/*
 * Lifecycle handler that clears the owning chart set's input, level, pulse, gate and reset
 * publishers and resets each one's value holder; the given lifecycle is started only after all
 * five are emptied.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

final
class ResetHandler
    implements EventHandler3
{

    public final void handle(final Lifecycle2 lifecycle)
    {
        portal.publishers.EditableField editableFields[] = {
             this.owner.inputPublisher
            ,this.owner.levelPublisher
            ,this.owner.pulsePublisher
            ,this.owner.gatePublisher
            ,this.owner.resetPublisher
        };

        for (Iterator iter = Arrays.asList(editableFields).iterator(); iter.hasNext();)
        {
            portal.publishers.EditableField field = (portal.publishers.EditableField)iter.next();
            field.clear();
            field.getValueHolder().reset();
        }

        lifecycle.start();
    }

    ResetHandler(ChartPublisherSet outer)
    {
        owner = outer;
    }

    private ChartPublisherSet owner;
}
