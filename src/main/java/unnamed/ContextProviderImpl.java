/*
 * Holds the status object and profile handler that this context provider hands out, and keeps the
 * components passed to setListener in a list. Construction registers a ListenerNotifier2 on the
 * status object. Each added component is enabled from the status's readiness at the moment it is
 * added, and startComponents resets the components in the order they were added. Each request gets
 * a new OrderedTaskRunner over the status and the given monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContextProviderImpl implements ContextProvider {
    final ComponentFactory2 eventBus;
    private final ProfileHandler settings;
    final List components = new ArrayList();

    // constructors

    /**
     * Create a context provider.
     */
    public ContextProviderImpl(ComponentFactory2 eventBus,
        ProfileHandler settings) {
        this.eventBus = eventBus;
        this.settings = settings;

        // register a listener on the status
        this.eventBus.addListener(new ListenerNotifier2(this));
    }

    // interface ContextProvider

    public final ComponentFactory2 getStatus() {
        return eventBus;
    }

    public final ProfileHandler getPolicy() {
        return settings;
    }

    public final void setListener(Refreshable3 comp) {
        components.add(comp);
        // Nothing checks for duplicates, so a component added twice is stored twice and reset
        // twice by startComponents.
        comp.setEnabledState(this.eventBus.isReady());
    }

    public final ItemRun handleRequest(Lifecycle2 monitor) {
        return new OrderedTaskRunner(eventBus, monitor);
    }

    // public methods

    /**
     * Drops every connection the status holds; only a connection manager has any.
     */
    public final void disconnect() {
        if (eventBus instanceof wmt.common.framework.ConnectionManager) {
            ((wmt.common.framework.ConnectionManager) eventBus).disconnectAll();
        }
    }

    public final void startComponents() {
        for (Refreshable3 component : (List<Refreshable3>) components) {
            component.reset();
        }
    }

}
