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

/**
 * Polls the context and status models and keeps a LocationRegistry of slot components. Changes
 * reach each registered ResultListener through that listener's own ChangeSet.
 */
public final class ContextManager extends ModelPollingService implements ComponentHost, LocationStatusProvider, ComponentMarker {

    private final LocationRegistry state = new LocationRegistry();
    private final PerformanceConfig dependencies;
    private final Map handlers = new HashMap();
    private ComponentRegistry contextModel;
    private ModelStatus configSource;
    private final LabelProvider labelProvider;
    private final Scope resolver;
    private static boolean assertionsDisabled;

    static {
        // assertionsDisabled is true when assertions are off for this class. The assertion checks
        // below then take their non-throwing branch.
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
     * Rebuilds the location state from the current models. collector1 gathers logical keys from
     * each context's device, and collector gathers physical slots from the secondary device.
     */
    protected final void onServiceStarted() {
        TerminalType terminal = configSource.getLevel();
        SelectionCollector collector = new SelectionCollector(labelProvider, resolver);
        SelectionCollector collector1 = new SelectionCollector(labelProvider, resolver);
        collector.clear(terminal);
        collector1.clear(terminal);
        // physical location -> whether the owning context is locked (not editable)
        Map map = new HashMap();
        Iterator iterator;
        for(iterator = contextModel.getComponents().iterator(); iterator.hasNext();)
        {
            ContextId contextId = (ContextId)iterator.next();
            StatusPresenter presenter = contextModel.resolveContext(contextId);
            collector1.collectKeys(terminal, presenter.getDevice(), contextId);
            DeviceNode slots[];
            // Only physical slots get a lock flag, and it is the inverse of the context's
            // editability.
            int i = (slots = collector.collectKeys(terminal, presenter.getSecondaryDevice(), contextId)).length;
            for(int j = 0; j < i; j++)
            {
                DeviceNode slot = slots[j];
                map.put(slot.getPhysicalLocation(), DisplayFlags.box(!presenter.isEditable()));
            }

        }

        // The slot list is replaced first, then the logical and physical components are updated,
        // and lock flags are applied only after that.
        state.setLocations(configSource.getLevel().getSlots());
        state.updateLogical(collector1.getItems());
        state.updatePhysical(collector.getItems());
        PhysicalLocation physicallocation;
        for(iterator = map.keySet().iterator(); iterator.hasNext(); state.setFlag(physicallocation, ((Boolean)map.get(physicallocation)).booleanValue()))
            physicallocation = (PhysicalLocation)iterator.next();

        // Listeners are notified only when something changed. Clearing afterwards keeps the same
        // locations from being reported again on the next start.
        if(state.hasDirty())
        {
            applyToHandlers(state.getDirtyLocations(), state.isPhysicalChanged(), state.isLogicalChanged());
            state.clearDirty();
        }
    }

    public final DeviceNode getPhysicalComponent(PhysicalLocation physicallocation) {
        return state.getComponent(physicallocation);
    }

    public final boolean isPhysicallyAvailable(PhysicalLocation physicallocation) {
        StatusPresenter presenter = contextModel.resolveContext(physicallocation.toKey());
        return presenter.isEditable();
    }

    /**
     * Until the model is settled, every location reports fallbackKind, so isChecking and isActive
     * answer from that kind alone.
     */
    private StatusKind resolveSettings(PhysicalLocation physicallocation) {
        if(contextModel.isSettled())
            return contextModel.resolveContext(physicallocation.toKey()).getState();
        else
            return StatusKind.fallbackKind;
    }

    public final boolean isChecking(PhysicalLocation physicallocation) {
        return resolveSettings(physicallocation).isPrimaryKind();
    }

    public final AvailabilityDetails getAvailabilityDetails(PhysicalLocation physicallocation) {
        return resolveSettings(physicallocation);
    }

    /**
     * Active needs the secondary kind. Once the model is settled, the context must also be
     * mode-consistent; before that, the kind alone decides.
     */
    public final boolean isActive(PhysicalLocation physicallocation) {
        boolean flag = resolveSettings(physicallocation).isSecondaryKind();
        if(!flag || (!contextModel.isSettled() || contextModel.resolveContext(physicallocation.toKey()).isModeConsistent()))
            return flag;
        else
            return false;
    }

    /**
     * Returns only occupied locations in natural sort order. Empty slots are skipped, so the array
     * may be empty.
     */
    public final DeviceNode[] getConfig() {
        List list = new ArrayList();
        PhysicalLocation physicallocations[];
        int i = (physicallocations = state.getLocations()).length;
        for(int j = 0; j < i; j++) {
            PhysicalLocation physicallocation = physicallocations[j];
            DeviceNode physiscalcomponent;
            if((physiscalcomponent = state.getComponent(physicallocation)) != null)
                list.add(physiscalcomponent);
        }

        Collections.sort(list);
        DeviceNode result[] = new DeviceNode[list.size()];
        list.toArray(result);
        return result;
    }

    /**
     * Each listener gets one ChangeSet. A repeat request for the same listener fails an assertion
     * when assertions are on; otherwise the existing set is returned.
     */
    public final ComponentState getComponentState(ResultListener resultlistener) {
        if(handlers.containsKey(resultlistener)) {
            if(!ContextManager.assertionsDisabled)
                throw new AssertionError();
            else
                return (ComponentState)handlers.get(resultlistener);
        } else {
            ChangeSet changeSet = new ChangeSet();
            handlers.put(resultlistener, changeSet);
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
            listener.onResult(changeSet);
        }

    }

}
