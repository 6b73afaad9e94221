/*
 * Logical component that passes on every attribute change it hears as a model change to its own
 * listeners.
 */
package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.Scope;
import unnamed.ModelSource;

public class SingleValueComponent extends LogicalComponent implements LogicalComponent2, ModelChangeListener
{

    public SingleValueComponent(String name, TargetHost host,
                                DeviceNode channel, AbstractConnectorFactory factory,
                                ModelSource refreshCallback, Scope mibAccess)
    {
        // A single channel is wrapped in a one-element array so that both constructors share the
        // array form.
        this(name, host, new DeviceNode[] {channel}, factory,
                refreshCallback, mibAccess);
    }

    public SingleValueComponent(String name, TargetHost host,
    		DeviceNode channels[], AbstractConnectorFactory factory,
            ModelSource refreshCallback, Scope mibAccess)
    {
        super(name, host, channels, factory, refreshCallback, mibAccess);
    }

    @Override
    public void modelChanged(AttributeEvent event)
    {
        // The event's contents are not inspected; any attribute event triggers the notification.
        notifyModelChangeListeners();
    }
}
