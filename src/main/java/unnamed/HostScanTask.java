/*
 * Collects the host contexts under a root context and starts exporting their scan status on a
 * background thread, reporting progress through a SourceHolder. create builds the views and
 * resolvers from the scope and returns the holder, not the task. The holder is constructed around
 * the task. run calls collectHosts, reads each host's scanStatus scalar with Decimal.ZERO as the
 * second argument, and launches an ExportTask only when the holder is pending.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.IndexedSource;
import portal.publishers.OperandRunnable;
import portal.publishers.SourceHolder;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

public final class HostScanTask implements OperandRunnable {
    
    private final File file;
    private final boolean verbose;
    private final Scope registry;
    private final ComponentRegistry deviceResolver;
    private final SlotProtectionManager deviceModel;

    final ValueCell primaryOutput;
    final ValueCell secondaryOutput;
    final ValueCell tertiaryOutput;

    final SourceHolder progressMonitor;

    private final ContextId rootNode;

    /**
     * Blocks until another thread stores a Boolean in slot zero and notifies on the array, then
     * returns that value. An interrupt while waiting returns false at once.
     */
    static boolean awaitFlag(Boolean[] flagRef) {
        synchronized (flagRef) {
            while (flagRef[0] == null) {
                try {
                    flagRef.wait();
                } catch (InterruptedException e1) {
                    return false;
                }
            }
            return flagRef[0].booleanValue();
        }
    }

    private HostScanTask(File output, boolean verbose, Scope registry,
        ComponentRegistry deviceResolver,
        SlotProtectionManager deviceModel,
        ValueCell primaryView,
        ValueCell secondaryView,
        ValueCell tertiaryView,
        ContextId rootNode) {
        this.file = output;
        this.verbose = verbose;
        this.registry = registry;
        this.deviceResolver = deviceResolver;
        this.deviceModel = deviceModel;
        this.primaryOutput = primaryView;
        this.secondaryOutput = secondaryView;
        this.tertiaryOutput = tertiaryView;
        this.rootNode = rootNode;

        this.progressMonitor = new SourceHolder(this);
    }
    
    public static IndexedSource create(Scope registry,
        File output, boolean verbose) {
        ConditionResolver pair = ConditionResolver.forScope(registry.root());
        ValueCell primaryView = pair.getPrimary();
        // Unlike the primary and tertiary views, the secondary view comes from the scope itself
        // rather than from its root.
        ValueCell secondaryView = ConditionResolver.forScope(registry).getSecondary();
        ValueCell tertiaryView = pair.getTertiary();
        HostScanTask task = new HostScanTask(
            output, verbose, registry,
            ComponentRegistry.forScope(registry),
            SlotProtectionManager.getInstance(registry),
            primaryView, secondaryView, tertiaryView,
            registry.getScope().getAd());
        // Callers receive the progress holder, never the task object.
        return task.progressMonitor;
    }
    
    public final Stateful[] getOperands() {
        // The stateful inputs of the task: both resolvers and all three output views.
        return new Stateful[] {deviceResolver, deviceModel, secondaryOutput, tertiaryOutput, primaryOutput};
    }

    public final void run() {
        List hosts = HostScanTask.collectHosts(rootNode, deviceResolver, deviceModel);
        Scope componentRegistry = this.registry;
        List hostContextIds = hosts;
        Map map = new HashMap();
        // Keyed by context id, so if a context id appears twice in the list, the later value
        // overwrites the earlier one.
        for (ContextId contextId : (List<ContextId>) hostContextIds) {
            map.put(contextId, componentRegistry.withFramework(contextId).immediateScalar(
                MibDefinitions.scanStatus,
                Decimal.ZERO));
        }
        Map activeContextIds = map;
        if (progressMonitor.isPending()) {
            // The second bound is the host count plus one, e.g. 4 for three hosts.
            progressMonitor.setOffset(0, activeContextIds.size() + 1);
            // The export runs on its own thread, so run returns without waiting for it. When the
            // holder is not pending, nothing is exported.
            new Thread(new ExportTask(this, file, verbose, activeContextIds)).start();
        }
    }

    public static List collectHosts(final ContextId rootNode,
        final ComponentRegistry registry,
        final SlotProtectionManager slotModel) {
        final List hostContextIds = new ArrayList();
        final List allSlotContextIds = SlotProtectionManager.collectPaired(slotModel, rootNode);
        for (ContextId contextId : (List<ContextId>) allSlotContextIds) {
            final StatusPresenter status = registry.resolveContext(contextId);
            // A paired slot counts as a host only if its secondary device type is not noneType and
            // its mode is consistent.
            if (status.getSecondaryDevice() != wmt.common.framework.DeviceType.noneType && status.isModeConsistent())
                hostContextIds.add(contextId);
        }
        return hostContextIds;
    }
}
