package portal.status.ip;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.IpAddress;

/**
 * An address and its network as one CidrAddress: the mask is read from an IPv4 mask (an address)
 * or an IPv6 prefix length (a number), and written back in the same form.
 */
final class CidrOperation implements Operation {
    private final ValueCell address;
    private final ValueCell mask;

    CidrOperation(final ValueCell address, final ValueCell mask) {
        this.address = address;
        this.mask = mask;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { this.address, this.mask };
    }

    public final Object operate() {
        final Object length = this.mask.getValue();
        return new CidrAddress((IpAddress) this.address.getValue(),
                length instanceof IpAddress ? ((IpAddress) length).getPrefixLength() : ((Decimal) length).intValue());
    }

    public final void inverse(final Object value) {
        final CidrAddress cidr = (CidrAddress) value;
        this.address.setValue(cidr.getAddress());
        this.mask.setValue(this.mask.getValue() instanceof IpAddress ? cidr.getMaskAsAddress() : (Object) new Decimal(cidr.getMask()));
    }
}
