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
import java.util.TreeSet;

import portal.publishers.NamedColumn;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import unnamed.CollectionUtils;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.GroupedRows;
import unnamed.IntegerRange;
import unnamed.Mapper;
import unnamed.Messages;
import unnamed.NumberUtil;
import unnamed.ObjectIdentifier2;
import unnamed.Pair;
import unnamed.PortGroup;
import unnamed.PortSelection;
import unnamed.ProtectionRole;
import unnamed.ShelfSlot;
import unnamed.ValidationMessage;
import wmt.common.framework.AlarmSeverity;
import syviza.definition.Tables;

public final class PolicerRuleManager implements RowProvider {
    private final Tables.CePolicierMapMib policerMib;
    private final ValueCell protectionPortMap;
    private final Tables.PolicerScheduleTable policerSchedule;
    private final ValueCell vlanRanges;
    private final ValueCell portMapping;
    private final ValueCell portSets;

    public PolicerRuleManager(Tables.CePolicierMapMib table$CePolicierMapMib, Tables.PolicerScheduleTable table$PolicerScheduleTable, ValueCell valueCell, ValueCell valueCell2, ValueCell valueCell3, ValueCell valueCell4) {
        this.policerMib = table$CePolicierMapMib;
        this.policerSchedule = table$PolicerScheduleTable;
        this.protectionPortMap = valueCell;
        this.vlanRanges = valueCell2;
        this.portMapping = valueCell3;
        this.portSets = valueCell4;
    }

    /**
     * Adds each selected port's VLAN ranges to the per-port map and returns a warning for every
     * port whose ranges overlap ranges already claimed by an earlier rule.
     */
    private List collectPortRanges(SortedSet sortedSet, PortSelection portSelection, Map map) {
        ArrayList arrayList = new ArrayList();
        // An empty VLAN set means the rule covers every VLAN, so it is treated as the full range
        // 0-4095 for conflict checks.
        if (sortedSet.isEmpty()) {
            sortedSet = new TreeSet();
            sortedSet.add(IntegerRange.parseIntegerRange("0-4095"));
        }
        Iterator it = PortGroup.getRawPorts(portSelection.getSelected()).iterator();
        while (it.hasNext()) {
            ShelfSlot shelfSlot = (ShelfSlot) it.next();
            Set portRanges = (Set) CollectionUtils.putIfAbsent(map, shelfSlot, new TreeSet());
            SortedSet intersection = IntegerRange.intersection(sortedSet, portRanges);
            if (!intersection.isEmpty()) {
                arrayList.add(new ValidationMessage(Messages.VLAN_RANGE_CONFLICT.format(new Object[]{shelfSlot.getDisplayName(), IntegerRange.listToString(intersection, 0)}), AlarmSeverity.WARNING));
            }
            // The union is stored even after a conflict, so later rules are checked against
            // everything claimed so far.
            map.put(shelfSlot, IntegerRange.union(sortedSet, portRanges));
        }
        return arrayList;
    }

    /**
     * Merges all device rows sharing one policer index into a single rule row; the first row
     * supplies the base values and the displayed id is that row index plus one.
     */
    private Collection buildPolicerMappings(CeSimplePolicer.PolicerRules ceSimplePolicer$PolicerRules, SortedSet sortedSet, Map map) {
        ArrayList arrayList = new ArrayList();
        if (sortedSet.size() > 0) {
            ValueRow valueRow = new ValueRow();
            int intValue2 = ((Integer) sortedSet.first()).intValue();
            valueRow.copyRowFrom(this.policerMib, intValue2);
            valueRow.setValue(ceSimplePolicer$PolicerRules.id(), NumberUtil.boxInt(intValue2 + 1));
            valueRow.setValue(ceSimplePolicer$PolicerRules.ethPorts(), new PortSelection((SortedSet) this.vlanRanges.getValue(), new TreeSet(), (Map) this.portSets.getValue(), 1, 0, false));
            int intValue3 = ((Decimal) valueRow.getValue2(ceSimplePolicer$PolicerRules.policerIndex())).intValue();
            // Only returns a row when the policer index has a schedule group; otherwise the result
            // is empty.
            if (map.containsKey(NumberUtil.boxInt(intValue3))) {
                int intValue4 = ((Integer) map.get(NumberUtil.boxInt(intValue3))).intValue();
                Iterator it = sortedSet.iterator();
                while (it.hasNext()) {
                    int intValue5 = ((Integer) it.next()).intValue();
                    ObjectIdentifier2 objectIdentifier2 = (ObjectIdentifier2) this.policerMib.instance().get(intValue5);
                    ProtectionRole fromState = ProtectionRole.fromState(objectIdentifier2);
                    String str = (String) this.policerMib.getValue(intValue5, ceSimplePolicer$PolicerRules.vlan());
                    PortSelection portSelection = (PortSelection) valueRow.getValue2(ceSimplePolicer$PolicerRules.ethPorts());
                    Collection portsForMask = getPortsForMask(fromState, ((Decimal) this.policerMib.port().get(intValue5)).intValue());
                    // Ports from every row in the group are accumulated, while the VLAN ends up as
                    // the value of the last row iterated.
                    valueRow.setValue(ceSimplePolicer$PolicerRules.ethPorts(), portSelection.addPorts(portsForMask));
                    valueRow.setValue(ceSimplePolicer$PolicerRules.vlan(), str);
                }
                // The schedule index is one-based; out-of-range or zero yields an empty name, e.g.
                // index 3 reads name at position 2.
                String str2 = intValue4 > 0 && intValue4 <= this.policerSchedule.size2() ? (String) this.policerSchedule.name().get(intValue4 - 1) : "";
                valueRow.setValue(ceSimplePolicer$PolicerRules.policer(), new Pair(NumberUtil.boxInt(intValue4), str2));
                arrayList.add(new RowValues(valueRow));
            }
        }
        return arrayList;
    }

    // Bit n of the mask stands for port n + 1; ports unknown for the role fall back to the unprotected mapping.
    private SortedSet getPortsForMask(ProtectionRole protectionRole, int i) {
        HashSet hashSet = new HashSet();
        // Only the low 16 bits of the mask are examined; e.g. mask 5 selects ports 1 and 3.
        for (int i2 = 0; i2 < 16; i2++) {
            if ((1 << i2 & i) != 0) {
                int i4 = i2 + 1;
                ShelfSlot port;
                Map rolePorts = (Map) ((Map) this.protectionPortMap.getValue()).get(protectionRole);
                if (rolePorts == null) {
                    port = ShelfSlot.PORT_UNKNOWN;
                } else {
                    ShelfSlot mapped = (ShelfSlot) rolePorts.get(NumberUtil.boxInt(i4));
                    if (mapped == null) {
                        // A port missing from the role's map that matches the fifth channel's
                        // count resolves to that channel before the unprotected map is tried.
                        if (i4 == ShelfSlot.getFifthChannel().getCount()) {
                            port = ShelfSlot.getFifthChannel();
                        } else {
                            Map unprotectedPorts = (Map) ((Map) this.protectionPortMap.getValue()).get(ProtectionRole.NO_PROTECTION);
                            if (unprotectedPorts != null) {
                                mapped = (ShelfSlot) unprotectedPorts.get(NumberUtil.boxInt(i4));
                            }
                            port = mapped == null ? ShelfSlot.PORT_UNKNOWN : mapped;
                        }
                    } else {
                        port = mapped;
                    }
                }
                hashSet.add(port);
            }
        }
        return (SortedSet) ((Mapper) this.portMapping.getValue()).map(hashSet);
    }

    /**
     * Writes one rule into device row i, building a port bit mask from the selected ports that
     * match the role (or all ports when either side is unprotected), and returns i advanced by the
     * step.
     */
    private int applyPolicer(CeSimplePolicer.PolicerRules ceSimplePolicer$PolicerRules, int i, RowValues rowValues, ProtectionRole protectionRole, int i2, int i3) {
        int i4 = 0;
        Iterator it = PortGroup.getRawPorts(((PortSelection) rowValues.getValue2(ceSimplePolicer$PolicerRules.ethPorts())).getSelected()).iterator();
        while (it.hasNext()) {
            ShelfSlot exclude = (ShelfSlot) it.next();
            if (exclude.getLayout() == protectionRole || protectionRole == ProtectionRole.NO_PROTECTION || exclude.getLayout() == ProtectionRole.NO_PROTECTION) {
                // Bit position comes from getWidth2, the inverse of the n+1 numbering read back in
                // getPortsForMask.
                i4 |= 1 << exclude.getWidth2();
            }
        }
        String str = (String) rowValues.getValue2(ceSimplePolicer$PolicerRules.vlan());
        rowValues.loadRow(this.policerMib, i);
        this.policerMib.policerIndex().set(i, new Decimal(i2));
        this.policerMib.port().set(i, new Decimal(i4));
        this.policerMib.vlan().set(i, str);
        this.policerMib.enable().set(i, DisplayFlags.box(true));
        return i + i3;
    }

    @Override // portal.publishers.RowProvider
    public final Subscribable[] getSources() {
        return new Subscribable[]{this.protectionPortMap, this.policerMib, this.policerSchedule, this.vlanRanges, this.portMapping, this.portSets};
    }

    @Override // portal.publishers.RowProvider
    public final Integer getLimit() {
        // Protected (non-singleton) instances use two device rows per rule, so the rule limit is
        // half the row count.
        return NumberUtil.boxInt((this.policerMib.size2() <= 0 || !((ObjectIdentifier2) this.policerMib.instance().get(0)).isSingleton()) ? this.policerMib.size2() / 2 : this.policerMib.size2());
    }

    /**
     * Writes the edited rule rows back to the device table and schedule; always returns null.
     */
    @Override // portal.publishers.RowProvider
    public final List refineRows(List list, Object obj) {
        CeSimplePolicer.PolicerRules ceSimplePolicer$PolicerRules = (CeSimplePolicer.PolicerRules) obj;
        HashSet hashSet = new HashSet();
        List computeGroups = GroupedRows.computeGroups(this.policerSchedule, this.policerSchedule.groupId(), this.policerMib, this.policerMib.policerIndex(), this.policerMib.enable(), new HashMap(), new NamedColumn(false), new NamedColumn(false));
        int i = 0;
        for (RowValues rowValues : (List<RowValues>) list) {
            Pair pair = (Pair) rowValues.getValue2(ceSimplePolicer$PolicerRules.policer());
            int intValue = ((Integer) pair._x).intValue();
            // A schedule index already used by an earlier rule gets a copy of that group appended,
            // so each rule owns its own schedule entry; the copy's index is the new group count.
            if (hashSet.contains(NumberUtil.boxInt(intValue))) {
                computeGroups.add(computeGroups.get(intValue - 1));
                intValue = computeGroups.size();
            }
            hashSet.add(NumberUtil.boxInt(intValue));
            if (((ObjectIdentifier2) this.policerMib.instance().get(i)).isSingleton()) {
                i = applyPolicer(ceSimplePolicer$PolicerRules, i, rowValues, ProtectionRole.NO_PROTECTION, intValue, 1);
            } else {
                // Protected instances take two consecutive rows: primary, then secondary.
                int next = applyPolicer(ceSimplePolicer$PolicerRules, i, rowValues, ProtectionRole.PRIMARY, intValue, 2);
                // The secondary row's returned index is ignored; the primary's result already
                // steps over both rows.
                applyPolicer(ceSimplePolicer$PolicerRules, i + 1, rowValues, ProtectionRole.SECONDARY, intValue, 2);
                i = next;
            }
        }
        // Rows beyond the last written rule are disabled and their policer index cleared so stale
        // rules do not persist.
        for (int i2 = i; i2 < this.policerMib.size2(); i2++) {
            this.policerMib.enable().set(i2, DisplayFlags.box(false));
            this.policerMib.policerIndex().set(i2, Decimal.ZERO);
        }
        for (int i3 = 0; i3 < computeGroups.size(); i3++) {
            ((RowValues) computeGroups.get(i3)).loadRow(this.policerSchedule, i3);
        }
        return null;
    }

    @Override // portal.publishers.RowProvider
    public final List lookupRows(Object obj) {
        CeSimplePolicer.PolicerRules ceSimplePolicer$PolicerRules = (CeSimplePolicer.PolicerRules) obj;
        HashMap hashMap = new HashMap();
        // Groups enabled device rows by nonzero policer index, giving each index its sorted set of
        // row numbers.
        for (int i = 0; i < this.policerMib.size2(); i++) {
            int intValue = ((Decimal) this.policerMib.policerIndex().get(i)).intValue();
            if (intValue != 0 && ((Boolean) this.policerMib.enable().get(i)).booleanValue()) {
                ((SortedSet) CollectionUtils.putIfAbsent(hashMap, NumberUtil.boxInt(intValue), new TreeSet())).add(NumberUtil.boxInt(i));
            }
        }
        HashMap hashMap2 = new HashMap();
        GroupedRows.computeGroups(this.policerSchedule, this.policerSchedule.groupId(), this.policerMib, this.policerMib.policerIndex(), this.policerMib.enable(), hashMap2, new NamedColumn(false), new NamedColumn(false));
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < this.policerMib.size2(); i2++) {
            int intValue2;
            // Rows already consumed as part of an earlier group are skipped so each policer index
            // yields at most one rule.
            if (!hashSet.contains(NumberUtil.boxInt(i2)) && ((Boolean) this.policerMib.enable().get(i2)).booleanValue() && (intValue2 = ((Decimal) this.policerMib.policerIndex().get(i2)).intValue()) != 0) {
                SortedSet sortedSet = (SortedSet) hashMap.get(NumberUtil.boxInt(intValue2));
                arrayList.addAll(buildPolicerMappings(ceSimplePolicer$PolicerRules, sortedSet, hashMap2));
                hashSet.addAll(sortedSet);
            }
        }
        HashMap hashMap3 = new HashMap();
        ArrayList arrayList2 = new ArrayList();
        for (RowValues rowValues : (List<RowValues>) arrayList) {
            // Conflict checking runs in rule order, so warnings attach to the later rule of an
            // overlapping pair.
            List arrayList3 = collectPortRanges(IntegerRange.normalize(IntegerRange.createRanges((String) rowValues.getValue2(ceSimplePolicer$PolicerRules.vlan()), 0)), (PortSelection) rowValues.getValue2(ceSimplePolicer$PolicerRules.ethPorts()), hashMap3);
            arrayList2.add(rowValues.withValue(ceSimplePolicer$PolicerRules.info(), arrayList3));
        }
        return arrayList2;
    }
}
