/*
 * Translates between per-port group indexes and one row per link-aggregation group. getRows2 reads
 * the ports table (from row 11 on) and groupTable and buckets each PortGroup by its groupIndex. It
 * then builds one row for each entry of groupList, holding the grouped ports and a selection of
 * ports that group may still take, depending on trunk type. filterRows works the other way: from
 * the selections in the given rows it writes groupIndex back into groupTable and ports. getItems
 * lists the six inputs as subscriptions.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.PortGroup;
import unnamed.ProtectionRole;
import unnamed.ComponentVariant;
import unnamed.NumberUtil;
import unnamed.ProtectedChannel;
import unnamed.Decimal;
import unnamed.ShelfSlot;
import unnamed.ObjectIdentifier2;
import unnamed.PortSelection;
import unnamed.CollectionUtils;

import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

final class PortGroupModel implements TableDefinition
{
    /**
     * ports and groupTable both carry a groupIndex column; filterRows writes it and getRows2 reads
     * it, with 0 meaning no group.
     */
    private final Table ports;
    private final ValueCell enabledNames;
    private final ValueCell groupList;
    private final Table groupTable;
    private final ValueCell portMap;
    private final ValueCell protectionCell;
    
    public PortGroupModel(final Table ports, final ValueCell enabledNames, final ValueCell groupList, final Table groupTable, final ValueCell portMap, final ValueCell protection) {
        this.ports = ports;
        this.enabledNames = enabledNames;
        this.groupList = groupList;
        this.groupTable = groupTable;
        this.portMap = portMap;
        this.protectionCell = protection;
    }
    
    @Override
    public List filterRows(final List rows) {
        // Maps each selected port to the number of the row that selected it, using the fifth
        // channel for an L1LA group; if two rows select the same port, the later row wins.
        final Map portMap = new HashMap();
        for (final RowValues values : (List<RowValues>) rows) {
            final ObjectIdentifier2 oid = (ObjectIdentifier2) values.getValue(Table.INSTANCE_COLUMN);
            final int index = oid.getInt(0);
            for (final PortGroup group : (SortedSet<PortGroup>) ((PortSelection) values.getValue(EthernetPortPublishers.selectionKey)).getSelected()) {
                if (group.isL1LA()) {
                    portMap.put(ShelfSlot.getFifthChannel(), NumberUtil.boxInt(index));
                }
                else {
                    portMap.put(group.getFirstPort(), NumberUtil.boxInt(index));
                }
            }
        }
        // Each group-table port is protected under the current role, and its primary is looked up;
        // ports no row selected get index 0.
        for (int i = 0; i < this.groupTable.size(); ++i) {
            final ProtectedChannel group2 = (ProtectedChannel) this.groupTable.getValue(i, EthernetPortPublishers.portColumn);
            final ProtectedChannel pPort = protectPort(group2, (ProtectionRole) this.protectionCell.getValue());
            int index = 0;
            final Integer key = (Integer) portMap.get(pPort.getPrimary());
            if (key != null) {
                index = key;
            }
            final Integer integer = NumberUtil.boxInt(index);
            this.groupTable.setValue(i, MibDefinitions.groupIndex, new Decimal(integer.intValue()));
        }
        // Row i maps to port identifier i - 10, so row 11 gives identifier 1 and row 12 gives 2;
        // here the opposite role is applied twice before lookup, while getRows2 applies it once.
        for (int i = 11; i < this.ports.size(); ++i) {
            final int count = i - 12;
            final ProtectedChannel port = ProtectedChannel.of((ProtectionRole) this.protectionCell.getValue(), ShelfSlot.find(ComponentVariant.IDU_GEv3, new ObjectIdentifier2(count + 2)));
            final ProtectedChannel pPort = protectPort(port, ((ProtectionRole) this.protectionCell.getValue()).getOpposite());
            final ProtectedChannel group3 = protectPort(pPort, ((ProtectionRole) this.protectionCell.getValue()).getOpposite());
            int index2 = 0;
            final Integer key2 = (Integer) portMap.get(group3.getPrimary());
            if (key2 != null) {
                index2 = key2;
            }
            final Integer boxedIndex = NumberUtil.boxInt(index2);
            this.ports.setValue(i, MibDefinitions.groupIndex, new Decimal(boxedIndex.intValue()));
        }
        return null;
    }
    
    @Override
    public List getRows2() {
        final TreeMap portMap = new TreeMap();
        final Collection enabledPorts = new ArrayList();
        // When any names are enabled, the fifth and sixth channels are treated specially below.
        final boolean softEnable = ((SortedSet) this.enabledNames.getValue()).size() > 0;
        final SortedSet all = new TreeSet();
        final SortedSet basic = new TreeSet();
        final SortedSet active = new TreeSet();
        for (int i = 11; i < ports.size(); ++i) {
            final int s = i - 12;
            final ProtectedChannel port = ProtectedChannel.of((ProtectionRole) protectionCell.getValue(), ShelfSlot.find(ComponentVariant.IDU_GEv3, new ObjectIdentifier2(s + 2)));
            // Ports whose primary resolves to PORT_UNKNOWN are skipped entirely.
            if (port.getPrimary() != ShelfSlot.PORT_UNKNOWN) {
                final ProtectedChannel group = protectPort(port, ((ProtectionRole) protectionCell.getValue()).getOpposite());
                final int index = ((Decimal) ports.getValue(i, MibDefinitions.groupIndex)).intValue();
                final PortGroup channel = PortGroup.createPort(group, (Map) this.portMap.getValue());
                ((Set) CollectionUtils.putIfAbsent(portMap, NumberUtil.boxInt(index), new HashSet())).add(channel);
                // Null channels stay out of all, active and basic; only a nonzero index marks a
                // channel as active in some group.
                if (channel != null) {
                    if (index != 0) {
                        active.add(channel);
                    }
                    all.add(channel);
                    // Only channels that are both basic and a port join basic.
                    if (!channel.isBasic() || !channel.isPort()) {
                        continue;
                    }
                    basic.add(channel);
                }
            }
        }
        // a port flagged as primary in the group table excludes every basic port on the same slot
        PortGroup exemptPort = null;
        // With softEnable, the fifth-channel row becomes an L1LA group of the enabled names and
        // the sixth-channel row is dropped; other rows become plain port groups.
        for (int i = 0; i < this.groupTable.size(); ++i) {
            PortGroup channel;
            final ProtectedChannel group2 = protectPort((ProtectedChannel) this.groupTable.getValue(i, EthernetPortPublishers.portColumn), (ProtectionRole) this.protectionCell.getValue());
            final int index2 = ((Decimal) this.groupTable.getValue(i, MibDefinitions.groupIndex)).intValue();
            if (softEnable && ShelfSlot.getFifthChannel().equals(group2)) {
                channel = PortGroup.createL1La((Collection) this.enabledNames.getValue());
                ((Set) CollectionUtils.putIfAbsent(portMap, NumberUtil.boxInt(index2), new HashSet())).add(channel);
            }
            else if (softEnable && ShelfSlot.getSixthChannel().equals(group2)) {
                channel = null;
            }
            else {
                channel = PortGroup.createPort(group2, (Map) this.portMap.getValue());
                // If several rows are flagged, the last one becomes exemptPort.
                final boolean primary = (Boolean) this.groupTable.getValue(i, EthernetPortPublishers.protectedColumn);
                if (primary) {
                    exemptPort = channel;
                }
                ((Set) CollectionUtils.putIfAbsent(portMap, NumberUtil.boxInt(index2), new HashSet())).add(channel);
            }
            if (channel != null) {
                if (index2 != 0) {
                    active.add(channel);
                }
                all.add(channel);
                if (channel.isBasic() && channel.isPort()) {
                    basic.add(channel);
                }
                // Only channels whose port is among the enabled names go into enabledPorts, which
                // some trunk types exclude from selection.
                if (!((SortedSet) this.enabledNames.getValue()).contains(group2)) {
                    continue;
                }
                enabledPorts.add(channel);
            }
        }
        if (exemptPort != null) {
            for (final Iterator groupIt = all.iterator(); groupIt.hasNext();) {
                final PortGroup group3 = (PortGroup) groupIt.next();
                // The exempt port itself is removed too when it is basic, since it shares its own
                // slot.
                if (group3.isBasic() && group3.getPort().getSlotIndex() == exemptPort.getPort().getSlotIndex()) {
                    groupIt.remove();
                    basic.remove(group3);
                }
            }
        }
        final List result = new ArrayList();
        // Rows are numbered 1 to the groupList size; row j takes its trunk type from element j - 1
        // and its bucket from portMap, created empty if no port had index j.
        for (int j = 1; j <= ((List) this.groupList.getValue()).size(); ++j) {
            final ValueRow row = new ValueRow();
            row.setValue(Table.INSTANCE_COLUMN, new ObjectIdentifier2(j));
            final Set groupedPorts = (Set) CollectionUtils.putIfAbsent(portMap, NumberUtil.boxInt(j), new HashSet());
            row.setValue(EthernetPortPublishers.groupedPortsKey, groupedPorts);
            final TrunkType type = (TrunkType) ((List) this.groupList.getValue()).get(j - 1);
            int flags = 0;
            SortedSet selection;
            // lacp offers basic ports minus enabled ones, protection offers all basic ports with
            // flags 2, and any other type offers every port minus enabled ones.
            if (TrunkType.lacp.equals(type)) {
                selection = new TreeSet(basic);
                selection.removeAll(enabledPorts);
            }
            else if (TrunkType.protection.equals(type)) {
                selection = new TreeSet(basic);
                flags = 2;
            }
            else {
                selection = new TreeSet(all);
                selection.removeAll(enabledPorts);
            }
            // Ports active in another group are dropped, e.g. a port with index 2 is not offered
            // to row 1 but stays in row 2's selection.
            final Set to = new TreeSet(active);
            to.removeAll(groupedPorts);
            selection.removeAll(to);
            row.setValue(EthernetPortPublishers.selectionKey, new PortSelection(selection, new TreeSet(groupedPorts), (Map) this.portMap.getValue(), 0, flags, true));
            // Every row gets the full set of TrunkType.typeInfo values and a count of zero.
            final Set features = new HashSet(java.util.Arrays.asList(TrunkType.typeInfo.values()));
            row.setValue(EthernetPortPublishers.featureFlagsKey, features);
            row.setValue(EthernetPortPublishers.countKey, Decimal.ZERO);
            result.add(new RowValues(row));
        }
        return result;
    }
    
    /**
     * NO_PROTECTION returns the channel unchanged; any other role rebuilds it with that role and
     * the channel's own protection.
     */
    private static ProtectedChannel protectPort(final ProtectedChannel channel, final ProtectionRole role) {
        if (role == ProtectionRole.NO_PROTECTION) {
            return channel;
        }
        return ProtectedChannel.recreate(role, channel, channel.getProtection());
    }
    
    @Override
    public Integer getSize2() {
        return null;
    }
    
    @Override
    public Subscribable[] getItems() {
        // All six inputs are listed so a change to any of them can trigger a rebuild of the rows.
        return new Subscribable[] { this.groupTable, this.enabledNames, this.groupList, this.ports, this.portMap, this.protectionCell };
    }

	@Override
	public Checkable[] getColumns2() {
		// Same five columns, in the same order, that getRows2 sets on each row.
		return new Checkable[] { 
		Table.INSTANCE_COLUMN, 
		EthernetPortPublishers.groupedPortsKey, 
		EthernetPortPublishers.selectionKey, 
		EthernetPortPublishers.featureFlagsKey, 
		EthernetPortPublishers.countKey };
	}
}
