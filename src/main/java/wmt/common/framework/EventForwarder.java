/*
 * Listener that passes each value-change event's flag to the wrapped ModelService's notifyChanged
 * and drops the rest of the event.
 */
package wmt.common.framework;

import unnamed.FlaggedEvent;
import unnamed.ValueChangeListener2;

public final class EventForwarder
    implements ValueChangeListener2
{

    public EventForwarder(ModelService service)
    {
        target = service;
    }

    public final void onValueChanged(FlaggedEvent event)
    {
        target.notifyChanged(event.getFlag());
    }

    private ModelService target;
}
