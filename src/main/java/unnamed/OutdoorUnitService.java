/*
 * Keeps the list of logical components for a host model and runs the service lifecycle around
 * them. A rebuild happens during preparation when the physical state is available, or on a
 * host-model event while that state is checking. Each rebuild reuses old instances that still
 * match and detaches the shared model listener from dropped ones. Preparation subscribes all
 * components under a fresh progress tracker, but the base preparation is finished only from
 * handleSubscriptionEvent, which prepares or fails the service according to the event type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import portal.publishers.LazyPublisher;
import portal.publishers.ValueCell;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.ComponentHost;
import wmt.common.framework.ComponentState;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.DeviceType;
import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.Mode;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ProgressEvent;
import wmt.common.framework.ProgressTracker;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.ServiceRequestRegistry;
import wmt.common.framework.TargetHost;
import wmt.common.framework.TrackerListener;

public final class OutdoorUnitService
        extends ServiceBase
        implements ComponentGroup {
    private final ComponentRegistry2 deviceList = new ComponentRegistry2();

    private final ComponentBuilder units;
    private final ComponentHost model;
    /**
     * Attached to every current component; removed when a component is dropped or the service is
     * cancelled.
     */
    private final NoOpModelListener modelListener = new NoOpModelListener(this);
    private ServiceRequestRegistry subscription = new ServiceRequestRegistry(this);
    /**
     * Replaced on every preparation; drained on cancel and when handleSubscriptionEvent acts on an
     * event.
     */
    ProgressTracker serviceLock = new ProgressTracker();
    /**
     * Counts rebuilds, and it is the value getComponentCount returns.
     */
    private int changeCount = 0;
    final ComponentState physicalModel;
    /**
     * Two fixed oduType entries under rack slot 1, ALPHA and BETA, which getChannels puts in place
     * of non-loadable RacSpe nodes.
     */
    private PhysicalComponent odu1;
    private PhysicalComponent odu2;

    public OutdoorUnitService(NamedHandler handler, AbstractConnectorFactory factory, ComponentHost model, TargetHost target, ModelSource source, Scope scope) {
        super(handler);

        odu1 = new PhysicalComponent(DeviceType.oduType, "Outdoor Unit 1 (ODU 1)", scope.getConnection(), PhysicalLocation.rackSlot1.getDerivedLocation().withOdu(Mode.ALPHA));
        odu2 = new PhysicalComponent(DeviceType.oduType, "Outdoor Unit 2 (ODU 2)", scope.getConnection(), PhysicalLocation.rackSlot1.getDerivedLocation().withOdu(Mode.BETA));

        Checks.requireNonNullElements(new Object[]{factory, target, factory});
        this.model = model;
        physicalModel = this.model.getComponentState(new ReferenceGuard(this));
        units = new ComponentBuilder(factory.getTypeHandler(), this.model, target, factory, source, scope);
        addServiceDependencies(this.model);
        addMonitoredModel(this.model);
        setNotifyOnStartListening(false);
    }

    protected final void onMonitoredModelChange(AttributeEvent event) {
        // Only events from the host model count, and only while the physical state is checking.
        if ((event.getSource() == model) && (hasChanged(false))) {
            rebuildComponents();
            notifyModelChangeListeners();
        }
    }

    public final LogicalComponent2[] getComponents() {
        // Waits for any thread holding this object's monitor before copying the list.
        syncBarrier();
        return deviceList.getAllComponents();
    }

    public final DeviceNode[] getChannels() {
        syncBarrier();
        List<DeviceNode> channels = new ArrayList<>();
        DeviceNode[] deviceNode = model.getConfig();
        for (int i = 0; i < deviceNode.length; i++) {
            DeviceNode node = deviceNode[i];
            if (node.isLoadable()) {
                // Loadable nodes pass, except oduType nodes when any node in the config is RacSpe;
                // each non-loadable RacSpe node adds odu1 and odu2. Example: a loadable oduType
                // node plus a non-loadable RacSpe node gives just odu1 and odu2.
                if ((!hasDeviceGroup(deviceNode)) || (node.getType() != DeviceType.oduType)) {
                    channels.add(node);
                }
            } else if (node.getType().isRacSpe()) {
                channels.add(odu1);
                channels.add(odu2);
            }
        }
        Collections.sort(channels);
        return channels.toArray(new DeviceNode[channels.size()]);
    }

    public static ValueCell createPublisher(Scope scope) {
        ComponentRegistry registry = ComponentRegistry.forScope(scope);
        return new LazyPublisher(new EntryCollector(registry, scope));
    }

    private static boolean hasDeviceGroup(DeviceNode[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            DeviceNode deviceNode = nodes[i];
            if (deviceNode.getType().isRacSpe()) {
                return true;
            }
        }
        return false;
    }

    public final int getComponentCount() {
        return changeCount;
    }

    protected final void onCancelService() {
        serviceLock.drainTrackers();
        // A null subscription means the service was never prepared or was already cancelled, so
        // the listener removal runs once.
        if (subscription != null) {
            subscription.deregisterAll();
            subscription = null;
            LogicalComponent2[] components = getComponents();
            for (int i = 0; i < components.length; i++) {
                LogicalComponent2 component = components[i];
                component.removeModelChangeListener(modelListener);
            }
        }
        super.onCancelService();
    }

    protected final void onPrepareService() {
        boolean bool = hasChanged(true);
        if (bool) {
            rebuildComponents();
        }
        TrackerEventForwarder2 forwarder = new TrackerEventForwarder2(this);
        subscription = new ServiceRequestRegistry(this);
        LogicalComponent2[] components = getComponents();
        // The old tracker is drained before it is replaced; the new tracker gets the forwarder and
        // one listener that covers the whole registration.
        serviceLock.drainTrackers();
        serviceLock = new ProgressTracker();
        serviceLock.resetState();
        serviceLock.addListener(forwarder);
        TrackerListener listener = serviceLock.newTracker();
        serviceLock.complete();
        subscription.register(components, new TrackerListener[]{listener});
        // super.onPrepareService is not called here; it runs later, through prepareServiceBase,
        // from handleSubscriptionEvent.
        for (int i = 0; i < components.length; i++) {
            LogicalComponent2 component = components[i];
            component.addModelChangeListener(modelListener);
        }
    }

    private void rebuildComponents() {
        // The descriptors are read before the physical state is refreshed.
        LocationDescriptor[] descriptors = physicalModel.getDescriptors();
        physicalModel.refresh();
        List previous = new ArrayList(Arrays.asList(deviceList.getAllComponents()));
        List rebuilt = units.buildComponents(previous, descriptors);
        // Old instances survive where they still match, so their listeners stay attached.
        replaceMatching(previous, rebuilt);
        deviceList.setComponents(rebuilt);
        List current = Arrays.asList(deviceList.getAllComponents());
        for (Object iterator = previous.iterator(); ((Iterator) iterator).hasNext(); ) {
            LogicalComponent2 component = (LogicalComponent2) ((Iterator) iterator).next();
            // This is an identity check: a dropped old instance, even one equal to a rebuilt one,
            // loses the model listener.
            if (!CollectionUtils.containsIdentity(current, component)) {
                component.removeModelChangeListener(modelListener);
            }
        }
        changeCount++;
    }

    private static void replaceMatching(List existing, List rebuilt) {
        for (LogicalComponent2 component : (List<LogicalComponent2>) existing) {
            int index;
            // indexOf uses equals; the old instance replaces the rebuilt one only when both have
            // the same service state object. Example: if old A and rebuilt A' are equal and in the
            // same state, A stays in the list; if their states differ, A' stays and A is detached
            // afterwards.
            if ((index = rebuilt.indexOf(component)) != -1) {
                LogicalComponent2 match = (LogicalComponent2) rebuilt.get(index);
                if ((match != null) && (component.getServiceState() == match.getServiceState())) {
                    rebuilt.set(index, component);
                }
            }
        }
    }

    private boolean hasChanged(boolean preparing) {
        // Preparation asks whether the state is available; a model event asks whether it is
        // checking.
        boolean changed = preparing ? physicalModel.isAvailable() : physicalModel.isChecking();
        new StringBuffer().append("COMPARING PHYSICAL COMPONENTS -> changed =").append(changed).toString();
        return changed;
    }

    private void syncBarrier() {
    	// Empty block on this object: a caller blocks while another thread holds the monitor, then
    	// proceeds.
    	synchronized (this) {}
    }

    // Finishes service preparation (or fails it) once the logical component subscription has ended.
    static void handleSubscriptionEvent(OutdoorUnitService service, ProgressEvent event) {
        // Types 0 and 1 are ignored; every other type drains the tracker first.
        if (event.getType() != 0 && event.getType() != 1) {
            service.serviceLock.drainTrackers();
            new StringBuffer().append("Logical component subscription complete:").append(event.getType()).toString();
            // Before the service is ready, type 2 prepares, type 3 adds the event details as
            // warnings and then prepares, types 4 and 5 fail with the details, and other types do
            // nothing more. Once the service is ready, the event only notifies model-change
            // listeners.
            if (!service.isServiceReady()) {
                if (event.getType() == 2) {
                    service.prepareServiceBase();
                    return;
                }
                if (event.getType() == 3) {
                    service.addWarningMessages(event.getDetails());
                    service.prepareServiceBase();
                    return;
                }
                if (event.getType() == 5 || event.getType() == 4) {
                    service.failServiceBase(event.getDetails());
                    return;
                }
            } else {
                service.notifyModelChangeListeners();
            }
            return;
        }
    }

    private void prepareServiceBase() {
        // The static handler cannot call super, so these wrappers expose the base lifecycle steps.
        super.onPrepareService();
    }

    private void failServiceBase(String[] messages) {
        super.onServiceFailed(messages);
    }
}
