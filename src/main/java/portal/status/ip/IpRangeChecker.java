package portal.status.ip;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ValueCell;

import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.Scope;

/**
 * Keeps the shared address of one address family inside the network of the first interface: when
 * that interface's address changes, a shared address outside its new network is narrowed to it.
 */
final class IpRangeChecker {
    /**
     * The address every interface of the family shares while the addressing is global.
     */
    private final ValueCell range;

    IpRangeChecker(final Scope scope, final IpAddressType type) {
        this.range = type == IpAddressType.ipV6 ? IpStatusFactory.ipv6Table(scope) : IpStatusFactory.ipv4Table(scope);
    }

    /**
     * The cells read here, so the rows are rebuilt when they change.
     */
    public final List operands() {
        final List operands = new ArrayList();
        operands.add(range);
        return operands;
    }

    /**
     * Narrows the shared address to the network of the changed first interface; a shared address
     * already in that network is kept. The edited rows are not changed.
     */
    public final void narrowRange(final CidrAddress address, final List rows) {
        final IpAddress mask = address.getMaskAsAddress();
        final Object current = range.getValue();
        if (current instanceof CidrAddress && ((CidrAddress) current).getAddress().sameNetwork(address.getAddress(), mask)) {
            return;
        }
        range.setValue(new CidrAddress(address.getAddress().and(mask), address.getMask()));
    }
}
