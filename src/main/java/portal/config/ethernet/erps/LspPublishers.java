package portal.config.ethernet.erps;

import portal.config.ethernet.gev3.LspRowProvider;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.AccountSource;
import unnamed.ConditionResolver;
import unnamed.ProtectionModeController;
import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.TrunkType;

/**
 * The CE LSP peer table: one row per port from the LSP MIB table, read and written back through
 * LspRowProvider.
 */
public final class LspPublishers {

    private LspPublishers() {
    }

    // Read from LspRowProvider's fields: port keys, group index map, LSP MIB rows, L1LA port set
    // (the "255 = all ports" set), port config, component variant, protection role tree, the ports
    // of protection trunks (excluded, as FilterFactory reads them), and the no-protection flag
    // (drops the remote peer's protection).
    public static CeLspTable createLspTable(final Scope scope) {
        final Table rowTable = scope.tableAll(new ObjectDef[] { MibDefinitions.lspRemotePeerIndex, MibDefinitions.lspLocalPeerIndex, MibDefinitions.lspShutdownMode });
        final ValueCell allPorts = EthernetPortPublishers.wrappedPorts(scope);
        final ValueCell excludedPorts = TagPublishers.createTrunk(scope, TrunkType.protection);
        final ValueCell enabledFlag = ProtectionModeController.createNoProtectionPublisher(scope);
        return (CeLspTable) portal.publishers.CombinedTable.create(CeLspTable.class, new LspRowProvider(EthernetPortPublishers.portKeys(scope), EthernetPortPublishers.groupIndex(scope), rowTable, allPorts, EthernetPortPublishers.portConfigTable(scope), ConditionResolver.resolve(scope, true), AccountSource.forDefault(scope), excludedPorts, enabledFlag));
    }
}
