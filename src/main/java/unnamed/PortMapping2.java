/*
 * Maps integer indices to port groups and builds that mapping as a cell from scope-based inputs.
 * makeIndexToPort fills the index from LAG groups and from the sorted port groups. create wraps it
 * in an OperationNode over four input cells. map turns an index into its group and invents an
 * empty group when nothing was indexed under that key.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;

public final class PortMapping2 implements Mapper, Expression2 {
    public final PortGroup map(Integer key) {
        PortGroup port = (PortGroup) _indexToPort.get(key);
        // unknown indices from 25 on become empty groups numbered from 1
        if (port == null && key.intValue() >= 25) {
            return PortGroup.createGroup(key.intValue() - 25 + 1,
                    new HashSet());
        }
        // Below 25, a missing index becomes an empty group with the same number, so 7 gives group
        // 7, while 27 gives group 3.
        if (port == null) {
            return PortGroup.createGroup(key.intValue(), new HashSet());
        }
        return port;
    }

    public final Object map(Object key) {
        return map((Integer) key);
    }

    public PortMapping2(Map indexToPort) {
        _indexToPort = indexToPort;
    }

    static Map makeIndexToPort(SortedSet allPortGroups, Map lagGroups,
                               Map portToAdminContext,
                               ProtectionRole protectRole) {
        HashMap index = new HashMap();
        // LAG groups go in first, keyed as given; a port group put under the same key later
        // replaces them.
        for (Iterator it = lagGroups.entrySet().iterator(); it.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
            index.put(entry.getKey(),
                    PortGroup.createPort((ProtectedChannel) entry.getValue(),
                            portToAdminContext));
        }

        for (Iterator iter = allPortGroups.iterator(); iter.hasNext();) {
            PortGroup port = (PortGroup) iter.next();
            // The checks run in order and each match skips the rest, so a group is indexed at most
            // once; groups that match none are left out.
            if (port.isL1LA()) {
                index.put(NumberUtil.boxInt(ShelfSlot.getFifthChannel()
                        .getSequenceNumber()), port);
                continue;
            }
            // these groups are keyed after the first 24 indices
            if (port.isAricentGroup()) {
                // For example, group id 2 is stored under 26, and map(26) with no entry would also
                // yield group 2.
                index.put(NumberUtil.boxInt(24 + port.getGroupId()), port);
                continue;
            }
            if (port.isBasic()) {
                // In the secondary role, a basic group is keyed by the sequence number of
                // toggleProtection() on its first port instead of the port itself.
                if (protectRole == ProtectionRole.SECONDARY) {
                    index.put(NumberUtil.boxInt(port.getFirstPort().toggleProtection()
                            .getSequenceNumber()), port);
                } else {
                    index.put(NumberUtil
                            .boxInt(port.getFirstPort().getSequenceNumber()), port);
                }
            }
        }

        return index;
    }

    public static portal.publishers.ValueCell create(Scope scope) {
        portal.publishers.ValueCell allPortGroups = PortGroup.createAllPortGroups(scope, true);
        portal.publishers.ValueCell lagGroups = portal.config.ethernet.erps.EthernetPortPublishers.getLagGroups(scope);
        portal.publishers.ValueCell admin = portal.config.ethernet.erps.EthernetPortPublishers.getAdminContexts(scope, true);
        portal.publishers.ValueCell protectRole = ProtectionModeController.createSelectedPublisher(scope);
        // The same four cells feed the IndexToPortOperator and are listed as the node's inputs.
        return portal.publishers.OperationNode.of(new IndexToPortOperator(allPortGroups,
                lagGroups, admin, protectRole), allPortGroups, lagGroups, admin, protectRole);
    }

    public static portal.publishers.ValueCell createInverse(Scope scope) {
        portal.publishers.ValueCell role = ProtectionModeController.createSelectedPublisher(scope);
        // The inverse depends only on the selected protection role.
        return new portal.publishers.OperationNode(new InverseMappingOperator(role), role);
    }

    public static Mapper createInverse(ProtectionRole protectRole) {
        return new RoleGroupMapper(protectRole);
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    /**
     * Reflective hashing matches the reflective equals, so equal mappings hash alike.
     */
    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    private final Map _indexToPort;
}
