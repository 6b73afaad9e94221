/*
 * Converts between rows of a device policer map table and user-level policer rules. lookupRows
 * groups enabled rows by nonzero policer index and merges each group into one rule, whose ports
 * come from the rows' bit masks. It then adds VLAN-overlap warnings per port. refineRows goes the
 * other way: it writes each rule into one row, or into two rows for protected instances. It then
 * disables the rows left over and stores the schedule groups. getSources lists every cell the
 * result depends on.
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
    /**
     * Read as a map from ProtectionRole to a map from port number to ShelfSlot.
     */
    private final ValueCell protectionPortMap;
    private final Tables.PolicerScheduleTable policerSchedule;
    private final ValueCell vlanRanges;
    /**
     * Holds the Mapper that getPortsForMask applies to each decoded port set.
     */
    private final ValueCell portMapping;
    private final ValueCell portSets;

    public PolicerRuleManager(Tables.CePolicierMapMib policerMib, Tables.PolicerScheduleTable policerSchedule, ValueCell protectionPortMap, ValueCell vlanRanges, ValueCell portMapping, ValueCell portSets) {
        this.policerMib = policerMib;
        this.policerSchedule = policerSchedule;
        this.protectionPortMap = protectionPortMap;
        this.vlanRanges = vlanRanges;
        this.portMapping = portMapping;
        this.portSets = portSets;
    }

    /**
     * Checks one rule's VLAN ranges against the ranges earlier rules already claimed on each of
     * its ports, then records the union as claimed. claimedRanges is shared across calls, so rule
     * order decides which rule gets the warning.
     */
    private List collectPortRanges(SortedSet ruleRanges, PortSelection ports, Map claimedRanges) {
        ArrayList warnings = new ArrayList();
        // A rule without VLAN ranges counts as covering the whole 0-4095 range.
        if (ruleRanges.isEmpty()) {
            ruleRanges = new TreeSet();
            ruleRanges.add(IntegerRange.parseIntegerRange("0-4095"));
        }
        Iterator it = PortGroup.getRawPorts(ports.getSelected()).iterator();
        while (it.hasNext()) {
            ShelfSlot port = (ShelfSlot) it.next();
            Set portRanges = (Set) CollectionUtils.putIfAbsent(claimedRanges, port, new TreeSet());
            SortedSet intersection = IntegerRange.intersection(ruleRanges, portRanges);
            // Example: if a first rule claims 10-20 on a port and a later rule uses 15-30 there,
            // the later rule gets a warning listing 15-20.
            if (!intersection.isEmpty()) {
                warnings.add(new ValidationMessage(Messages.VLAN_RANGE_CONFLICT.format(new Object[]{port.getDisplayName(), IntegerRange.listToString(intersection, 0)}), AlarmSeverity.WARNING));
            }
            claimedRanges.put(port, IntegerRange.union(ruleRanges, portRanges));
        }
        return warnings;
    }

    /**
     * Builds at most one rule from the table rows that share a policer index. The result is empty
     * when rows is empty or when the index has no entry in scheduleGroups.
     */
    private Collection buildPolicerMappings(CeSimplePolicer.PolicerRules columns, SortedSet rows, Map scheduleGroups) {
        ArrayList result = new ArrayList();
        if (rows.size() > 0) {
            ValueRow rule = new ValueRow();
            int firstRow = ((Integer) rows.first()).intValue();
            rule.copyRowFrom(this.policerMib, firstRow);
            // The rule id is the first row number plus one, so a group starting at row 0 gets id
            // 1.
            rule.setValue(columns.id(), NumberUtil.boxInt(firstRow + 1));
            // The port selection starts empty and is filled from each row's mask below.
            rule.setValue(columns.ethPorts(), new PortSelection((SortedSet) this.vlanRanges.getValue(), new TreeSet(), (Map) this.portSets.getValue(), 1, 0, false));
            int policerIndex = ((Decimal) rule.getValue2(columns.policerIndex())).intValue();
            if (scheduleGroups.containsKey(NumberUtil.boxInt(policerIndex))) {
                int scheduleIndex = ((Integer) scheduleGroups.get(NumberUtil.boxInt(policerIndex))).intValue();
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    int row = ((Integer) it.next()).intValue();
                    ObjectIdentifier2 instance = (ObjectIdentifier2) this.policerMib.instance().get(row);
                    ProtectionRole role = ProtectionRole.fromState(instance);
                    String vlan = (String) this.policerMib.getValue(row, columns.vlan());
                    PortSelection ports = (PortSelection) rule.getValue2(columns.ethPorts());
                    Collection portsForMask = getPortsForMask(role, ((Decimal) this.policerMib.port().get(row)).intValue());
                    rule.setValue(columns.ethPorts(), ports.addPorts(portsForMask));
                    // Each row overwrites the VLAN, so the rule keeps the value of the last row in
                    // the set.
                    rule.setValue(columns.vlan(), vlan);
                }
                // Schedule indexes are 1-based; an index outside 1..size gets an empty name.
                String scheduleName = scheduleIndex > 0 && scheduleIndex <= this.policerSchedule.size2() ? (String) this.policerSchedule.name().get(scheduleIndex - 1) : "";
                rule.setValue(columns.policer(), new Pair(NumberUtil.boxInt(scheduleIndex), scheduleName));
                result.add(new RowValues(rule));
            }
        }
        return result;
    }

    // Bit n of the mask stands for port n + 1; ports unknown for the role fall back to the unprotected mapping.
    private SortedSet getPortsForMask(ProtectionRole role, int mask) {
        HashSet ports = new HashSet();
        // Only the low 16 bits are read, so higher mask bits are ignored.
        for (int bit = 0; bit < 16; bit++) {
            if ((1 << bit & mask) != 0) {
                int portNumber = bit + 1;
                ShelfSlot port;
                Map rolePorts = (Map) ((Map) this.protectionPortMap.getValue()).get(role);
                if (rolePorts == null) {
                    port = ShelfSlot.PORT_UNKNOWN;
                } else {
                    ShelfSlot mapped = (ShelfSlot) rolePorts.get(NumberUtil.boxInt(portNumber));
                    if (mapped == null) {
                        // When the role's map lacks the number, a number equal to the fifth
                        // channel's count selects that channel before the unprotected map is
                        // tried.
                        if (portNumber == ShelfSlot.getFifthChannel().getCount()) {
                            port = ShelfSlot.getFifthChannel();
                        } else {
                            Map unprotectedPorts = (Map) ((Map) this.protectionPortMap.getValue()).get(ProtectionRole.NO_PROTECTION);
                            if (unprotectedPorts != null) {
                                mapped = (ShelfSlot) unprotectedPorts.get(NumberUtil.boxInt(portNumber));
                            }
                            port = mapped == null ? ShelfSlot.PORT_UNKNOWN : mapped;
                        }
                    } else {
                        port = mapped;
                    }
                }
                ports.add(port);
            }
        }
        // The decoded set goes through the portMapping Mapper, and its result is what is returned.
        return (SortedSet) ((Mapper) this.portMapping.getValue()).map(ports);
    }

    /**
     * Writes one rule into the given device row, building a port bit mask from the selected ports
     * that match the role (or all ports when either side is unprotected), and returns the row
     * advanced by the step.
     */
    private int applyPolicer(CeSimplePolicer.PolicerRules columns, int row, RowValues rule, ProtectionRole role, int policerIndex, int step) {
        int mask = 0;
        Iterator it = PortGroup.getRawPorts(((PortSelection) rule.getValue2(columns.ethPorts())).getSelected()).iterator();
        while (it.hasNext()) {
            ShelfSlot port = (ShelfSlot) it.next();
            // A port is taken when its layout matches the role or either side is NO_PROTECTION.
            // Its bit position is getWidth2(), not a display number.
            if (port.getLayout() == role || role == ProtectionRole.NO_PROTECTION || port.getLayout() == ProtectionRole.NO_PROTECTION) {
                mask |= 1 << port.getWidth2();
            }
        }
        String vlan = (String) rule.getValue2(columns.vlan());
        // loadRow writes the rule's columns first, and the four sets after it override
        // policerIndex, port, vlan and enable in that row.
        rule.loadRow(this.policerMib, row);
        this.policerMib.policerIndex().set(row, new Decimal(policerIndex));
        this.policerMib.port().set(row, new Decimal(mask));
        this.policerMib.vlan().set(row, vlan);
        this.policerMib.enable().set(row, DisplayFlags.box(true));
        return row + step;
    }

    @Override // portal.publishers.RowProvider
    public final Subscribable[] getSources() {
        return new Subscribable[]{this.protectionPortMap, this.policerMib, this.policerSchedule, this.vlanRanges, this.portMapping, this.portSets};
    }

    @Override // portal.publishers.RowProvider
    public final Integer getLimit() {
        // Protected tables use two rows per rule, so 8 rows allow 4 rules. An empty table or a
        // non-singleton first instance halves the row count; a singleton first instance keeps it
        // whole.
        return NumberUtil.boxInt((this.policerMib.size2() <= 0 || !((ObjectIdentifier2) this.policerMib.instance().get(0)).isSingleton()) ? this.policerMib.size2() / 2 : this.policerMib.size2());
    }

    @Override // portal.publishers.RowProvider
    public final List refineRows(List list, Object obj) {
        CeSimplePolicer.PolicerRules columns = (CeSimplePolicer.PolicerRules) obj;
        HashSet usedIndexes = new HashSet();
        // The current schedule groups, read by schedule number minus one; the HashMap out-argument
        // is not read afterwards.
        List groups = GroupedRows.computeGroups(this.policerSchedule, this.policerSchedule.groupId(), this.policerMib, this.policerMib.policerIndex(), this.policerMib.enable(), new HashMap(), new NamedColumn(false), new NamedColumn(false));
        int i = 0;
        for (RowValues rowValues : (List<RowValues>) list) {
            Pair pair = (Pair) rowValues.getValue2(columns.policer());
            int scheduleIndex = ((Integer) pair._x).intValue();
            // A schedule index used by an earlier rule gets that same group entry appended again,
            // and the rule takes the new last index. With 3 groups and two rules on schedule 2,
            // the second rule gets schedule 4.
            if (usedIndexes.contains(NumberUtil.boxInt(scheduleIndex))) {
                groups.add(groups.get(scheduleIndex - 1));
                scheduleIndex = groups.size();
            }
            usedIndexes.add(NumberUtil.boxInt(scheduleIndex));
            // Whether row i is a singleton decides how many rows this rule takes, so i must land
            // on rule boundaries.
            if (((ObjectIdentifier2) this.policerMib.instance().get(i)).isSingleton()) {
                i = applyPolicer(columns, i, rowValues, ProtectionRole.NO_PROTECTION, scheduleIndex, 1);
            } else {
                // Protected instances take two consecutive rows: primary, then secondary.
                int next = applyPolicer(columns, i, rowValues, ProtectionRole.PRIMARY, scheduleIndex, 2);
                // The secondary call's return value is ignored, since next already points two rows
                // past i.
                applyPolicer(columns, i + 1, rowValues, ProtectionRole.SECONDARY, scheduleIndex, 2);
                i = next;
            }
        }
        // Rows not written are disabled and get index zero, both of which make lookupRows skip
        // them.
        for (int row = i; row < this.policerMib.size2(); row++) {
            this.policerMib.enable().set(row, DisplayFlags.box(false));
            this.policerMib.policerIndex().set(row, Decimal.ZERO);
        }
        // Groups are written to schedule rows from 0 onward, including any entries appended for
        // reused indexes.
        for (int group = 0; group < groups.size(); group++) {
            ((RowValues) groups.get(group)).loadRow(this.policerSchedule, group);
        }
        return null;
    }

    @Override // portal.publishers.RowProvider
    public final List lookupRows(Object obj) {
        CeSimplePolicer.PolicerRules columns = (CeSimplePolicer.PolicerRules) obj;
        HashMap rowsByIndex = new HashMap();
        // Maps each such policer index to the sorted row numbers that carry it.
        for (int i = 0; i < this.policerMib.size2(); i++) {
            int policerIndex = ((Decimal) this.policerMib.policerIndex().get(i)).intValue();
            if (policerIndex != 0 && ((Boolean) this.policerMib.enable().get(i)).booleanValue()) {
                ((SortedSet) CollectionUtils.putIfAbsent(rowsByIndex, NumberUtil.boxInt(policerIndex), new TreeSet())).add(NumberUtil.boxInt(i));
            }
        }
        HashMap scheduleGroups = new HashMap();
        // Fills scheduleGroups, which buildPolicerMappings reads as policer index to schedule
        // index.
        GroupedRows.computeGroups(this.policerSchedule, this.policerSchedule.groupId(), this.policerMib, this.policerMib.policerIndex(), this.policerMib.enable(), scheduleGroups, new NamedColumn(false), new NamedColumn(false));
        HashSet usedRows = new HashSet();
        ArrayList rules = new ArrayList();
        for (int row = 0; row < this.policerMib.size2(); row++) {
            int policerIndex;
            // The first unused row of an index builds the rule for all its rows. Those rows are
            // then marked used, so later rows with that index are skipped.
            if (!usedRows.contains(NumberUtil.boxInt(row)) && ((Boolean) this.policerMib.enable().get(row)).booleanValue() && (policerIndex = ((Decimal) this.policerMib.policerIndex().get(row)).intValue()) != 0) {
                SortedSet rows = (SortedSet) rowsByIndex.get(NumberUtil.boxInt(policerIndex));
                rules.addAll(buildPolicerMappings(columns, rows, scheduleGroups));
                usedRows.addAll(rows);
            }
        }
        // Claimed VLAN ranges per port, shared by all rules so that overlaps between rules are
        // found.
        HashMap claimedRanges = new HashMap();
        ArrayList result = new ArrayList();
        for (RowValues rule : (List<RowValues>) rules) {
            // The rule's VLAN string is parsed and normalized before the comparison, and the
            // resulting warnings go into the info column.
            List warnings = collectPortRanges(IntegerRange.normalize(IntegerRange.createRanges((String) rule.getValue2(columns.vlan()), 0)), (PortSelection) rule.getValue2(columns.ethPorts()), claimedRanges);
            result.add(rule.withValue(columns.info(), warnings));
        }
        return result;
    }
}
