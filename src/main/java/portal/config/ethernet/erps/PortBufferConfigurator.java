/*
 * Maps rows of the port table to port-key rows and writes edits back. lookupRows walks every row
 * of the table and skips rows whose port type maps to no connection kind. For each remaining row
 * it builds a port-key row holding the instance, a ShelfSlot with a running index per kind, the
 * port's role-derived name, its port use, a protected flag and its port type. refineRows takes
 * such rows back and copies each row's mode into the port use column of the table row at the same
 * position. It then recomputes the shared buffer limit and the buffer profile table from the
 * number of enabled ports.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.MutableTable;
import portal.publishers.PublisherUpdater;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.ConnectionKind;
import unnamed.DisplayFlags;
import unnamed.CollectionUtils;
import unnamed.NumberUtil;
import unnamed.ObjectIdentifier2;
import unnamed.Pair;
import unnamed.SendRadioObjectTask;
import unnamed.TreeRoleBinding;
import unnamed.ProtectedChannel;
import unnamed.ShelfSlot;

import syviza.definition.EthernetCePortType;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

final class PortBufferConfigurator
        implements RowProvider
{
    public final Integer getLimit()
    {
        return null;
    }

    /**
     * Writes the port use of each row back to the table and updates the buffer settings.
     */
    public final List refineRows(List endpointList, Object sourceEndpointTable) {
        // The second argument is cast to the port-key table, whose column keys name the cells in
        // each row; any other type fails with ClassCastException.
        final CePortAndChannelTable.PortKeyTable portsTable = (CePortAndChannelTable.PortKeyTable) sourceEndpointTable;

        int index = 0;
        // Entry i of the list is written to table row i, so the list must be in the table's row
        // order and no longer than the table.
        while (index < endpointList.size()) {
            final RowValues row =
                    (RowValues) endpointList.get(index);

            this.table.setValue(
                    index,
                    MibDefinitions.portUse,
                    row.getValue2(portsTable.mode()));

            index++;
        }


        /*
         * Update the Shared Buffer Size and Buffer Profile Table based on
         * the number of Ports currently Enabled.
         */
        final int enabledPortCount = BufferProfile.getEnabledPortCount(endpointList);

        // Both buffer updates use the same count, taken after the port uses above are written, and
        // the shared limit cell is updated before the profile table.
        BufferProfile.updateSharedBufferLimit(enabledPortCount, this.sharedLimit);

        BufferProfile.updateBufferProfileTable(enabledPortCount, this.profileTable);

        return null;
    }

    public final List lookupRows(Object portsTable) {
        final CePortAndChannelTable.PortKeyTable ports =
                (CePortAndChannelTable.PortKeyTable) portsTable;

        // Counters keyed by Pair(kind, group) hold the next index to hand out for that pair; group
        // is 0 for a singleton instance, else the instance's value at position 1.
        final Map counters = new HashMap();
        final List result = new ArrayList();
        final Iterator iter =
                SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(this.table));

        while (iter.hasNext()) {
            final MutableTable table = (MutableTable) iter.next();

            final EthernetCePortType portType =
                    (EthernetCePortType) table.getValue2(MibDefinitions.portType);

            ConnectionKind kind;

            // Two port types give a port, two give a channel and the channel type gives a DPP
            // channel; a row of any other type adds nothing to the result.
            if ((portType == EthernetCePortType.flxLnk)
                    || (portType == EthernetCePortType.electrical)) {
                kind = ConnectionKind.port;
            } else if ((portType == EthernetCePortType.tcFlxLnk)
                    || (portType == EthernetCePortType.tcGiga)) {
                kind = ConnectionKind.channel;
            } else if (portType == EthernetCePortType.channel) {
                kind = ConnectionKind.dpp_channel;
            } else {
                kind = ConnectionKind.unknown;
            }

            if (kind != ConnectionKind.unknown) {
                final ObjectIdentifier2 instance =
                        (ObjectIdentifier2) table.getValue2(Table.INSTANCE_COLUMN);

                // We base our port index off the Shelf, Slot and Port number.
                final ValueRow portRow = new ValueRow();

                portRow.setValue(ports.instance(), instance);

                final int shelvesCount = instance.isSingleton() ? 0 : instance.getInt(1);
                final Pair key = new Pair(kind, NumberUtil.boxInt(shelvesCount));

                // A DPP-Channel is also counted as a channel at index 0.
                if (key._x == ConnectionKind.dpp_channel) {
                    // A DPP channel also advances the (channel, 0) counter, so one DPP channel
                    // followed by one channel in group 0 gives that channel index 1.
                    final Pair kindPair = Pair.create(ConnectionKind.channel, NumberUtil.boxInt(0));

                    counters.put(
                            kindPair,
                            NumberUtil.boxInt(((Integer) CollectionUtils.getOrDefault(
                                                counters,
                                                kindPair,
                                                NumberUtil.boxInt(
                                                        0))).intValue() + 1));
                }

                final int key2 =
                        ((Integer) CollectionUtils.getOrDefault(counters, key, NumberUtil.boxInt(0))).intValue();

                counters.put(key, NumberUtil.boxInt(key2 + 1));

                // Update the keys that get the correct index of the Channel/Port &
                // Dpp-Channel.
                if (((Integer) key._y).intValue() == 0) {
                    counters.put(
                            Pair.create(key._x, NumberUtil.boxInt(1)),
                            NumberUtil.boxInt(key2 + 1));

                    counters.put(
                            Pair.create(key._x, NumberUtil.boxInt(2)),
                            NumberUtil.boxInt(key2 + 1));
                } else {
                    counters.put(
                            Pair.create(key._x, NumberUtil.boxInt(0)),
                            NumberUtil.boxInt(key2 + 1));
                }

                // The slot carries the kind, the instance's value at position 0, the running index
                // from the counters and the group.
                final ShelfSlot slot =
                        ShelfSlot.create(
                                kind,
                                instance.getInt(0),
                                key2,
                                shelvesCount);

                portRow.setValue(ports.port(), slot);

                final ProtectedChannel name =
                        ProtectedChannel.fromRole(
                                slot,
                                (TreeRoleBinding) this.roleSource.getValue());

                portRow.setValue(ports.namedPort(), name);

                final EthernetPortUse mode = (EthernetPortUse) table.getValue2(MibDefinitions.portUse);

                portRow.setValue(ports.mode(), mode);

                // With plainPortsOnly the flag comes from the slot alone; otherwise it needs the
                // enabled cell to hold true and the port use to be CASCADE.
                final boolean protectedPort =
                        this.plainPortsOnly ? slot.isPlainPort()
                                : ((Boolean) this.enabledSource.getValue()).booleanValue()
                                            && (mode == EthernetPortUse.CASCADE);

                portRow.setValue(ports.isProtectedPort(), DisplayFlags.box(protectedPort));

                portRow.setValue(ports.type(), portType);

                result.add(new RowValues(portRow));
            }
        }

        return result;
    }


    /**
     * usePublisher becomes the port table, showChecked the shared limit cell, and
     * ethernetEventListener the role cell that lookupRows reads for port names.
     */
    public PortBufferConfigurator(
            boolean onlyPlainPorts,
            ValueCell enabledFlags,
            Table usePublisher,
            Tables.BufferProfileTable bufferProfileTable,
            ValueCell showChecked,
            ValueCell ethernetEventListener
    )
    {
        this.plainPortsOnly = onlyPlainPorts;
        this.enabledSource = enabledFlags;
        this.table = usePublisher;
        this.profileTable = bufferProfileTable;
        this.sharedLimit = showChecked;
        this.roleSource = ethernetEventListener;
    }

    /**
     * The list of subscribables.
     */
    public final Subscribable[] getSources()
    {
        // Holds the inputs lookupRows reads as well as the two buffer targets that refineRows
        // writes.
        return new Subscribable[] {
                this.table, this.enabledSource,
                this.profileTable, this.sharedLimit, this.roleSource
        };
    }

    private final ValueCell roleSource;
    private final Tables.BufferProfileTable profileTable;
    private final Table table;
    private final ValueCell sharedLimit;
    private final ValueCell enabledSource;
    private final boolean plainPortsOnly;
}
