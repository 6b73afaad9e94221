/*
 * Models a set of ports as a plain port, a numbered group, an L1LA aggregate or a Y-cable, told
 * apart by the group id: 0 plain, -1 L1LA, 100 and up Y-cable, other ids numbered groups. A group
 * holds sorted direct ports plus nested sub-groups, and helper methods walk that tree to collect
 * primary, base or raw ports. The methods here never change a group after construction, though
 * getPorts and getGroups hand out the internal sets. Groups sort by ports, id, sub-groups and
 * name. Static methods build groups and wire the publisher cells and tables that map a scope's
 * port sets to groups and trunk names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.config.ethernet.erps.ErpsUtil;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.config.ethernet.erps.TagPublishers;
import portal.publishers.BoundListView;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.Tables.CeConfigTrunkName;

/**
 * Represents the concept of a port group.
 */
public final class PortGroup implements Expression2, Comparable {

    
    
    /**
     * Y-cable ids start here: createYCable uses 100 plus the slot index, so index 3 gives 103, and
     * any id of 100 or more displays as its name alone.
     */
    private static final int Y_CABLE_START = 100;
    public final static Mapper LIST_TO_NAMED_PORT_LIST = new PortCollector();

    /**
     * Members are ProtectedChannel values, as the casts below expect, kept in their natural order.
     */
    private final SortedSet _ports = new TreeSet();
    /**
     * Nested PortGroups, ordered by compareTo.
     */
    private final SortedSet _groups = new TreeSet();
    private final int _groupId;
    private final String _name;

    private PortGroup(Collection ports, Collection groups, int aricentGroupId, String name) {
        _ports.addAll(ports);
        _groups.addAll(groups);
        _groupId = aricentGroupId;
        // A null name is stored as an empty string, so _name is never null and compareTo can call
        // it directly.
        _name = name == null ? "" : name;
    }

    /**
     * Create a group with a single port
     */
    public static PortGroup createPort(ProtectedChannel port, Map names) {
        Collection ports = new HashSet();
        ports.add(port);
        // Plain id 0; the name is the entry for this port in names, or empty when there is none.
        PortGroup portGroup = new PortGroup(ports, new ArrayList(0), 0, StringUtils.nullToEmpty((String)names.get(port)));
        return portGroup;
    }
    
    public static PortGroup createYCable(ProtectionRole id, ShelfSlot slot, Collection ports) {
        return new PortGroup(ports, new ArrayList(0), Y_CABLE_START + slot.getIndex2(), Strings.atU.format(ProtectedChannel.buildLabel(id, new ContextId[0], slot)));
    }

    /**
     * Whether this is an Aricent port group, or just a simple one.
     */
    public final boolean isAricentGroup() {
        return _groupId > 0;
    }

    public final int getGroupId() {
        return _groupId;
    }

    public final ShelfSlot getPort() {
        // With assertions off, an empty set throws NoSuchElementException from first(); isBasic
        // being true means there is exactly one port.
        assert _ports.size() == 1;
        return ((ProtectedChannel)_ports.first()).getPrimary();
    }
    
    public final String getDisplayString() {
        return getDisplayString(false);
    }

    public final String getDisplayString(boolean showName) {
        // Y-cables show only their name. For id 0 with one port named "uplink" and showName true,
        // the result is the joined port label followed by ": uplink"; with several ports the name
        // is left out. An L1LA shows a fixed formatted string, and a numbered group shows "T5", or
        // "T5: name" when showName is set.
        if (_groupId >= Y_CABLE_START) {
            return _name;
        }
        if (_groupId == 0) {
            return (_ports.size() == 1 && !StringUtils.isBlank(_name) && showName)
                    ? (ProtectedChannel.joinChannels(_ports) + ": " + _name)
                    : ProtectedChannel.joinChannels(_ports);
        } else {
            if (isL1LA()) {
                return Strings.Hj.format();
            } else if (showName) {
                if (_name == null) {
                    return Strings.aCA.format(String.valueOf(_groupId));
                } else {
                    return "T" + _groupId + ": " + _name;
                }
            } else {
                return "T" + _groupId;
            }
        }
    }

    public static String getDisplayString(Collection ports, boolean showName) {
        StringBuffer buffer = new StringBuffer();

        // The TreeSet sorts by compareTo and drops groups that compare equal, so every element
        // must be a PortGroup. Labels are joined with commas and no spaces, and an empty
        // collection gives an empty string.
        final SortedSet portGroups = new TreeSet(ports);
        if (portGroups.size() > 0) {
            Iterator iter = portGroups.iterator();
            buffer.append(((PortGroup)iter.next()).getDisplayString(showName));
            while (iter.hasNext()) {
                buffer.append(",");
                final PortGroup group = (PortGroup)iter.next();
                buffer.append(group.getDisplayString(showName));
            }
        }
        return buffer.toString();
    }


    public final boolean equals(Object obj) {
        // Compares every field by reflection, including both sets and the name.
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final SortedSet getPorts() {
        // Returns the internal set itself, so any change made through it alters this group and its
        // ordering.
        return _ports;
    }

    public final SortedSet getPortsAsGroups(Map names) {
        TreeSet portGroups = new TreeSet();
        for (Iterator iter = _ports.iterator(); iter.hasNext();) {
            ProtectedChannel channel = (ProtectedChannel)iter.next();
            // Each direct port becomes its own single-port group named from names, and the
            // sub-groups are then added alongside them.
            portGroups.add(createPort(channel, names));
        }
        portGroups.addAll(_groups);
        
        return portGroups;
    }

    public static PortGroup createL1La(Collection ports) {
        // Id -1 marks an L1LA; it is not positive, so isAricentGroup returns false for it.
        return new PortGroup(ports, new ArrayList<PortGroup>(0), L1LA_ID, "");
    }

    /**
     * Creates an L1LA; the L2LAs whose ports are all among the given ports become its sub-groups.
     * @param ports List of ProtectedChannels
     * @param l2LaSet Map from port sets to their PortGroups
     */
    public static PortGroup createL1La(Collection ports, Map l2LaSet) {
        Collection portGroups = new ArrayList();

        Collection copy = new ArrayList(ports);
        for (Iterator iter = l2LaSet.keySet().iterator(); iter.hasNext();) {
            SortedSet l2LaSubPorts = (SortedSet)iter.next();
            // Tested against the full given ports, not the shrinking copy, so overlapping port
            // sets can both qualify. For example, ports {a,b,c,d} with keys {a,b} and {c,e} keep
            // the {a,b} group as a sub-group and leave {c,d} as direct ports; {c,e} is skipped
            // because e is missing.
            if (ports.containsAll(l2LaSubPorts)) {
                portGroups.add(l2LaSet.get(l2LaSubPorts));
                copy.removeAll(l2LaSubPorts);
            }
        }
        return new PortGroup(copy, portGroups, L1LA_ID, "");
    }

    public final boolean isL1LA() {
        return _groupId == L1LA_ID;
    }

    /**
     * Create an empty port group
     */
    public static PortGroup createInvalid() {
        // Empty with id 0, so isNone is true and isValid is false.
        return new PortGroup(new HashSet(), new ArrayList(0), 0, "");
    }

    public static PortGroup createGroup(int id, Collection ports) {
        return new PortGroup(ports, new ArrayList(0), id, "");
    }

    public static PortGroup createGroup(int id, Collection ports, String name) {
        return new PortGroup(ports, new ArrayList(0), id, name);
    }

    public static PortGroup createGroup(int id, Collection ports, Map names) {
        // The name is read from names under the boxed id through putIfAbsent with an empty-string
        // default, so names can gain an entry for that id.
        return new PortGroup(ports, new ArrayList(0), id, (String)CollectionUtils.putIfAbsent(names, NumberUtil.boxInt(id), ""));
    }

    /**
     * Combine an unnamed port group and a possible L1LA.
     */
    public static PortGroup createGroup(int id, Collection ports, Collection groups, String name) {
        // Applies only when groups exist and the ports include the fifth channel: that channel is
        // dropped and the groups collection becomes the members of one L1LA sub-group. In every
        // other case groups is ignored.
        if (groups.size() > 0 && ports.contains(ShelfSlot.getFifthChannel())) {
            Collection copy = new HashSet(ports);
            copy.remove(ShelfSlot.getFifthChannel());
            return new PortGroup(copy, Arrays.asList(new PortGroup[] {createL1La(groups)}), id, name);
        } else {
            // Here the ports become the members of the new group.
            return createGroup(id, ports, name);
        }
    }

    public final String toString() {
        // Plain groups print their ports and then their name; other groups print (name:id) and
        // their ports, followed by " :: " and the sub-groups when there are any.
        return _groupId == 0 ? _ports.toString() + " : " + _name : "(" + _name + ":" + _groupId + ")" + _ports + (_groups.isEmpty() ? "" : " :: " + _groups);
    }

    public final boolean isNone() {
        // An L1LA or numbered group with no ports is not none, and isValid also counts sub-groups.
        return _groupId == 0 && _ports.isEmpty();
    }

    public final boolean isValid() {
        return !_ports.isEmpty() || !_groups.isEmpty();
    }
    
    public final int compareTo(PortGroup portGroup) {
        CollectionComparator comparator;
        int result;

        comparator = new CollectionComparator();
        // Sort keys are direct ports, then group id, then sub-groups, then name. With equal ports,
        // an L1LA (-1) sorts before a plain group (0), which sorts before numbered groups.
        result = comparator.compareCollections(_ports, portGroup._ports);
        if (result != 0) {
            return result;
        }

        result = _groupId - portGroup._groupId;
        if (result != 0) {
            return result;
        }

        comparator = new CollectionComparator();
        result = comparator.compareCollections(_groups, portGroup._groups);
        if (result != 0) {
            return result;
        }

        return _name.compareTo(portGroup._name);
    }

    

    public static ValueCell containsFilter(ObjectFilter filter, ValueCell portGroupSet) {
        // Builds a derived cell from a PortMatchPublisher over the set and filter, with
        // portGroupSet listed as the node's input.
        return OperationNode.of(new PortMatchPublisher(portGroupSet, filter), portGroupSet);
    }

    public final SortedSet getUnnamedPorts() {
        SortedSet portGroups = new TreeSet();
        for (Iterator iter = _ports.iterator(); iter.hasNext();) {
            ProtectedChannel channel = (ProtectedChannel)iter.next();
            // Collects only the direct ports' primary slots; getAllUnnamedPorts below also
            // descends into sub-groups.
            portGroups.add(channel.getPrimary());
        }

        return portGroups;
    }

    public final SortedSet getAllUnnamedPorts() {
        SortedSet ports = new TreeSet();
        for (Iterator iter = _ports.iterator(); iter.hasNext();) {
            ProtectedChannel channel = (ProtectedChannel)iter.next();
            ports.add(channel.getPrimary());
        }
        for (Iterator iter = _groups.iterator(); iter.hasNext();) {
            PortGroup groupId = (PortGroup)iter.next();
            ports.addAll(groupId.getAllUnnamedPorts());
        }
        return ports;
    }

    public final SortedSet getBasePorts() {
        SortedSet set = new TreeSet();
        if (isL1LA()) {
            // An L1LA contributes just the fifth channel, not its member ports.
            set.add(ShelfSlot.getFifthChannel());
        } else {
            set.addAll(getUnnamedPorts());
        }
        return set;
    }

    public final ShelfSlot getFirstPort() {
        // Throws NoSuchElementException on an empty group; getFirstRawPort avoids this for an L1LA
        // by returning the fifth channel.
        return ((ProtectedChannel)_ports.first()).getPrimary();
    }

    public final ShelfSlot getFirstRawPort() {
        if (isL1LA()) {
            return ShelfSlot.getFifthChannel();
        } else {
            ShelfSlot slot = ((ProtectedChannel)_ports.first()).getPrimary();
            return slot;
        }
    }

    
    public final boolean isProtectionPortIfProtected() {
        // An empty group reports false; otherwise only the first port in sort order is checked.
        if (_ports.size() == 0) {
            return false;
        }
        ProtectedChannel port = (ProtectedChannel)_ports.first();
        return port.isSecured();
    }

    /**
     * Can ask for the port if this is true.
     */
    public final boolean isBasic() {
        return _ports.size() == 1 && _groupId == 0;
    }

    /**
     * True for an L1LA, or when the first port is represented as a port.
     */
    public final boolean isPort() {
        // Parsed as isL1LA() || (size > 0 && first port is a port), so the cast only runs on a
        // non-empty set.
        return isL1LA() || _ports.size() > 0 && ((ProtectedChannel)_ports.first()).isPort();
    }

    public final ProtectedChannel getNamedPort() {
        return (ProtectedChannel)_ports.first();
    }

    public static Collection getRawPorts(SortedSet portSet) {
        SortedSet ports = new TreeSet();
        for (Iterator iter = portSet.iterator(); iter.hasNext();) {
            PortGroup portGroup = (PortGroup)iter.next();
            // Merges each group's base ports and, recursively, those of its sub-groups into one
            // sorted set.
            ports.addAll(portGroup.getRawPorts());
        }
        return ports;
    }

    private Set getRawPorts() {
        Set rawPorts = new HashSet();
        rawPorts.addAll(getBasePorts());
        for (Iterator iter = _groups.iterator(); iter.hasNext();) {
            PortGroup entry = (PortGroup)iter.next();
            rawPorts.addAll(entry.getRawPorts());
        }
        return rawPorts;
    }

    public static ValueCell createPortSetToPortGroup(Scope scope, boolean includeYCable) {
        Scope local = scope.unwrapped();
        ValueCell erpsMap = ErpsUtil.buildErpsState(local);
        ValueCell portsGroups = EthernetPortPublishers.portSetsFor(local);
        ValueCell ceTrunk2Name = createGroupToName(local);
        ValueCell ceActivePortGroups = EthernetPortPublishers.portGroupsFor(local, includeYCable);
        ValueCell cableSlotMap = AccountSource.forDefault(local);
        // The same five cells go to CompositeStatePublisher and are also listed as the node's
        // inputs.
        return OperationNode.of(new CompositeStatePublisher(portsGroups, erpsMap, ceTrunk2Name, cableSlotMap, ceActivePortGroups), portsGroups, erpsMap, ceTrunk2Name, ceActivePortGroups, cableSlotMap);
    }

    public static ValueCell createPortGroupToPortSet(Scope scope) {
        // Returns the same kind of constant cell for any scope: a ConstantBinding holding a new
        // PortSetMapper.
        return new ConstantBinding(new PortSetMapper());
    }

    /**
     * Publishes the entries of the CeConfigTrunkName table.
     */
    public static ValueCell createGroupToName(Scope scope) {
        scope = scope.unwrapped();
        // Reads the trunk-name columns from the unwrapped scope and wraps them in a derived cell.
        CeConfigTrunkName table = (CeConfigTrunkName)scope.columns(CeConfigTrunkName.class);
        return OperationNode.of(new TrunkNameMapOperation(table), table);
    }

    
    public final SortedSet getGroups() {
        return _groups;
    }

    private final static int L1LA_ID = -1;

    public static ValueCell createAllPortGroups(Scope scope) {
        return createAllPortGroups(scope, false);
    }
    
    public static ValueCell createAllPortGroups(Scope scope, boolean includeYCable) {
        scope = scope.unwrapped();
        if (includeYCable) {
            // With Y-cables included, groups come from the tag publishers instead of the port
            // pipeline below.
            return PublisherOps.liftPrevious(TagPublishers.createAll(scope));
        } else {
            Table table = EthernetPortPublishers.portConfigTable(scope);
            table = EthernetPortPublishers.statusFilteredPorts(table, true);
            ValueCell portRanges = new BoundListView(table, EthernetPortPublishers.portColumn);
            ValueCell setToGroupMap = PublisherOps.liftFilter(portRanges);
            // The port-config table, filtered by status, gives the port list; its lifted form is
            // combined with the set-to-group and group-to-set cells.
            return PublisherOps.tripleCombine(setToGroupMap, createPortSetToPortGroup(scope, includeYCable), createPortGroupToPortSet(scope));
        }
    }
    public static ValueCell createPortOnlyGroups(Scope scope, boolean includeYCable) {
        scope = scope.unwrapped();
        Table table = EthernetPortPublishers.portConfigTable(scope);
        table = EthernetPortPublishers.statusFilteredPorts(table, true);
        ValueCell portRanges = new BoundListView(table, EthernetPortPublishers.portColumn);
        ValueCell setToGroupMap = PublisherOps.liftFilter(portRanges);
        // Same pipeline as the non-Y-cable branch of createAllPortGroups, except that
        // includeYCable is forwarded to createPortSetToPortGroup.
        return PublisherOps.tripleCombine(setToGroupMap, createPortSetToPortGroup(scope, includeYCable), createPortGroupToPortSet(scope));
    }

    public static Table joinGroups(Scope scope, Checkable checkable, Table table, boolean includeGroupedOnly) {
        // Callers must pass a checkable that is not yet satisfied; includeGroupedOnly is forwarded
        // as the includeYCable flag.
        assert !checkable.isSatisfied();
        ValueCell portGroups = createPortSetToPortGroup(scope, includeGroupedOnly);
        PublisherRowSource rowSource = new PublisherRowSource(table, checkable, portGroups);
        return new CombinedTable(rowSource);
    }

    /**
     * Whether this is an Aricent group and the number of given groups that contain all of
     * our ports equals the number of our ports.
     */
    public final boolean contained(SortedSet portGroups) {
        if (!isAricentGroup()) return false;
        final SortedSet ports = getPorts();
        int matchCount = 0;
        for (Iterator iter = portGroups.iterator(); iter.hasNext();) {
            PortGroup portGroup = (PortGroup)iter.next();
            if (portGroup.getPorts().containsAll(ports)) {
                matchCount++;
            }
        }
        // For example, ports {a,b} and three given groups that each hold both a and b give a count
        // of 3, not 2, so the result is false.
        return matchCount == ports.size() ? true : false;
    }

    public final PortGroup swapPrimarySecondary() {
        // Keeps the id and name; ports pass through ProtectedChannel.normalizeAll, and sub-groups
        // are rebuilt recursively.
        return new PortGroup(ProtectedChannel.normalizeAll(_ports), swapPrimarySecondary(_groups), _groupId, _name);
    }

    private SortedSet swapPrimarySecondary(SortedSet portGroups) {
        SortedSet groups = new TreeSet();
        for (Iterator iter = portGroups.iterator(); iter.hasNext();) {
            PortGroup portGroup = (PortGroup)iter.next();
            groups.add(portGroup.swapPrimarySecondary());
        }
        return groups;
    }

    /**
     * When protected, adds a port group for each IDU GEv3 slot whose secondary channel isn't the given port.
     */
    public static void addOtherIdu(ProtectionRole protection, Collection portGroups, ShelfSlot singlePort, ProtectionRole newProtection) {
        if (protection == ProtectionRole.NO_PROTECTION) {
            return;
        }
        HashMap labels = new HashMap();
        ShelfSlot[] slots = ShelfSlot.slotTemplates(ComponentVariant.IDU_GEv3);
        for (int i = 0; i < slots.length; i++) {
            ShelfSlot ports = slots[i];
            // Slots are compared by reference, and every slot template except one whose secondary
            // is singlePort yields a group. The slot is flagged when protection is not PRIMARY,
            // and names come from an empty map, so they are empty.
            if (ports.getSecondary() != singlePort) {
                portGroups.add(PortGroup.createPort(ProtectedChannel.of(newProtection, ports.withFlag(protection != ProtectionRole.PRIMARY)), labels));
            }
        }
    }

    public final boolean isChannel() {
        // isBasic runs first, so getPort is reached only when there is exactly one port.
        return isBasic() && getPort().isChannel();
    }
    public final int compareTo(Object obj) {
        // Any other type throws ClassCastException; TreeSet ordering goes through this overload.
        PortGroup other = (PortGroup)obj;
        return this.compareTo((other));
    } 
}
