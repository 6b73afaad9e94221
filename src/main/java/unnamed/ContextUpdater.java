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

/**
 * On each settled refresh, restarts components when a context's enabled settings turn out
 * compatible with the last refresh, and drops contexts that have newly lost their device.
 */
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
        // Does nothing until the registry has settled, so no half-built state is stored as the
        // baseline.
        if (!context.isSettled()) {
            return;
        }
        ContextUpdater contextUpdater = this;
        ContextUpdater contextUpdater1 = this;
        List list = contextUpdater1.context.getComponents();
        Map map = new HashMap();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            ContextId contextId = (ContextId) iterator.next();
            // Takes a snapshot of every context now so the next refresh has something to compare
            // against.
            map.put(contextId, new SettingsSnapshot(contextUpdater1.context.resolveContext(contextId)));
        }

        Map map2 = map;
        List list1 = contextUpdater.context.getComponents();
        boolean flag = false;
        // The first refresh has no baseline, so it never starts components.
        if (contextUpdater.previousStates != null) {
            Iterator iterator1 = list1.iterator();
            do {
                if (!iterator1.hasNext()) {
                    break;
                }
                ContextId contextId = (ContextId) iterator1.next();
                if (map2.containsKey(contextId)) {
                    SettingsSnapshot settingsSnapshot = (SettingsSnapshot) map2.get(contextId);
                    SettingsSnapshot settingsSnapshot1 = (SettingsSnapshot) contextUpdater.previousStates.get(contextId);
                    // The flag is overwritten by each enabled context and the loop stops at the
                    // first compatible one, so one match is enough to restart.
                    if (settingsSnapshot.isEnabled()) {
                        flag = settingsSnapshot.isCompatibleWith(settingsSnapshot1);
                    }
                    if (flag)
                        break;
                }
            } while (true);
        }
        Set set = new TreeSet();
        Set set1 = new TreeSet();
        for (Iterator iterator2 = list1.iterator(); iterator2.hasNext(); ) {
            ContextId contextId = (ContextId) iterator2.next();
            // Contexts with device type NONE count as dropped; only those not dropped last time
            // are passed on, so each is dropped once.
            if (contextUpdater.context.resolveContext(contextId).getDevice() == DeviceType.NONE) {
                set.add(contextId);
                if (contextUpdater.previousDropped == null || !contextUpdater.previousDropped.contains(contextId))
                    set1.add(contextId);
            }
        }

        // The baseline is replaced before the drop and start calls run.
        contextUpdater.previousDropped = set;
        contextUpdater.previousStates = map2;
        if (set1.size() > 0) {
            contextUpdater.contextService.dropContexts(set1, new ActiveStateFilter(contextUpdater));
        }
        if (flag) {
            contextUpdater.dispatcher.startComponents();
        }
    }
}
