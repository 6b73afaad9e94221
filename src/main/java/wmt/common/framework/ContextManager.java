/*
 * Keeps the location state for the terminal's physical and logical components in step with a
 * component registry and a status model, and answers status questions about single physical
 * locations. onServiceStarted walks every context in the registry, gathers logical keys and
 * physical slots through two SelectionCollectors, and writes them with a per-location lock flag
 * into the LocationRegistry. When that leaves dirty locations, it pushes the changes to each
 * listener's ChangeSet. A listener is told of a refresh only if it got its ChangeSet from
 * getComponentState before that refresh.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Checks;
import unnamed.ComponentRegistry;
import unnamed.DisplayFlags;
import unnamed.LabelProvider;
import unnamed.ModelPollingService;
import unnamed.ModelStatus;
import unnamed.PerformanceConfig;
import unnamed.Scope;
import unnamed.SelectionCollector;
import unnamed.SortedMultiMap;
import unnamed.StatusKind;
import unnamed.StatusPresenter;
import unnamed.TerminalType;

public final class ContextManager extends ModelPollingService implements ComponentHost, LocationStatusProvider, ComponentMarker {

    /**
     * Holds the locations, their components, lock flags and dirty marks that onServiceStarted
     * rebuilds and the getters read.
     */
    private final LocationRegistry state = new LocationRegistry();
    private final PerformanceConfig dependencies;
    /**
     * Maps each ResultListener to the ChangeSet getComponentState gave it; applyToHandlers walks
     * these pairs.
     */
    private final Map handlers = new HashMap();
    private ComponentRegistry contextModel;
    private ModelStatus configSource;
    private final LabelProvider labelProvider;
    private final Scope resolver;
    private static boolean assertionsDisabled;

    static {
        assertionsDisabled = !ContextManager.class.desiredAssertionStatus();
    }

    public ContextManager(
                              NamedHandler x,
                              PerformanceConfig dependencies,
                              Scope resolver,
                              LabelProvider labelProvider
                              )
    {
        super(x,
              null
              );
        new SortedMultiMap();
        // Only dependencies and labelProvider are checked here; resolver goes to
        // ComponentRegistry.forScope and ModelStatus as given.
        Checks.requireNonNull(
                                dependencies,
                                labelProvider
                                );
        this.resolver = resolver;
        contextModel = ComponentRegistry.forScope(resolver);
        configSource = new ModelStatus(resolver);
        this.labelProvider = labelProvider;
        this.dependencies = dependencies;
        addServiceDependencies(this.dependencies);
        addModels(contextModel, configSource);
    }

    /**
     * Rebuilds the location state from the current models. logicalCollector gathers logical keys from
     * each context's device, and physicalCollector gathers physical slots from the secondary device.
     */
    protected final void onServiceStarted() {
        TerminalType terminal = configSource.getLevel();
        SelectionCollector physicalCollector = new SelectionCollector(labelProvider, resolver);
        SelectionCollector logicalCollector = new SelectionCollector(labelProvider, resolver);
        physicalCollector.clear(terminal);
        logicalCollector.clear(terminal);
        // physical location -> whether the owning context is locked (not editable)
        Map map = new HashMap();
        // For each context, logical keys come from its main device and physical slots from its
        // secondary device; only the physical slots get a lock flag.
        Iterator iterator;
        for(iterator = contextModel.getComponents().iterator(); iterator.hasNext();)
        {
            ContextId contextId = (ContextId)iterator.next();
            StatusPresenter presenter = contextModel.resolveContext(contextId);
            logicalCollector.collectKeys(terminal, presenter.getDevice(), contextId);
            DeviceNode slots[];
            int i = (slots = physicalCollector.collectKeys(terminal, presenter.getSecondaryDevice(), contextId)).length;
            for(int j = 0; j < i; j++)
            {
                DeviceNode slot = slots[j];
                // A slot is flagged locked when the presenter of the context it was collected for
                // is not editable; if two contexts yield the same location, the later one wins.
                map.put(slot.getPhysicalLocation(), DisplayFlags.box(!presenter.isEditable()));
            }

        }

        // Locations, then logical and physical items, are written before the flags, so the flags
        // are set on state that already holds this run's items.
        state.setLocations(configSource.getLevel().getSlots());
        state.updateLogical(logicalCollector.getItems());
        state.updatePhysical(physicalCollector.getItems());
        PhysicalLocation location;
        for(iterator = map.keySet().iterator(); iterator.hasNext(); state.setFlag(location, ((Boolean)map.get(location)).booleanValue()))
            location = (PhysicalLocation)iterator.next();

        // Listeners hear of a refresh only when it left dirty locations; clearDirty afterwards
        // keeps the next run from reporting the same changes again.
        if(state.hasDirty())
        {
            applyToHandlers(state.getDirtyLocations(), state.isPhysicalChanged(), state.isLogicalChanged());
            state.clearDirty();
        }
    }

    public final DeviceNode getPhysicalComponent(PhysicalLocation location) {
        return state.getComponent(location);
    }

    public final boolean isPhysicallyAvailable(PhysicalLocation location) {
        StatusPresenter presenter = contextModel.resolveContext(location.toKey());
        return presenter.isEditable();
    }

    /**
     * Until the registry is settled, every location reports StatusKind.fallbackKind, so
     * isChecking, isActive and getAvailabilityDetails all answer from that default.
     */
    private StatusKind resolveSettings(PhysicalLocation location) {
        if(contextModel.isSettled())
            return contextModel.resolveContext(location.toKey()).getState();
        else
            return StatusKind.fallbackKind;
    }

    public final boolean isChecking(PhysicalLocation location) {
        return resolveSettings(location).isPrimaryKind();
    }

    public final AvailabilityDetails getAvailabilityDetails(PhysicalLocation location) {
        return resolveSettings(location);
    }

    /**
     * Active means a secondary kind, and once the registry is settled it also needs a
     * mode-consistent presenter. Example: a settled secondary-kind location whose presenter is not
     * mode-consistent gives false.
     */
    public final boolean isActive(PhysicalLocation location) {
        boolean active = resolveSettings(location).isSecondaryKind();
        if(!active || (!contextModel.isSettled() || contextModel.resolveContext(location.toKey()).isModeConsistent()))
            return active;
        else
            return false;
    }

    public final DeviceNode[] getConfig() {
        List list = new ArrayList();
        PhysicalLocation locations[];
        int i = (locations = state.getLocations()).length;
        for(int j = 0; j < i; j++) {
            PhysicalLocation location = locations[j];
            DeviceNode component;
            // Locations with no component are skipped; Collections.sort then orders the rest by
            // their natural order, so DeviceNode must be Comparable.
            if((component = state.getComponent(location)) != null)
                list.add(component);
        }

        Collections.sort(list);
        DeviceNode result[] = new DeviceNode[list.size()];
        list.toArray(result);
        return result;
    }

    public final ComponentState getComponentState(ResultListener listener) {
        // Each listener gets one ChangeSet; asking twice fails an assertion when assertions are
        // on, and otherwise returns the first ChangeSet.
        if(handlers.containsKey(listener)) {
            if(!ContextManager.assertionsDisabled)
                throw new AssertionError();
            else
                return (ComponentState)handlers.get(listener);
        } else {
            ChangeSet changeSet = new ChangeSet();
            handlers.put(listener, changeSet);
            return changeSet;
        }
    }

    /**
     * Each listener's own ChangeSet is updated and then handed to it. physicalChanged is the
     * physical-changed state and logicalChanged the logical-changed state.
     */
    private void applyToHandlers(Set set, boolean physicalChanged, boolean logicalChanged) {
        for(Iterator iterator = handlers.keySet().iterator(); iterator.hasNext();) {
            ResultListener listener;
            ChangeSet changeSet;
            (changeSet = (ChangeSet)handlers.get(listener = (ResultListener)iterator.next())).addChanges(set, physicalChanged, logicalChanged);
            // Every ChangeSet gets the same dirty set and flags; listeners are called in the
            // HashMap's iteration order.
            listener.onResult(changeSet);
        }

    }

}
