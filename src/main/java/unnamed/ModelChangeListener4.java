/*
 * Relays every model attribute change to the service aggregate's listeners as a model write status
 * event that comes from the aggregate and carries the source of the original event.
 */
package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.TerminalServicesEventType;

final class ModelChangeListener4
    implements ModelChangeListener
{

    public final void modelChanged(AttributeEvent event)
    {
        StateChangeEvent statusEvent = new StateChangeEvent(cache, TerminalServicesEventType.MODEL_WRITE_STATUS, event.getSource());
        cache.listeners.fireEvent(statusEvent);
    }

    private ModelChangeListener4(ServiceAggregate aggregate, byte byte0)
    {
        cache = aggregate;
    }

    private ServiceAggregate cache;

    ModelChangeListener4(ServiceAggregate aggregate)
    {
        this(aggregate, (byte)0);
    }
}
