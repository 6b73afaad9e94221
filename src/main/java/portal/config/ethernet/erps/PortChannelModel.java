/*
 * Presents a single editable row describing a link-aggregation trunk built from the port table,
 * and writes user changes back as port modes. getRows2 gathers two-member protection trunks from
 * groupSource into combined groups. It also collects free ports and ports already in L1LA mode
 * from portTable, and offers them as a PortSelection. filterRows reads the edited selection from
 * the first affected row, stores its count in portSelection and switches each port's mode to L1LA
 * or NORMAL to match. mapProtectedPorts folds fully selected protection pairs back into their
 * group.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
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
import unnamed.Decimal;
import unnamed.ObjectIdentifier2;
import unnamed.PortGroup;
import unnamed.PortSelection;
import unnamed.ProtectedChannel;
import unnamed.ShelfSlot;
import unnamed.Strings;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

final class PortChannelModel implements TableDefinition {

    private CePortAndChannelTable.PortKeyTable portTable;
    private ValueCell enabledFlag;
    private Table groupSource;
    /**
     * Holds the value of the row's countKey column, not a PortSelection: filterRows stores it and
     * getRows2 copies it back into the row.
     */
    private ValueCell portSelection;
    private ValueCell portGroupMap;
    private ValueCell groupMap;

    PortChannelModel(ValueCell desiredPorts, CePortAndChannelTable.PortKeyTable portTable, ValueCell enabledFlag,
                             Table groupSource, ValueCell portGroupMap, ValueCell groupMap) {

        this.portSelection = desiredPorts;
        this.portTable = portTable;
        this.enabledFlag = enabledFlag;
        this.groupSource = groupSource;
        this.portGroupMap = portGroupMap;
        this.groupMap = groupMap;
    }

    @Override
    public Integer getSize2() {
        return null;
    }

    @Override
    public List filterRows(List affectedRows) {

        // An empty list changes nothing; only the first row is read, since getRows2 produces one
        // row at most.
        if (affectedRows.size() > 0) {
            RowValues baseRow = (RowValues)affectedRows.iterator().next();
            PortSelection sourceValue = (PortSelection) baseRow.getValue(EthernetPortPublishers.selectionKey);
            Set collectedLogicalPorts = new HashSet();
            for (Iterator iterator = sourceValue.getSelected().iterator(); iterator.hasNext(); ) {
                PortGroup group = (PortGroup)iterator.next();
                // Collects the channels of every selected group's ports into one set.
                collectedLogicalPorts.addAll(ProtectedChannel.collectChannels(group.getPorts(), new ArrayList()));
            }
            portSelection.setValue(baseRow.getValue(EthernetPortPublishers.countKey));
            for (int i = 0; i < portTable.rowCount(); ++i) {
                EthernetPortUse modeValue = (EthernetPortUse) portTable.mode().get(i);
                boolean flag = collectedLogicalPorts.contains((ShelfSlot)portTable.port().get(i));
                // Brings modes in line with the selection. An L1LA port no longer selected becomes
                // NORMAL, a selected port not yet L1LA becomes L1LA, and all others are left
                // alone.
                if (EthernetPortUse.L1LA.equals(modeValue) && !flag) {
                    portTable.mode().set(i, EthernetPortUse.NORMAL);
                }
                else if (!EthernetPortUse.L1LA.equals(modeValue) && flag) {
                    portTable.mode().set(i, EthernetPortUse.L1LA);
                }
            }
        }
        // Returns null; the results are the writes to portSelection and the port modes.
        return null;
    }

    @Override
    public List getRows2() {
        final List result = new ArrayList();
        // With the flag false no row is produced; a null flag would throw while unboxing.
        if ((Boolean)enabledFlag.getValue()) {
            ValueRow item = new ValueRow();
            Set unavailable = new HashSet();
            Map groupsByPorts = new HashMap();
            Map namedPortGroups = new TreeMap();
            Set basicPorts = new TreeSet();
            for (int i = 0; i < groupSource.rowCount(); ++i) {
                Set ports = (Set) groupSource.getValue(i, EthernetPortPublishers.groupedPortsKey);
                // Only protection trunks with exactly two members form a combined group. Ports of
                // every non-protection trunk become unavailable, and protection trunks of other
                // sizes are skipped.
                if (TrunkType.protection.equals(groupSource.getValue(i, MibDefinitions.TRUNK_TYPE))) {
                    if (ports.size() == 2) {
                        Set selectedPorts = new TreeSet();
                        for (Iterator it = ports.iterator(); it.hasNext(); ) {
                            PortGroup logicalGroup = (PortGroup)it.next();
                            if (logicalGroup.isBasic()) {
                                selectedPorts.addAll(logicalGroup.getPorts());
                                basicPorts.addAll(logicalGroup.getPorts());
                            }
                        }
                        // Group numbers are one-based: the trunk in row 0 becomes group 1.
                        PortGroup currentGroup = PortGroup.createGroup(i + 1, selectedPorts, (Map)portGroupMap.getValue());
                        for (Iterator it = ports.iterator(); it.hasNext(); ) {
                            PortGroup logicalGroup = (PortGroup)it.next();
                            if (logicalGroup.isBasic()) {
                                // Maps each basic member's named port to the combined group, so
                                // mapProtectedPorts can swap a port for its pair.
                                namedPortGroups.put(logicalGroup.getNamedPort(), currentGroup);
                            }
                        }
                        groupsByPorts.put(selectedPorts, currentGroup);
                    }
                }
                else {
                    unavailable.addAll(ports);
                }
            }
            // Sets a fixed identity for the single row: instance 0, trunk index 0 and trunk type
            // none.
            item.setValue(Table.INSTANCE_COLUMN, new ObjectIdentifier2(0));
            item.setValue(MibDefinitions.TRUNK_NAME, Strings.TRUNK_LABEL.format(new String[0]));
            item.setValue(EthernetPortPublishers.countKey, portSelection.getValue());
            item.setValue(MibDefinitions.TRUNK_TYPE, LacpTables.noneValue);
            item.setValue(MibDefinitions.TRUNK_INDEX, Decimal.ZERO);
            SortedSet affectedPorts = new TreeSet();
            SortedSet availablePorts = new TreeSet();
            for (int i = 0; i < portTable.rowCount(); ++i) {
                ProtectedChannel selectedPort = (ProtectedChannel) portTable.namedPort().get(i);
                EthernetPortUse use = (EthernetPortUse) portTable.mode().get(i);
                if (selectedPort.isPort()) {
                    // A physical port is offered only if it is not part of a protection pair and
                    // not marked protected. Whether it is offered and whether it is selected are
                    // decided separately.
                    if (!basicPorts.contains(selectedPort) && !(Boolean) portTable.isProtectedPort().get(i)) {
                        availablePorts.add(PortGroup.createPort(selectedPort, (Map)groupMap.getValue()));
                    }
                    if (EthernetPortUse.L1LA.equals(use)) {
                        affectedPorts.add(PortGroup.createPort(selectedPort, (Map) groupMap.getValue()));
                    }
                }
            }
            SortedSet groupPorts = mapProtectedPorts(affectedPorts, basicPorts, namedPortGroups);
            // Protection pairs are offered whole. Unavailable is removed last, so ports tied to
            // other trunks are dropped even if added above.
            availablePorts.addAll(groupsByPorts.values());
            availablePorts.removeAll(unavailable);
            item.setValue(EthernetPortPublishers.groupedPortsKey, groupPorts);
            item.setValue(EthernetPortPublishers.selectionKey, new PortSelection(availablePorts, groupPorts, (Map)groupMap.getValue(), 0, 0, true));
            item.setValue(EthernetPortPublishers.featureFlagsKey, new HashSet(Arrays.asList(new TrunkType[]{LacpTables.noneValue})));
            result.add(new RowValues(item));
        }
        return result;
    }

    /**
     * Replaces a selected basic port by its protection pair when every port of that pair is
     * selected, else keeps the single port; non-basic entries pass through. With pair {A, B},
     * selecting A and B yields the pair once, as the sorted set merges duplicates, while selecting
     * only A yields A. A basic port in basicPorts with no entry in namedPortGroups throws
     * NullPointerException.
     */
    private static SortedSet mapProtectedPorts(SortedSet selectedPorts, Set basicPorts, Map namedPortGroups) {

        SortedSet result = new TreeSet();
        SortedSet selectedBasicPorts = new TreeSet();
        for (Iterator iterator = selectedPorts.iterator(); iterator.hasNext(); ) {
            PortGroup nextPort = (PortGroup)iterator.next();
            if (nextPort.isBasic()) {
                selectedBasicPorts.addAll(nextPort.getPorts());
            }
        }
        for (Iterator iterator = selectedPorts.iterator(); iterator.hasNext(); ) {
            PortGroup nextPort = (PortGroup)iterator.next();
            if (nextPort.isBasic() && basicPorts.contains(nextPort.getPort())) {
                PortGroup currentMap = (PortGroup) namedPortGroups.get(nextPort.getNamedPort());
                if (selectedBasicPorts.containsAll(currentMap.getPorts())) {
                    result.add(currentMap);
                }
                else {
                    result.add(nextPort);
                }
            }
            else {
                result.add(nextPort);
            }
        }
        return result;
    }

    @Override
    public Subscribable[] getItems() {
        // Every input read by getRows2 or filterRows.
        return new Subscribable[] {enabledFlag, portTable, groupSource, portSelection, portGroupMap, groupMap};
    }

    @Override
    public Checkable[] getColumns2() {
        // Matches the keys set on the row in getRows2.
        return new Checkable[] { Table.INSTANCE_COLUMN, MibDefinitions.TRUNK_NAME, MibDefinitions.TRUNK_TYPE,
                MibDefinitions.TRUNK_INDEX, EthernetPortPublishers.groupedPortsKey, EthernetPortPublishers.selectionKey,
                EthernetPortPublishers.featureFlagsKey, EthernetPortPublishers.countKey};
    }
}
