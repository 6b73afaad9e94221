/*
 * Polling model that answers protection queries for a scope through that scope's
 * SlotProtectionManager. Sorted pairings as config, protection info by context and the protection
 * type all come from the manager.
 */
package unnamed;

import java.util.Collection;

import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedHandler;

public final class OutdoorUnitModel
        extends ModelPollingService
        implements ProtectionModel, EntryIndex {
    private final SlotProtectionManager manager;

    public OutdoorUnitModel(NamedHandler handler, Scope scope) {
        super(handler, null);
        manager = SlotProtectionManager.getInstance(scope);
        // The manager is passed to addModels and also kept for the lookups below.
        addModels(manager);
    }

    public static ItemProcessor[] createProcessors(Scope scope) {
        // Four processors for one scope, in this order; the first shares the scope's
        // SlotProtectionManager.
        return new ItemProcessor[]{new CircuitMigration(PublisherUtil.connectablesOf(scope), PortResolver.createConnectable(scope), SlotProtectionManager.getInstance(scope)), MapSelectionModel.create(scope), new DeviceTreeNode(false, new ModelReferenceUpdater(scope)), PublisherFactory9.createPoller(scope)};
    }

    public final Collection getConfig() {
        return manager.getSortedPairings();
    }

    public final ProtectionInfo findEntry(ContextId context) {
        return manager.getProtectionInfo2(context);
    }

    public final MessageLevel getProtectionType() {
        return manager.getProtectionType();
    }
}
