/*
 * Computes protection groupings from a list of port groups: operate keeps the groups isEligible
 * accepts and hands them to buildGroups with the current ProtectionRole. Enabled single ports are
 * paired with their partner in the other protection group, and other single ports are kept or
 * split by role. Multi-port groups survive only when isMixedGroup holds. All inputs are read from
 * ValueCells each time operate runs.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.NumberUtil;
import unnamed.ProtectionRole;
import unnamed.ShelfSlot;
import syviza.definition.EthernetPortUse;

final class ProtectionGroupOperation implements Operation2 {

    private ValueCell groups;
    private ValueCell protection;
    private ValueCell protectedPorts;
    private ValueCell portModes;

    ProtectionGroupOperation(FilterFactory filterFactory, ValueCell groups, ValueCell protection,
        ValueCell protectedPorts, ValueCell portModes) {

        this.groups = groups;
        this.protection = protection;
        this.protectedPorts = protectedPorts;
        this.portModes = portModes;
    }

    private List buildGroups(List groups, ProtectionRole role) {

        List result = new ArrayList();
        Set visitedPorts = new HashSet();
        for (Iterator components = groups.iterator(); components.hasNext(); ) {
            ShelfSlot port;
            SortedSet component = (SortedSet)components.next();
            if (component.size() == 1) {
                port = (ShelfSlot)component.first();
                if (!visitedPorts.contains(port)) {
                    if (port.isEnabled()) {
                        SortedSet qualifyingGroup = new TreeSet();
                        // partner port in the opposite protection group
                        ShelfSlot paryPort = port.withProtectionGroup(1 + port.getIndex() % 2);
                        qualifyingGroup.add(paryPort);
                        // The pair is kept only if the partner is itself a single-port group in
                        // the list. Marking the partner visited stops it forming the same pair
                        // again, and an unpaired port is dropped.
                        if (groups.contains(qualifyingGroup)) {
                            visitedPorts.add(qualifyingGroup.first());
                            qualifyingGroup.add(port);
                            result.add(qualifyingGroup);
                        }
                    }
                    else {
                        // The port is not enabled on this path, so only the role affects the
                        // outcome. NO_PROTECTION keeps the component; any other role replaces it
                        // with the port flagged true and false.
                        if ((ProtectionRole.NO_PROTECTION == role) || port.isEnabled()) {
                            result.add(component);
                        }
                        else {
                            SortedSet pair = new TreeSet();
                            pair.add(port.withFlag(true));
                            pair.add(port.withFlag(false));
                            result.add(pair);
                        }
                    }
                }
            }
            else if (isMixedGroup(component)) {
                result.add(component);
            }
        }
        return result;
    }

    /**
     * True when any port is disabled or the ports span more than one index. Ports at indices 1 and
     * 2 count as mixed; two enabled ports at index 1 do not.
     */
    private static boolean isMixedGroup(SortedSet component) {
        Set ports = new HashSet();
        for (Iterator iterator = component.iterator(); iterator.hasNext(); ) {
            ShelfSlot port = (ShelfSlot)iterator.next();
            if (!port.isEnabled()) {
                return true;
            }
            ports.add(NumberUtil.boxInt(port.getIndex()));
        }
        if (ports.size() != 1) {
            return true;
        }
        return false;
    }

    private boolean isEligible(SortedSet portGroup) {

        // A multi-port group is eligible only when none of its ports is in protectedPorts.
        if (portGroup.size() != 1) {
            for (Iterator iterator = portGroup.iterator(); iterator.hasNext(); ) {
                if (((Set)protectedPorts.getValue()).contains((ShelfSlot)iterator.next())) {
                    return false;
                }
            }
            return true;
        }
        else {
            ShelfSlot port = (ShelfSlot)portGroup.first();
            // A single port qualifies if it is a channel or DPP port, or its entry in portModes is
            // DPP.
            if (port.isChannel() || port.isDpp()) {
                return true;
            }
            EthernetPortUse value = (EthernetPortUse) ((Map)portModes.getValue()).get(port);
            return EthernetPortUse.DPP.equals(value);
        }
    }

    public Object operate() {

        List filteredGroups = new ArrayList();
        for (Iterator iterator = ((List)groups.getValue()).iterator(); iterator.hasNext(); ) {
            SortedSet group = (SortedSet)iterator.next();
            if (isEligible(group)) {
                filteredGroups.add(group);
            }
        }
        return buildGroups(filteredGroups, (ProtectionRole)protection.getValue());
    }
}
