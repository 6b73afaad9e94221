package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.ObjectIdentifier2;
import unnamed.ProtectedChannel;
import unnamed.Scope;
import unnamed.ShelfSlot;
import unnamed.Strings;

import wmt.common.components.Priority;

import syviza.definition.RstpMode;
import syviza.definition.Tables;

/**
 * The port status line of one RSTP context: the port the status value names, given by its name
 * from the port keys, or for a trunk by its trunk name; empty while RSTP is disabled or the value
 * is unset.
 */
// Read from RstpStatusPanel.createPortStatusPublisher: its inputs (the status value, the port keys
// keyed by level as PortMapBuilder2 keys them, the trunk names, with trunks from cursor 25 up as
// PortGroupFactory reads them) and Strings.PORT_STATUS.
final class PortStatusFunction implements Operation2 {
    private final ValueCell portStatus;
    private final Tables.CeConfigTrunkName trunkNames;
    private final ValueCell scopeValue;
    private final CePortAndChannelTable.PortKeyTable portKeys;
    private final Scope scope;
    private final ValueCell protocolState;
    private final Priority kind;

    PortStatusFunction(ValueCell portStatus, Tables.CeConfigTrunkName trunkNames, ValueCell scopeValue,
            CePortAndChannelTable.PortKeyTable portKeys, Scope scope, ValueCell protocolState, Priority kind) {
        this.portStatus = portStatus;
        this.trunkNames = trunkNames;
        this.scopeValue = scopeValue;
        this.portKeys = portKeys;
        this.scope = scope;
        this.protocolState = protocolState;
        this.kind = kind;
    }

    public final Object operate() {
        if (!portStatus.hasValue() || !(portStatus.getValue() instanceof Decimal)
                || (protocolState.hasValue() && RstpMode.disabled.equals(protocolState.getValue()))) {
            return "";
        }
        return Strings.PORT_STATUS.format(new String[] { nameOf(((Decimal) portStatus.getValue()).intValue()) });
    }

    /**
     * The port name for a port number, the trunk name for a trunk cursor, else the number.
     */
    private String nameOf(int n) {
        for (int i = 0; i < portKeys.size2(); i++) {
            ProtectedChannel channel = (ProtectedChannel) portKeys.namedPort().get(i);
            if (channel.getLevel() == n) {
                return channel.label();
            }
        }
        if (n >= 25) {
            int trunk = ShelfSlot.toSlotNumber(n);
            for (int i = 0; i < trunkNames.size2(); i++) {
                Object instance = trunkNames.instance().get(i);
                if (instance instanceof ObjectIdentifier2 && ((ObjectIdentifier2) instance).getInt(0) == trunk) {
                    return String.valueOf(trunkNames.name().get(i));
                }
            }
        }
        return Integer.toString(n);
    }
}
