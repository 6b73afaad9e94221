/*
 * Holds one port entry's VLAN numbers, groups, names and member set, all refreshed together by
 * update, which also derives the entry's role. A hideNames flag, set through update or
 * setHideNames, changes what the two name getters return without altering the stored names.
 */
package portal.config.ethernet.erps;

import java.util.Collection;
import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.PortGroup;

final class PortEntry {
    Integer vlanId;
    Integer vlanRangeStart;
    Integer portCount;
    Integer neighbourVlan;
    final SortedSet members = new TreeSet();
    PortGroup ownerGroup;
    PortGroup neighbourGroup;
    private String label;
    private String ownerName;
    private String neighbourName;
    private PeerRole role = PeerRole.none;
    private boolean hideNames;

    public PortEntry() {
    }

    public final void update(boolean hideNames, String label, String neighbourName, String ownerName, Integer vlanRangeStart, PortGroup neighbourGroup, Integer portCount, PortGroup ownerGroup, PortGroup ownPorts, PortGroup neighbourPorts, Integer vlanId, Integer neighbourVlan, Collection collection) {
        this.hideNames = hideNames;
        this.label = label;
        this.neighbourName = neighbourName;
        this.ownerName = ownerName;
        this.vlanRangeStart = vlanRangeStart;
        this.neighbourGroup = neighbourGroup;
        this.portCount = portCount;
        this.ownerGroup = ownerGroup;
        this.vlanId = vlanId;
        this.neighbourVlan = neighbourVlan;
        // Owner takes precedence: if the owner group equals ownPorts the role is owner even when
        // it also equals neighbourPorts; a null or none owner group always gives none, and
        // neighbourGroup plays no part.
        role = ownerGroup == null || ownerGroup.isNone() ? PeerRole.none : (ownPorts == null || !ownerGroup.equals(ownPorts) ? (neighbourPorts == null || !ownerGroup.equals(neighbourPorts) ? PeerRole.none : PeerRole.neighbour) : PeerRole.owner);
        // Clearing first makes the members mirror only the latest collection.
        members.clear();
        members.addAll(collection);
    }

    public final void setHideNames(boolean hideNames) {
        this.hideNames = hideNames;
    }

    public final PeerRole getRole() {
        return role;
    }

    public final String getOwnerName() {
        // While names are hidden the owner name reads as null, whereas getNeighbourName falls back
        // to the label.
        return hideNames ? null : ownerName;
    }

    public final String getNeighbourName() {
        if (hideNames) {
            return label;
        }
        return neighbourName;
    }
}
