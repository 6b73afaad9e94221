/*
 * Collects rows that describe configured ethernet port addresses across all good modules.
 * readValue first validates the registry and address-bundle cells. It then seeds a list of known
 * addresses with the bundle plus the current connection address. For each module it picks one of
 * three paths by detected type: dacGeLlType and dacGe3Type read per-port tables and pass them to
 * addConfigEntries, while pairable types read one remote address pair. Each kept address becomes a
 * RowValues entry with columns flagA to flagE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.Operand;
import portal.publishers.PublishContext;
import portal.publishers.PublisherUpdater;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import syviza.definition.Definitions;
import syviza.definition.EnableState;
import syviza.definition.ObjectDef;

final class PortConfigCollector implements ValueReader
{
    private ComponentRegistry context;
    private ValueCell sourceBundle;
    /**
     * Scope templates; each module gets a copy bound to its own context through withFramework.
     */
    private Scope primaryScope;
    private Scope secondaryScope;


    PortConfigCollector(ComponentRegistry context, ValueCell sourceBundle, Scope primaryPort, Scope secondaryPort)
    {
        this.context = context;
        this.sourceBundle = sourceBundle;
        this.primaryScope = primaryPort;
        this.secondaryScope = secondaryPort;
    }


    /**
     * Walks the state table row by row. It adds one entry for each row that has a non-zero address
     * pair and whose port status in the locks table differs from portValue. The row counter
     * indexes ports and locks in step with the state view, so all three tables must list the same
     * rows in the same order.
     */
    private static void addConfigEntries(
            List found, List entries, ContextId framework,
            Table state, Table ports, Table locks,
            Checkable stateStatus, Checkable stateMask, Checkable portStatus, Object portValue,
            Checkable portClass, ObjectDef portType)
    {
        int row = 0;
        Iterator rows = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(state));

        while (rows.hasNext())
        {
            MutableTable current = (MutableTable)rows.next();
            IpAddress addr = (IpAddress)current.getValue2(stateStatus);
            // Without a mask column, as on the LL path, IpAddress.ALL_ZEROS_IPV6 is used as the
            // mask.
            IpAddress mask = stateMask == null ? IpAddress.ALL_ZEROS_IPV6 : (IpAddress)current.getValue2(stateMask);
            IpAddressPair candidate = new IpAddressPair(addr, mask);

            if (candidate.isZero())
            {
                // Skipped rows still advance the counter, so later rows keep their index into
                // ports and locks.
                row++;
                continue;
            }

            // The status is compared by reference: a row counts as configured when its value is
            // not Boolean.FALSE on the LL path, or not EnableState.DISABLED on the GE3 path.
            Boolean hasConfig = DisplayFlags.box(locks.getValue(row, portStatus) != portValue);

            if (!hasConfig)
            {
                row++;
                continue;
            }

            Decimal protection = (Decimal)ports.getValue(row, portClass);
            // The slot-number column gives the context used for the DPP_0 default and for the
            // flagE column.
            ContextId portContext = ContextId.fromSlotNumber(((Decimal)current.getValue2(portType)).intValue());
            ObjectIdentifier2 index = (ObjectIdentifier2)current.getValue2(Table.INSTANCE_COLUMN);
            ConnectionType portIndex = ConnectionType.fromKey(index);
            ShelfSlot slot = (ShelfSlot)ports.getValue(row, EthernetPortPublishers.portColumn);

            // A DPP slot replaces the connection type derived from the row key with
            // ConnectionType.dpp(1).
            if (slot != null && slot.isDpp())
            {
                portIndex = ConnectionType.dpp(1);
            }

            BundleConnectable portBundle = BundleConnectable.ofMode(framework, portIndex, false);
            BundleConnectable defaultPort;

            // An address already known from the bundle or the current connection gets a DPP_0
            // default on the slot's context; any other address gets DPP_100 on this module's
            // context.
            if (candidate.containedIn(found))
            {
                defaultPort = BundleConnectable.ofMode(portContext, ConnectionType.DPP_0, true);
            }
            else
            {
                defaultPort = BundleConnectable.ofMode(framework, ConnectionType.DPP_100, true);
            }

            // Columns are flagA for the port bundle, flagB for the default port, flagC for the
            // address pair, flagD for the protection value and flagE for the slot context.
            entries.add(new RowValues(PublisherFactory8.flagA, portBundle).
                    withValue(PublisherFactory8.flagB, defaultPort).
                    withValue(PublisherFactory8.flagC, candidate).
                    withValue(PublisherFactory8.flagD, protection).
                    withValue(PublisherFactory8.flagE, portContext));
            row++;
        }
    }


    public final Object readValue(PublishContext data)
    {
        PublishContext queryData = data;
        PortConfigCollector query = this;

        // Returns null until both the registry and the address bundle validate; later failed
        // checks only skip a single module.
        if (!queryData.addAndValidate(new Operand[] {query.context, query.sourceBundle}))
        {
            return null;
        }

        List entries = new ArrayList();
        // The bundle is copied into a new list, so adding the current address does not change the
        // cell's collection.
        List found = new ArrayList((Collection)query.sourceBundle.getValue());
        IpAddress local = ConnectionManager.getInstance().getCurrentAddress();

        // When the current connection address is known, it joins the list, so a matching row takes
        // the DPP_0 default.
        if (local != null)
        {
            found.add(local);
        }

        for (ModuleComponentInfo current : (List<ModuleComponentInfo>)query.context.getStatusItems())
        {
            ModuleComponentInfo status = current;

            // Modules whose status is not good add nothing.
            if (!status.isGood())
            {
                continue;
            }

            ContextId framework = status.getContextId();
            Scope primaryPort = query.primaryScope.withFramework(framework);
            Scope secondayPort = query.secondaryScope.withFramework(framework);
            Stateful primary;

            // A module whose primary default publisher has not yet validated is skipped.
            if ((primary = queryData.getValidated(framework, SettingsPanel3.defaultPublisher(primaryPort))) == null)
            {
                continue;
            }

            if (status.getDetectedComponentType() == DeviceType.dacGeLlType)
            {
                PublishContext data1 = queryData;
                ContextId framework1 = framework;
                List entries1 = entries;
                Scope secondary = secondayPort;
                Scope primary1 = primaryPort;
                List found1 = found;
                // On the LL path the status rows come from the secondary scope, and the DPP and
                // port config tables come from the primary scope. Each table is validated under
                // its own key paired with the module's context.
                Table state = secondary.tableAll(EthernetPortSettings.STATUS_CODES);
                Table ports = EthernetPortSettings.buildGlobalInput(primary1);
                Table locks = MeasurementPublishers.build(primary1);
                boolean status1 = data1.addAndValidate(new Operand[] {state});
                ports = (Table)data1.getValidated(Pair.create("dppConfig", framework1), ports);
                locks = (Table)data1.getValidated(Pair.create("portConfig", framework1), locks);
                // Rows are added only when the status table and both validated tables are present.
                boolean poll = status1 && ports != null && locks != null;

                if (poll)
                {
                    // LL tables have no mask column, so null is passed for it.
                    addConfigEntries(
                            found1, entries1, framework1, state, ports, locks,
                            Definitions.LL_IP_ADDRESS, null, MeasurementPublishers.ENABLED, Boolean.FALSE,
                            Definitions.LL_PORT_INDEX, Definitions.LL_SLOT_NUMBER);
                }
            }
            else if (status.getDetectedComponentType() == DeviceType.dacGe3Type)
            {
                PublishContext data1 = queryData;
                ContextId framework1 = framework;
                List entries1 = entries;
                Scope secondary = secondayPort;
                Scope primary1 = primaryPort;
                List found1 = found;
                // On the GE3 path the status table is validated under the portStatus key and
                // supplies the rows.
                Table state = EthernetPortPublishers.buildStatusTable(secondary);
                CePortAndChannelTable.CePortConfigTable ports = EthernetPortPublishers.portConfigTable(primary1);
                Table locks = (Table)data1.getValidated(Pair.create("portStatus", framework1), state);
                ports = (CePortAndChannelTable.CePortConfigTable)data1.getValidated(Pair.create("portConfig", framework1), ports);
                boolean status1 = ports != null && ports != null && locks != null;

                if (status1)
                {
                    // The port config table is passed as both ports and locks, so the port state,
                    // the DPP slot and the connectionId protection column all come from it.
                    addConfigEntries(
                            found1, entries1, framework1, locks, ports, ports,
                            Definitions.GE3_IP_ADDRESS, Definitions.GE3_IP_MASK, Definitions.GE3_PORT_STATE, EnableState.DISABLED,
                            ports.connectionId(), Definitions.GE3_SLOT_NUMBER);
                }
            }
            else if (status.getDetectedComponentType().isPairable())
            {
                ContextId candidate = framework;
                Scope secondary = secondayPort;
                PublishContext data1 = queryData;
                List found1 = found;
                List entries1 = entries;
                // On the pairable path, the remote port and remote ethernet scalars must validate
                // before the pair publisher is read.
                ValueCell remote = secondary.scalar(Definitions.REMOTE_PORT);
                ValueCell ethernet = secondary.scalar(Definitions.REMOTE_ETHERNET);
                boolean status1 = data1.addAndValidate(new Operand[] {remote, ethernet});

                if (status1)
                {
                    // The pair publisher is validated under the lock key paired with the secondary
                    // scope's framework.
                    ValueCell source = (ValueCell)data1.getValidated(
                            Pair.create(PublisherFactory8.lock, secondary.getFramework()), PublisherFactory8.createPairPublisher(secondary));

                    // A row is added only for a non-zero pair that is not already among the known
                    // addresses; unlike the table paths, a known address is dropped rather than
                    // given another default.
                    if (source != null && !((IpAddressPair)source.getValue()).isZero() &&
                            !((IpAddressPair)source.getValue()).containedIn(found1))
                    {
                        // The boolean flags are the reverse of table rows: true on the DPP_0 port
                        // bundle and false on the DPP_100 default. flagD and flagE hold the remote
                        // port and ethernet values.
                        BundleConnectable portBundle = BundleConnectable.ofMode(candidate, ConnectionType.DPP_0, true);
                        BundleConnectable defaultPort = BundleConnectable.ofMode(candidate, ConnectionType.DPP_100, false);
                        entries1.add(new RowValues(PublisherFactory8.flagA, portBundle).
                                withValue(PublisherFactory8.flagB, defaultPort).
                                withValue(PublisherFactory8.flagC, source.getValue()).
                                withValue(PublisherFactory8.flagD, remote.getValue()).
                                withValue(PublisherFactory8.flagE, ethernet.getValue()));
                    }
                }
            }
        }

        // The result is an empty list when no module adds a row.
        return entries;
    }
}
