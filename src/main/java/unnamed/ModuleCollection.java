/*
 * Exposes the module contexts of a scope's component registry: filtered context lists, device
 * types, enablement and a text description. Status, readiness, validity and subscriptions are
 * delegated to a composite publisher bound to the registry at construction. The description is
 * built from getFilteredItems with a PortConfigFilter, so it follows the same filtering and the
 * same fixed trailing entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

public final class ModuleCollection implements ContextLookupSource, DescribedNode
{
    final CompositePublisher2 observers;
    private final ComponentRegistry store;

    public ModuleCollection(final Scope scope)
    {
        this.observers = new CompositePublisher2();
        this.store = ComponentRegistry.forScope(scope);
        // The composite takes the registry as its only subscribed input, with a
        // FilteredPublisherFactory built on this collection.
        this.observers.bind(new portal.publishers.Subscribable[] { this.store }, new FilteredPublisherFactory(this));
    }

    public final boolean isEnabled(final ContextId contextId)
    {
        // Only slot contexts can be enabled; for any other context the registry is not consulted
        // and the result is false.
        return contextId.isSlot() && this.store.resolveContext(contextId).getState().isPrimaryKind();
    }

    public final Collection getFilteredItems(final ObjectFilter filter)
    {
        final List components = this.store.getComponents();
        final ArrayList<ContextId> result = new ArrayList<ContextId>();
        for (final ContextId contextId : (List<ContextId>)components)
        {
            final StatusPresenter resolveContext = this.store.resolveContext(contextId);
            final StatusKind key = resolveContext.getState();
            // The filter is applied to the context's state, not to the context itself, and
            // contexts whose device is noneType are dropped whatever the filter says.
            if (resolveContext.getDevice() != DeviceType.noneType && filter.applies(key))
            {
                result.add(contextId);
            }
        }
        // IDU and TERMINAL are appended after every filtered context on each call, whatever the
        // filter accepts.
        result.add(ContextId.IDU);
        result.add(ContextId.TERMINAL);
        return result;
    }

    public final DeviceType lookup(final ContextId contextId)
    {
        if (contextId.isSlot())
        {
            return this.store.resolveContext(contextId).getDevice();
        }
        // For non-slot contexts, IDU maps to nccType and every other context, TERMINAL included,
        // maps to unspecifiedType.
        return (contextId == ContextId.IDU) ? DeviceType.nccType : DeviceType.unspecifiedType;
    }

    public final boolean isSettled()
    {
        return this.observers.allValid();
    }

    public final boolean isPending()
    {
        // Never reports a pending state.
        return false;
    }

    public final MessageBundle getStatus()
    {
        return this.observers.getStatus();
    }

    public final void subscribe(final Refreshable2 refreshable2)
    {
        this.observers.subscribe(refreshable2);
    }

    public final void unsubscribe(final Refreshable2 refreshable2)
    {
        this.observers.unsubscribe(refreshable2);
    }

    public final boolean isReady()
    {
        return this.observers.isReady();
    }

    @Override
    public final String getDescription()
    {
        // Joins the contexts with ", ", so three contexts a, b, c become "a, b, c". The text is
        // never empty, because IDU and TERMINAL are always listed.
        final StringBuffer buffer = new StringBuffer();
        for (final ContextId contextId : (Collection<ContextId>)this.getFilteredItems(new PortConfigFilter(this)))
        {
            if (buffer.length() != 0)
            {
                buffer.append(", ");
            }
            buffer.append(contextId);
        }
        return buffer.toString();
    }

    public final Object[] getChildren()
    {
        // Has no child nodes.
        return new Object[0];
    }
}
