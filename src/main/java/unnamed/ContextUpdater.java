/*
 * Refresh hook that compares the registry's context settings with those seen on the previous
 * settled pass. When the registry is settled it snapshots each component's settings, decides
 * whether components must restart, and collects contexts whose device is NONE. Contexts that
 * became NONE since the last pass go to the radio database to be dropped, and a restart goes to
 * the context provider. The two previous-pass fields are the only state carried between calls.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.SettingsSnapshot;

final class ContextUpdater implements Refreshable2 {
    private final ComponentRegistry context;
    private Map previousStates;
    private Set previousDropped;
    private final ContextProviderImpl dispatcher;
    private final RadioDatabaseImpl contextService;

    public ContextUpdater(ComponentRegistry componentRegistry, ContextProviderImpl componentApplication, RadioDatabaseImpl radioDatabaseImpl) {
        context = componentRegistry;
        dispatcher = componentApplication;
        contextService = radioDatabaseImpl;
    }

    public final void refresh() {
        // Nothing is recorded while the registry is unsettled, so the next settled pass still
        // compares against the last settled one.
        if (!context.isSettled()) {
            return;
        }
        ContextUpdater contextUpdater = this;
        ContextUpdater contextUpdater1 = this;
        List list = contextUpdater1.context.getComponents();
        Map states = new HashMap();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            ContextId contextId = (ContextId) iterator.next();
            states.put(contextId, new SettingsSnapshot(contextUpdater1.context.resolveContext(contextId)));
        }

        List components = contextUpdater.context.getComponents();
        boolean restart = false;
        // On the first settled pass there are no previous snapshots, so no restart is requested.
        if (contextUpdater.previousStates != null) {
            Iterator it = components.iterator();
            do {
                if (!it.hasNext()) {
                    break;
                }
                ContextId contextId = (ContextId) it.next();
                if (states.containsKey(contextId)) {
                    SettingsSnapshot current = (SettingsSnapshot) states.get(contextId);
                    SettingsSnapshot previous = (SettingsSnapshot) contextUpdater.previousStates.get(contextId);
                    // The restart flag is overwritten by each enabled context and the loop stops at the
                    // first compatible one, so one match is enough to restart.
                    if (current.isEnabled()) {
                        restart = current.isCompatibleWith(previous);
                    }
                    if (restart)
                        break;
                }
            } while (true);
        }
        // Both sets are TreeSets with natural ordering, so ContextId values must be mutually
        // comparable.
        Set dropped = new TreeSet();
        Set newlyDropped = new TreeSet();
        for (Iterator iterator = components.iterator(); iterator.hasNext(); ) {
            ContextId contextId = (ContextId) iterator.next();
            if (contextUpdater.context.resolveContext(contextId).getDevice() == DeviceType.NONE) {
                dropped.add(contextId);
                // Example: if the last pass dropped A and now A and B both have device NONE,
                // dropped becomes {A, B} and only B is newly dropped.
                if (contextUpdater.previousDropped == null || !contextUpdater.previousDropped.contains(contextId))
                    newlyDropped.add(contextId);
            }
        }

        // The previous-pass fields are replaced before the callbacks below, so any refresh those
        // callbacks trigger compares against this pass.
        contextUpdater.previousDropped = dropped;
        contextUpdater.previousStates = states;
        if (newlyDropped.size() > 0) {
            contextUpdater.contextService.dropContexts(newlyDropped, new ActiveStateFilter(contextUpdater));
        }
        if (restart) {
            contextUpdater.dispatcher.startComponents();
        }
    }
}
