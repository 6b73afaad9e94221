package wmt.common.framework;

import unnamed.FlaggedEvent;
import unnamed.ValueChangeListener2;

/**
 * Forwards each value change to the model service, passing only the event flag.
 */
public final class EventForwarder
    implements ValueChangeListener2
{

    public EventForwarder(ModelService modelservice)
    {
        target = modelservice;
    }

    public final void onValueChanged(FlaggedEvent flaggedevent)
    {
        target.notifyChanged(flaggedevent.getFlag());
    }

    private ModelService target;
}
