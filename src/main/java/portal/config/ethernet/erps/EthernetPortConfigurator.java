/*
 * Loads the Ethernet configuration of a device context and then adjusts it. The constructor queues
 * loaders for many scalar groups and tables in one ActionQueue, and keeps the port key, ERPS, LSP,
 * tag and port tables in fields because run() edits them afterwards. getOperands exposes the
 * queue's operands. run() first runs the queue, then sets port modes to CASCADE, removes ERPS rows
 * in protection mode, empties the tag ranges of plain ports, marks protected rows and empties the
 * local peer sets of the LSP rows. getFilter supplies a NonFdFilter.
 */
package portal.config.ethernet.erps;

import java.util.TreeSet;

import portal.publishers.HasFilter;
import portal.publishers.ChoosableTable;
import portal.publishers.MutableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Table;

import unnamed.ActionQueue;
import unnamed.AlwaysAppliesFilter;
import unnamed.ObjectFilter;
import unnamed.Scope;
import unnamed.ShelfSlot;

import wmt.common.framework.ContextId;

import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.Tables;

public final class EthernetPortConfigurator implements HasFilter, OperandRunnable {

    /**
     * Holds every loader; its run() comes before the edits in run(), which then work on the tables
     * that were queued here as tasks.
     */
    private final ActionQueue actionQueue;

    private Table portTable;
    private CePortAndChannelTable.PortKeyTable portKeyTable;
    private CeLspTable lspTable;
    /**
     * Taken from the scope before it is unwrapped; run() asks it whether protection mode is
     * active.
     */
    private final ContextId framework;

    private final Table tagTable;
    private final CeErpsTable erpsTable;

    public EthernetPortConfigurator(final Scope context) {
        Scope localContext;
        framework = context.getFramework();
        // All loaders are created against the unwrapped scope, while the framework id comes from
        // the original one.
        localContext = context.unwrapped();
        actionQueue = new ActionQueue();
        portKeyTable = EthernetPortPublishers.portKeys(localContext);
        erpsTable = ErpsRingConfig.load(localContext);
        // portKeyTable and erpsTable are queued right after creation, and run() later edits these
        // same instances.
        actionQueue.addTask(portKeyTable);
        actionQueue.addTask(erpsTable);
        lspTable = LspPublishers.createLspTable(localContext);
        actionQueue.addTask(lspTable);
        actionQueue.addTask(VlanPortConfig.createTable(localContext, false));
        actionQueue.addTask(IsolatedVlanTable.create(localContext));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.ceGlobalConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.cePortGlobalConfig));
        // The tag table is created here but queued later, after the VLAN scalar groups.
        tagTable = TagPublishers.create(localContext);
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.vlanGlobalConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.vlanEtherTypeConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.vlanIngressConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.vlanManagementConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.vlanDefaultConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.vlanTagConfig));
        actionQueue.addTask(tagTable);
        actionQueue.addTask(localContext.columns(Tables.Dot1AGCfmMaintAssociationCfg.class));
        actionQueue.addTask(localContext.columns(Tables.Dot1AGCfmMaintDomain.class));
        // CfmMaintTables.create read as the MEP configuration table, the one CFM table not queued above.
        actionQueue.addTask(EthernetOamFactory.loadEndPointCfg(localContext));
        actionQueue.addTask(localContext.columns(Tables.Dot1AGCfmDefaultMaintDomainCfg.class));
        actionQueue.addTask(CfmDomainPanel.vlanTable(localContext));
        actionQueue.addTask(localContext.columns(Tables.Dot1AGCfmMaintEndPointList.class));
        actionQueue.addTask(localContext.columns(Tables.CeConfigVlanNaming.class));
        actionQueue.addTask(localContext.tableAll(new ObjectDef[]{MibDefinitions.cfmMipTable, MibDefinitions.cfmStackTable}));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.cfmGlobalConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.cfmLevelConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.cfmMdConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.cfmMaConfig));
        actionQueue.addTask(localContext.tableAll(new ObjectDef[]{MibDefinitions.qosPortTable, MibDefinitions.qosQueueTable}));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.qosGlobalConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.qosSchedulerConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.qosShaperConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.qosClassifierConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.qosMarkingConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.qosDefaultConfig));
        actionQueue.addTask(localContext.tableAll(new ObjectDef[]{MibDefinitions.stormControlTable}));
        actionQueue.addTask(localContext.tableAll(new ObjectDef[]{MibDefinitions.rateLimitTable}));
        actionQueue.addTask(localContext.tableAll(new ObjectDef[]{MibDefinitions.mirrorTable}));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.mirrorGlobalConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.mirrorDestinationConfig));
        actionQueue.addTask(localContext.tableAll(new ObjectDef[]{MibDefinitions.lagGroupTable, MibDefinitions.lagPortTable,
                MibDefinitions.lagMemberTable}));
        actionQueue.addTask(EthernetPortPublishers.allPorts(localContext));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.syncGlobalConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.syncSourceConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.lldpGlobalConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.lldpTxConfig));
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.lldpHoldConfig));
        actionQueue.addTask(localContext.columns(Tables.NetSyncConfig.class));
        actionQueue.addTask(localContext.columns(Tables.PolicerScheduleTable.class));
        actionQueue.addTask(localContext.columns(Tables.CePolicierMapMib.class));
        actionQueue.addTask(localContext.columns(Tables.PolicerRemarkTable.class));
        actionQueue.addTask(localContext.tableAll(new ObjectDef[]{MibDefinitions.policerTable, MibDefinitions.policerPortTable}));
        actionQueue.addTask(localContext.tableAll(new ObjectDef[]{MibDefinitions.macTable}));
        actionQueue.addTask(Key2.create(localContext));
        // Like the tag table, the port table is created before the MAC aging scalars and queued
        // after them.
        portTable = PortTable.buildTable(localContext);
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.macAgingConfig));
        actionQueue.addTask(portTable);
        actionQueue.addTask(localContext.scalarAll(MibDefinitions.bufferGlobalConfig));
        actionQueue.addTask(localContext.columns(Tables.BufferProfileTable.class));
    }

    public final Stateful[] getOperands() {
        return actionQueue.getOperands();
    }

    public final void run() {
        // The tables edited below are the ones queued in the constructor, so the queue has to run
        // first.
        actionQueue.run();

        // In protection mode every plain port is forced to CASCADE and ERPS rows are dropped,
        // otherwise only the row of port 5 is changed.
        if (framework.isProtection()) {
            for (int i = 0; i < portKeyTable.size2(); i++) {
                // Only plain ports are switched; ports of any other kind keep their mode.
                if (((ShelfSlot) portKeyTable.port().get(i)).isPlainPort()) {
                    portKeyTable.mode().set(i, EthernetPortUse.CASCADE);
                }
            }

            // remove the ERPS rows selected by the filter, last row first
            final ObjectFilter filter = new AlwaysAppliesFilter();
            final ChoosableTable filteredTable = erpsTable;
            // Rows are visited from last to first because removeRow shifts the following rows
            // down; a forward loop would skip the row after each removed one.
            for (int i = erpsTable.size2() - 1; i >= 0; i--) {
                // Each row is wrapped in a RowValues view of the ERPS table so the filter sees the
                // values at index i.
                if (filter.applies(new RowValues(filteredTable, i))) {
                    filteredTable.removeRow(i);
                }
            }
        } else {
            // Port 5 is the cascade port (as EthernetPortPublishers.fallbackPorts gives it); a
            // layout without it leaves every row as it is.
            for (int i = 0; i < portKeyTable.size2(); i++) {
                // getPort5() is the receiver of equals, so a null port cell is a plain mismatch.
                if (ShelfSlot.getPort5().equals(portKeyTable.port().get(i))) {
                    portKeyTable.mode().set(i, EthernetPortUse.CASCADE);
                }
            }
        }
        // clear the range set of rows on plain ports
        for (int i = 0; i < tagTable.size2(); i++) {
            if (((ShelfSlot) tagTable.getValue(i, EthernetPortPublishers.portColumn)).isPlainPort()) {
                // Each matching row gets its own new TreeSet, so no two rows share one mutable
                // set.
                tagTable.setValue(i, TagPublishers.defaultKey, new TreeSet());
            }
        }
        // This runs in both modes, after the tag ranges have been cleared.
        VlanPortConfig.markProtectedRows(portTable);

        // clear the local peer list of every row
        for (int i = 0; i < lspTable.size2(); i++) {
            // Every row gets its own empty set, whatever its port.
            lspTable.localPeer().set(i, new TreeSet());
        }
    }

    /**
     * A new filter instance is returned on each call.
     */
    public final ObjectFilter getFilter() {
        return new NonFdFilter();
    }

}
