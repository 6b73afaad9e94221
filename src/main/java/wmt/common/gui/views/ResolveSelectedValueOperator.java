/*
 * Chooses one of the two IP addresses typed into the left and right cells. If one of them is
 * already in the list cell, the other is returned; if neither is, the mode cell's ProtectionType
 * decides.
 */
package wmt.common.gui.views;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.ProtectionType;

final class ResolveSelectedValueOperator implements Operation2 {
    private ValueCell leftBus;
    private ValueCell rightBus;
    private ValueCell listBus;
    private ValueCell modeBus;

    /**
     * Text that fails to parse, for any reason, becomes ALL_ZEROS_IPV4, so operate never receives
     * an exception from parsing.
     */
    private static IpAddress parseTerm(String string) {
        try {
            return IpAddress.parse(string, IpAddressType.ip);
        }
        catch (Exception e) {
            return IpAddress.ALL_ZEROS_IPV4;
        }
    }

    public final Object operate() {
        IpAddress ipAddress = ResolveSelectedValueOperator.parseTerm((String)this.leftBus.getValue());
        IpAddress ipAddress2 = ResolveSelectedValueOperator.parseTerm((String)this.rightBus.getValue());
        // The left address is checked first, so when both addresses are in the list the right one
        // is returned.
        if (((List)this.listBus.getValue()).contains(ipAddress)) {
            return ipAddress2;
        }
        if (((List)this.listBus.getValue()).contains(ipAddress2)) {
            return ipAddress;
        }
        // MEDIUM picks the right address and LARGE the left; any other mode, SMALL or null for
        // example, yields ALL_ZEROS_IPV4.
        if (this.modeBus.getValue() == ProtectionType.MEDIUM) {
            return ipAddress2;
        }
        if (this.modeBus.getValue() == ProtectionType.LARGE) {
            return ipAddress;
        }
        return IpAddress.ALL_ZEROS_IPV4;
    }

    ResolveSelectedValueOperator(ValueCell leftBus, ValueCell rightBus, ValueCell listBus, ValueCell modeBus) {
        this.leftBus = leftBus;
        this.rightBus = rightBus;
        this.listBus = listBus;
        this.modeBus = modeBus;
    }
}
