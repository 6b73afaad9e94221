/*
 * Turns the per-port VLAN lists and the named VLAN group table into editable group rows, and
 * writes edited rows back into both tables. getRows2 cuts every range at cutpoints shared by both
 * tables, maps each sub-range to the base ports carrying it, then emits a default row for the
 * allowed VLANs, one row per named group whose sub-ranges share one port set, and one unnamed row
 * per remaining port set. filterRows goes the other way, rewriting group names and ranges and
 * rebuilding each port row's VLAN list and native VLAN.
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
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.IndexedRowView;
import portal.publishers.NamedColumn;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValidatedString;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import unnamed.CachingDatabase;
import unnamed.CollectionUtils;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.IntegerRange;
import unnamed.Mapper;
import unnamed.Messages;
import unnamed.NullValidator2;
import unnamed.NumberUtil;
import unnamed.ObjectIdentifier2;
import unnamed.PortGroup;
import unnamed.PortSelection;
import unnamed.ProtectedChannel;
import unnamed.ProtectionModeController;
import unnamed.ProtectionRole;
import unnamed.Scope;
import unnamed.ShelfSlot;

import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

/**
 * getRows2 orders rows as the optional default row, then qualifying named groups in naming-table
 * order, then unnamed port-set rows; filterRows maps rows back to naming-table indexes by that
 * order.
 */
public final class VlanGroupBuilder implements TableDefinition {
    public static final Checkable labelKey = new NamedColumn( true);

    /**
     * Boxed flag that is true only on the default row; filterRows skips rows where it is true.
     */
    public static final Checkable validKey = new NamedColumn( false);

    public static final Checkable vlanKey = new NamedColumn( true);

    public static final Checkable portSetKey = new NamedColumn( true);

    /**
     * Set of ShelfSlot ports the row covered when built; filterRows passes it to selectPorts as
     * the unused ports.
     */
    public static final Checkable unusedKey = new NamedColumn( false);

    /**
     * Per-port table: each row has a port group, a VLAN list, a native VLAN and a protected-port
     * flag.
     */
    private final Table vlanRanges;

    /**
     * Named group table holding a name and a range string per row; filterRows rewrites it and
     * blanks the rows it does not fill.
     */
    private final Table portRanges;

    private final ValueCell defaultVlan;

    /**
     * Sorted set of VLANs from the capability scalar; the default row exists only when it is
     * non-empty.
     */
    private final ValueCell allowedVlans;

    private final ValueCell portGroups;

    private final ValueCell portSets;

    private final ValueCell allPortGroups;

    private final ValueCell portSetMap;

    private final ValueCell nodePorts;

    /**
     * The capability scalar built here becomes allowedVlans and the naming table becomes
     * portRanges, so the constructor's argument order carries meaning.
     */
    public static ChoosableTable create(Scope scope) {
        Tables.CeConfigVlanNaming namingTable = (Tables.CeConfigVlanNaming) scope.columns(Tables.CeConfigVlanNaming.class);

        ValueCell vlanMode = CachingDatabase.getCapablityScalar(scope, new PortInfoSource(), new SortedSetMerger());

        return new portal.publishers.CombinedTable( new VlanGroupBuilder(
            PortTable.buildTable(scope),
            namingTable,
            scope.scalarAll(MibDefinitions.defaultVlanId),
            vlanMode,
            PortGroup.createPortGroupToPortSet(scope),
            PortGroup.createPortSetToPortGroup(scope, false),
            PortGroup.createAllPortGroups(scope),
            EthernetPortPublishers.portConfigs(scope),
            ProtectionModeController.createSelectedPublisher(scope)
        ));
    }

    private VlanGroupBuilder(Table vlanRangesTable, Table portRangesTable, ValueCell defaultVlanPublisher, ValueCell allowedVlansPublisher, ValueCell portGroupsPublisher, ValueCell portSetsPublisher, ValueCell allPortGroupsPublisher, ValueCell portSetMapPublisher, ValueCell nodePortsPublisher) {
        vlanRanges = vlanRangesTable;
        portRanges = portRangesTable;
        defaultVlan = defaultVlanPublisher;
        allowedVlans = allowedVlansPublisher;
        portGroups = portGroupsPublisher;
        portSets = portSetsPublisher;
        allPortGroups = allPortGroupsPublisher;
        portSetMap = portSetMapPublisher;
        nodePorts = nodePortsPublisher;
    }

    public final Checkable[] getColumns2() {
        return new Checkable[]{labelKey, validKey, vlanKey, portSetKey, unusedKey, RadioPublishedTable.selectionColumn};
    }

    public final List getRows2() {
        VlanGroupBuilder builder = this;
        // Cutpoints of every port's VLAN list and every named group's ranges; cutting any range at
        // all of them makes pieces from the two tables line up as equal keys.
        SortedSet allCuts = new TreeSet();
        new HashMap();
        for (int vi = 0; vi < builder.vlanRanges.size2(); vi++) {
            String vlanList = (String) builder.vlanRanges.getValue(vi, MibDefinitions.portVlanList);
            SortedSet vlanRange = IntegerRange.createRanges(vlanList, 0);
            vlanRange = IntegerRange.normalize(vlanRange);
            if (vlanRange.size() != 0) {
                allCuts.addAll(IntegerRange.getCutpoints(IntegerRange.normalize(vlanRange)));
            }
        }
        for (int vi = 0; vi < builder.portRanges.size2(); vi++) {
            String portList = (String) builder.portRanges.getValue(vi, MibDefinitions.vlanGroupRanges);
            SortedSet portRange = IntegerRange.createRanges(portList, 0);
            portRange = IntegerRange.normalize(portRange);
            if (portRange.size() != 0) {
                allCuts.addAll(IntegerRange.getCutpoints(IntegerRange.normalize(portRange)));
            }
        }
        // Maps each cut sub-range to its base ports, e.g. with no named groups, port A with 1-20
        // and port B with 11-30 give 1-10 → {A}, 11-20 → {A, B} and 21-30 → {B}.
        SortedMap vlanToPorts = builder.portsByRange(allCuts);
        int configIndex = 1;
        List rows = new ArrayList();
        // Default group row covering all allowed VLANs
        if (!((SortedSet) builder.allowedVlans.getValue()).isEmpty()) {
            ValueRow tableRow = new ValueRow();
            tableRow.setValue(labelKey, Messages.defaultGroupName.format( new String[0]));
            String vlanRangeStr = IntegerRange.listToString(IntegerRange.joinInts((Set) builder.allowedVlans.getValue()), 0);
            tableRow.setValue(vlanKey, new ValidatedString(vlanRangeStr, new NullValidator2()));
            tableRow.setValue(RadioPublishedTable.selectionColumn, null);
            tableRow.setValue(validKey, DisplayFlags.box( true));
            // Its single port group comes from the selected protection role paired with the fifth
            // channel, and serves as both the offered and the selected set.
            ProtectedChannel channel = ProtectedChannel.of((ProtectionRole) builder.nodePorts.getValue(), ShelfSlot.getFifthChannel());
            SortedSet grpSet = new TreeSet(Arrays.asList(new PortGroup[]{PortGroup.createPort(channel,
                    (Map) builder.portSetMap.getValue())}));
            DisplayNamedRange portSel = new DisplayNamedRange(builder, grpSet, grpSet, (Map) builder.portSetMap.getValue(), 1,
                    0, false);
            tableRow.setValue(portSetKey, portSel);
            tableRow.setValue(unusedKey, new TreeSet(Arrays.asList(new ShelfSlot[]{channel.getPrimary()})));
            rows.add(tableRow);
        }
        SortedSet claimedRanges = new TreeSet();
        for (int group = 0; group < builder.portRanges.size2(); group++) {
            String portList = (String) builder.portRanges.getValue(group, MibDefinitions.vlanGroupRanges);
            SortedSet myRanges = IntegerRange.createRanges(portList, 0);
            SortedSet myCuts = IntegerRange.normalize(myRanges);
            // Pieces cut at allCuts match the keys portsByRange produced, so each can be looked up
            // in vlanToPorts.
            myCuts = IntegerRange.cut(myCuts, allCuts);
            String myName = (String) builder.portRanges.getValue(group, MibDefinitions.vlanGroupName);
            Set myPorts;
            // A named group gets a row only when all its pieces map to one non-empty port set;
            // otherwise it is dropped and its pieces that carry ports reappear in unnamed rows.
            if (!(myPorts = VlanGroupBuilder.commonPorts(myCuts, vlanToPorts)).isEmpty()) {
                ValueRow tableRow = new ValueRow();
                tableRow.setValue(labelKey, myName);
                tableRow.setValue(vlanKey, builder.rangeEntry(portList, new TreeSet()));
                tableRow.setValue(RadioPublishedTable.selectionColumn, new ObjectIdentifier2(configIndex++));
                tableRow.setValue(validKey, DisplayFlags.box( false));
                PortSelection displayNamedRange = builder.buildPortSelector(myPorts);
                tableRow.setValue(portSetKey, displayNamedRange);
                tableRow.setValue(unusedKey, myPorts);
                claimedRanges.addAll(myCuts);
                rows.add(tableRow);
            }
        }
        // Groups every unclaimed piece by its port set; HashMap keys compare the sets by contents,
        // so pieces carried by the same ports collect in one entry.
        Map rangeToPorts = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) vlanToPorts.entrySet()) {
            IntegerRange range = (IntegerRange) entry.getKey();
            Set ports = (Set) entry.getValue();
            if (!claimedRanges.contains(range)) {
                SortedSet rangeSet = (SortedSet) CollectionUtils.putIfAbsent(rangeToPorts, ports, new TreeSet());
                rangeSet.add(range);
            }
        }
        Set processedPorts = new HashSet();
        // Walking vlanToPorts in range order puts unnamed rows in order of the lowest piece each
        // port set carries; processedPorts keeps it to one row per distinct set.
        Iterator iter = vlanToPorts.values().iterator();
        while (iter.hasNext()) {
            Set purePorts = (Set) iter.next();
            if (!processedPorts.contains(purePorts) && !purePorts.isEmpty()) {
                processedPorts.add(purePorts);
                SortedSet rangeSet;
                // Null here means every piece of this set was claimed by a named group, so no
                // unnamed row is needed.
                if ((rangeSet = (SortedSet) rangeToPorts.get(purePorts)) != null) {
                    ValueRow tableRow = new ValueRow();
                    tableRow.setValue(labelKey, "");
                    tableRow.setValue(validKey, DisplayFlags.box( false));
                    tableRow.setValue(vlanKey,
                            builder.rangeEntry(IntegerRange.listToString(IntegerRange.normalize(rangeSet), 0),
                                    new TreeSet()));
                    PortSelection displayNamedRange = builder.buildPortSelector(purePorts);
                    tableRow.setValue(portSetKey, displayNamedRange);
                    tableRow.setValue(unusedKey, purePorts);
                    tableRow.setValue(RadioPublishedTable.selectionColumn, new ObjectIdentifier2(configIndex++));
                    claimedRanges.addAll(rangeSet);
                    rows.add(tableRow);
                }
            }
        }
        return builder.assignRangeStrings(rows, claimedRanges);
    }

    /**
     * Maps the raw ports to their port groups through portSets and offers every known group, with
     * those groups preselected.
     */
    private PortSelection buildPortSelector(Set selectedPorts) {
        SortedSet selectedGroups = (SortedSet) ((Mapper) portSets.getValue()).map(selectedPorts);
        PortSelection displayNamedRange = new PortSelection((SortedSet) allPortGroups.getValue(), selectedGroups, (Map) portSetMap.getValue(), 1, 0, false);
        return displayNamedRange;
    }

    private List assignRangeStrings(List tableRows, SortedSet claimedRanges) {
        // Merged union of everything named and unnamed rows claimed; the default row's allowed
        // VLANs are not part of it.
        SortedSet allRanges = IntegerRange.normalize(claimedRanges);
        ArrayList result = new ArrayList();
        for (Object tableRow : tableRows) {
            ValueRow row = (ValueRow) tableRow;
            ValidatedString rangeCell = (ValidatedString) row.getValue2(vlanKey);
            // Each cell is rebuilt with the same text but a validator that gets the row's own
            // parsed ranges and the shared union.
            row.setValue(vlanKey, rangeEntryWith(rangeCell.getValue(), IntegerRange.createRanges(rangeCell.getValue(), 0), allRanges));
            result.add(new RowValues(row));
        }
        return result;
    }

    /**
     * Returns the port set shared by all pieces, e.g. pieces 1-10 and 11-20 both mapped to {A, B}
     * give {A, B}; if one maps to {A}, or is missing from the map, or there are no pieces, the
     * result is empty.
     */
    private static Set commonPorts(SortedSet ranges, Map vlanToPorts) {
        Set result = new HashSet();
        if (ranges.size() > 0) {
            Set currentPorts = null;
            for (Object element : ranges) {
                IntegerRange range = (IntegerRange) element;
                Set ports = (Set) vlanToPorts.get(range);
                if (ports == null || currentPorts != null && !currentPorts.equals(ports)) {
                    return result;
                }
                currentPorts = ports;
            }
            if (currentPorts != null) {
                // The map's own set is returned, so the row and vlanToPorts share one instance.
                result = currentPorts;
            }
        }
        return result;
    }

    private ValidatedString rangeEntry(String displayText, SortedSet validRanges) {
        return rangeEntryWith(displayText, IntegerRange.createRanges(displayText, 0), validRanges);
    }

    private static ValidatedString rangeEntryWith(String text, SortedSet boundary, SortedSet ranges) {
        return new ValidatedString(text, new VlanRangeValidator( false, 1, 4095, boundary, ranges));
    }

    /**
     * Keys are the cut sub-ranges of every unprotected row's VLAN list, in TreeMap order; each
     * value is the union of base ports of the rows carrying that piece.
     */
    private SortedMap portsByRange(SortedSet cutpoints) {
        TreeSet vlans = new TreeSet();
        // VLAN 0 is stripped from every list; filterRows writes "0" for a port with no VLANs, so
        // this keeps such ports out of the map.
        vlans.add(NumberUtil.boxInt(0));
        TreeMap result = new TreeMap();
        for (int i = 0; i < vlanRanges.size2(); i++) {
            // Rows of protected (standby) ports add no ports. Each remaining row adds its base ports to every
            // cut sub-range of its VLAN list.
            PortGroup ports = (PortGroup) vlanRanges.getValue(i, ErpsUtil.pgFilter);
            if (!((Boolean) vlanRanges.getValue(i, EthernetPortPublishers.portConfigColumn.isProtectedPort()))
                    .booleanValue()) {
                String vlanText = (String) vlanRanges.getValue(i, MibDefinitions.portVlanList);
                SortedSet vlanRange = IntegerRange.createRanges(vlanText, 0);
                vlanRange = IntegerRange.remove(vlanRange, vlans);
                vlanRange = IntegerRange.normalize(vlanRange);
                Iterator rangeIter = vlanRange.iterator();
                while (rangeIter.hasNext()) {
                    IntegerRange range = (IntegerRange) rangeIter.next();
                    Iterator cutIter = range.cut(cutpoints).iterator();
                    while (cutIter.hasNext()) {
                        IntegerRange subRange = (IntegerRange) cutIter.next();
                        // The piece's port set is created on first use and shared by later rows
                        // carrying the same piece.
                        Set set = (Set) CollectionUtils.putIfAbsent(result,subRange, new HashSet());
                        Iterator portIter = ports.getBasePorts().iterator();
                        while (portIter.hasNext()) {
                            ShelfSlot port = (ShelfSlot) portIter.next();
                            set.add(port);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Writes rows back in two passes: first the naming table and a per-port VLAN map, then each
     * port row's VLAN list and native VLAN; it always returns null.
     */
    public final List filterRows(List tableRows) {
        int defaultVlanVal = ((Decimal) defaultVlan.getValue()).intValue();
        HashMap portToVlans = new HashMap();
        int modifiedSoFar = 0;
        // Base ports of all unprotected rows, used below to test whether they ended up with
        // identical VLAN sets.
        Set inUseVlanExceptions = new HashSet();
        Set allPorts = allPorts();
        for (int vi = 0; vi < vlanRanges.size2(); vi++) {
            boolean isFilled = ((Boolean) vlanRanges.getValue(vi, EthernetPortPublishers.portConfigColumn.isProtectedPort()))
                    .booleanValue();
            if (!isFilled) {
                PortGroup ports = (PortGroup) vlanRanges.getValue(vi, ErpsUtil.pgFilter);
                inUseVlanExceptions.addAll(ports.getBasePorts());
            }
        }
        for (int row = 0; row < tableRows.size(); row++) {
            // The default row is skipped and counted, so later rows shift down; e.g. with the
            // default row first, table rows 1 and 2 land in naming rows 0 and 1.
            if (!((Boolean) ((RowValues) tableRows.get(row)).getValue2(validKey)).booleanValue()) {
                String name = (String) ((RowValues) tableRows.get(row)).getValue2(labelKey);
                String rangeName = ((ValidatedString) ((RowValues) tableRows.get(row)).getValue2(vlanKey)).getValue();
                PortSelection value = (PortSelection) ((RowValues) tableRows.get(row)).getValue2(portSetKey);
                Set selectedPorts = new HashSet(PortGroup.getRawPorts(value.getSelected()));
                Set unusedPorts = (Set) ((RowValues) tableRows.get(row)).getValue2(unusedKey);
                portRanges.setValue(row - modifiedSoFar, MibDefinitions.vlanGroupName, name);
                portRanges.setValue(row - modifiedSoFar, MibDefinitions.vlanGroupRanges, rangeName);
                // Each chosen port collects every VLAN of this row's ranges as single integers, so
                // a port in several rows ends with the union.
                Set realPorts = new TreeSet(selectPorts(allPorts, selectedPorts, unusedPorts));
                Iterator pi = realPorts.iterator();
                while (pi.hasNext()) {
                    ShelfSlot port = (ShelfSlot) pi.next();
                    SortedSet ranges = (SortedSet) CollectionUtils.putIfAbsent(portToVlans, port, new TreeSet());
                    ranges.addAll(IntegerRange.toInts(IntegerRange.createRanges(rangeName, 0)));
                }
            } else {
                modifiedSoFar++;
            }
        }
        // allPortsEqual holds only if every unprotected port got VLANs and all of them got the
        // same set; it is passed to assignRowTemplate.
        boolean allPortsEqual = true;
        Set commonPorts = portToVlans.keySet();
        if (!commonPorts.containsAll(inUseVlanExceptions)) {
            allPortsEqual = false;
        } else {
            Set commonAssignment = null;
            Iterator modIterModified = portToVlans.entrySet().iterator();
            while (modIterModified.hasNext()) {
                Map.Entry entry = (Map.Entry) modIterModified.next();
                if (!inUseVlanExceptions.contains(entry.getKey())) continue;
                if (commonAssignment == null) {
                    commonAssignment = (Set) entry.getValue();
                    continue;
                }
                if (commonAssignment.equals(entry.getValue())) continue;
                allPortsEqual = false;
                break;
            }
        }
        // Naming rows past the last written one are blanked, e.g. 2 written rows and a table of 8
        // clear rows 2 to 7.
        for (int num = tableRows.size() - modifiedSoFar; num < portRanges.size2(); num++) {
            portRanges.setValue(num, MibDefinitions.vlanGroupName, "");
            portRanges.setValue(num, MibDefinitions.vlanGroupRanges, "");
        }
        for (int vi = 0; vi < vlanRanges.size2(); vi++) {
            PortGroup ports = (PortGroup) vlanRanges.getValue(vi, ErpsUtil.pgFilter);
            int nativeVlanValue = ((Decimal) vlanRanges.getValue(vi, MibDefinitions.portNativeVlan)).intValue();
            Set newVlans;
            // A port row's VLANs are read from its first raw port only; with none, the list
            // becomes "0" and the native VLAN 0.
            if ((newVlans = (Set) portToVlans.get(ports.getFirstRawPort())) == null || newVlans.size() == 0) {
                vlanRanges.setValue(vi, MibDefinitions.portVlanList, "0");
                vlanRanges.setValue(vi, MibDefinitions.portNativeVlan, Decimal.ZERO);
            } else {
                SortedSet vlans = IntegerRange.joinInts(newVlans);
                String newRange = IntegerRange.listToString(vlans, 0);
                vlanRanges.setValue(vi, MibDefinitions.portVlanList, newRange);
                // With a default VLAN other than 1 the native VLAN is left to assignRowTemplate;
                // with 1, a native VLAN outside the new set moves to the smallest new VLAN, e.g.
                // {5, 7} with native 1 gives 5.
                if (defaultVlanVal != 1) {
                    VlanPortConfig.assignRowTemplate(defaultVlanVal, ports, new IndexedRowView(vlanRanges, vi), vlans, 0,
                            allPortsEqual);
                } else if (!newVlans.contains(NumberUtil.boxInt(nativeVlanValue))) {
                    Integer newNative = (Integer) new TreeSet(newVlans).first();
                    vlanRanges.setValue(vi, MibDefinitions.portNativeVlan, new Decimal(newNative.intValue()));
                }
            }
        }
        return null;
    }

    // Reads each row's port group; the returned set stays empty.
    private Set allPorts() {
        Set allPorts = new HashSet();
        for (int i = 0; i < vlanRanges.size2(); i++) {
            vlanRanges.getValue(i, ErpsUtil.pgFilter);
        }
        return allPorts;
    }

    /**
     * Returns selPorts itself when allPorts is empty. Otherwise keeps selected ports outside
     * allPorts, minus the fifth channel, and adds the fifth channel and all of allPorts when at
     * least as many selected ports as unused ones fall inside allPorts and that count is non-zero;
     * e.g. allPorts {P, Q}, selected {P, X}, unused {Q} gives {X, fifth channel, P, Q}, while
     * selected {X} gives {X}.
     */
    private static Set selectPorts( Set allPorts,  Set selPorts,  Set unusedPorts) {
        HashSet nonSelections = new HashSet();
        HashSet selOwner = new HashSet();
        HashSet selMember = new HashSet();
        if (allPorts.isEmpty()) {
            return selPorts;
        }
        Iterator iter = selPorts.iterator();
        while (iter.hasNext()) {
            ShelfSlot port = (ShelfSlot) iter.next();
            if (allPorts.contains(port)) {
                selOwner.add(port);
            } else {
                nonSelections.add(port);
            }
        }
        iter = unusedPorts.iterator();
        while (iter.hasNext()) {
            ShelfSlot port = (ShelfSlot) iter.next();
            if (!allPorts.contains(port)) {
                continue;
            }
            selMember.add(port);
        }
        nonSelections.remove(ShelfSlot.getFifthChannel());
        if (selOwner.size() > selMember.size()) {
            nonSelections.add(ShelfSlot.getFifthChannel());
            nonSelections.addAll(allPorts);
        } else if (selOwner.size() == selMember.size()) {
            if (selOwner.size() > 0) {
                nonSelections.add(ShelfSlot.getFifthChannel());
                nonSelections.addAll(allPorts);
            }
        }
        return nonSelections;
    }

    public final Subscribable[] getItems() {
        Subscribable[] dependencies = new Subscribable[]{vlanRanges, portRanges, defaultVlan, allowedVlans,
                portSets, portGroups, allPortGroups, portSetMap, portSetMap, nodePorts};
        return dependencies;
    }

    /**
     * Size is the naming table's row count, which can differ from the number of rows getRows2
     * returns.
     */
    public final Integer getSize2() {
        return NumberUtil.boxInt(portRanges.size2());
    }
}
