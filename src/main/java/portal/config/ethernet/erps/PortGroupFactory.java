/*
 * Converts between an integer cursor and a PortGroup. Cursors of 25 and above map to switch trunk
 * groups. Smaller positive cursors map to a port, or to the L1 LAG for the fifth channel while a
 * logical group is selected; anything else maps to an invalid group. The second resolve goes back:
 * trunk group g gives 25 + g - 1, the LAG gives the fifth channel's sequence number, and a port
 * group gives its primary port's number, toggled for the secondary role.
 */
package portal.config.ethernet.erps;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import unnamed.NumberUtil;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.ProtectionRole;
import unnamed.ShelfSlot;
import unnamed.TreeRoleBinding;

final class PortGroupFactory implements ContextResolver {
  @Override
  public Object resolve(final int cursor, final Map discoveredLogi, final Map discoveredCongestion, final Set selectedLogicalGroup, final TreeRoleBinding primaryElectionGroups, final Map slotDiscriminators, final Map portIndexes) {
    if (cursor > 0) {
      final Set<ProtectedChannel> it = (Set<ProtectedChannel>) discoveredLogi.get(NumberUtil.boxInt(ShelfSlot.toSlotNumber(cursor)));
      final ProtectedChannel slotEntry = (ProtectedChannel) discoveredCongestion.get(NumberUtil.boxInt(cursor));
      // A trunk with no discovered members still gets a group, with an empty role set.
      if (cursor >= 25) {
        // This is an aricent switch trunk
        if (it == null) {
          return PortGroup.createGroup(ShelfSlot.toSlotNumber(cursor), new TreeSet(), slotDiscriminators);
        } else {
          return PortGroup.createGroup(ShelfSlot.toSlotNumber(cursor), ProtectedChannel.collectRoles(it, primaryElectionGroups, new TreeSet()), slotDiscriminators);
        }
      } else if (slotEntry != null) {
        if (!selectedLogicalGroup.isEmpty() && slotEntry.equals(ShelfSlot.getFifthChannel())) {
          return PortGroup.createL1La(ProtectedChannel.collectRoles(selectedLogicalGroup, primaryElectionGroups, new TreeSet()));
        } else {
          return PortGroup.createPort(slotEntry, portIndexes);
        }
      }
    }
    // This is reached for a cursor of 0 or below, and for a cursor under 25 that has no discovered
    // channel.
    return PortGroup.createInvalid();
  }

  @Override
  public Integer resolve(final Set groupActiveSlots, final Map primaryElectionGroups, final Object portGroup, final ProtectionRole role) {
    final PortGroup group = (PortGroup) portGroup;
    if (group.isAricentGroup()) {
      return NumberUtil.boxInt(25 + group.getGroupId() - 1);
    } else if (group.isL1LA()) {
      return NumberUtil.boxInt(ShelfSlot.getFifthChannel().getSequenceNumber());
    }
    if (group.getPorts().size() > 0) {
      final ShelfSlot primary = group.getPort();
      return role == ProtectionRole.SECONDARY ? NumberUtil.boxInt(primary.toggleProtection().getSequenceNumber()) :
          NumberUtil.boxInt(primary.getSequenceNumber());
    }
    // A group that is neither a trunk nor the LAG and has no ports yields null.
    return null;
  }
}
