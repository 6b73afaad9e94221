/*
 * Builds a map from a numeric key to a ProtectedChannel. Under a protection role it first adds one
 * entry per IDU_GEv3 slot template, flagged only when the role is SECONDARY, then one entry per
 * port key row, flagged only when the role is PRIMARY. Without protection, the channels of the
 * port key rows go in unchanged.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.ComponentVariant;
import unnamed.NumberUtil;
import unnamed.ProtectedChannel;
import unnamed.ProtectionRole;
import unnamed.ShelfSlot;

final class PortMapBuilder2 implements Operation2 {

    private CePortAndChannelTable.PortKeyTable portKeyTable;
    private ValueCell protectionRole;

    PortMapBuilder2(final ValueCell protectionRole,
                          final CePortAndChannelTable.PortKeyTable portKeyTable) {

        this.protectionRole = protectionRole;
        this.portKeyTable = portKeyTable;
    }

    public final Object operate() {
        final Map<Object, Object> map = new HashMap<Object, Object>();

        if (protectionRole.getValue() != ProtectionRole.NO_PROTECTION) {
            final ShelfSlot[] optsForVariant = ShelfSlot.slotTemplates(ComponentVariant.IDU_GEv3);
            for (final ShelfSlot softSlot : optsForVariant) {
                final ProtectedChannel chRecord = ProtectedChannel.of((ProtectionRole) protectionRole.getValue(), softSlot);

                // Keys start at 12: a slot with sequence number 1 maps to 12, and sequence 3 maps
                // to 14.
                map.put(NumberUtil.boxInt(12 + softSlot.getSequenceNumber() - 1), chRecord.withFlag(protectionRole.getValue() == ProtectionRole.SECONDARY));
            }
        }
        // Entries from port key rows are put last, so a level equal to a slot key replaces the
        // slot entry.
        for (int i = 0; i < portKeyTable.size2(); i++) {
            final ProtectedChannel chRecord = (ProtectedChannel) portKeyTable.namedPort().get(i);
            if (protectionRole.getValue() != ProtectionRole.NO_PROTECTION) {
                map.put(NumberUtil.boxInt(chRecord.getLevel()), chRecord.withFlag(protectionRole.getValue() == ProtectionRole.PRIMARY));
            } else {
                map.put(NumberUtil.boxInt(chRecord.getLevel()), chRecord);
            }
        }
        return map;
    }
}
