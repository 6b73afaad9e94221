package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * True while the address cell holds no address (nothing, or the unspecified address of either
 * version); an address field then checks validity only, otherwise it must match.
 */
final class AddressOperation implements Operation2 {
    private final ValueCell address;

    AddressOperation(ValueCell address) {
        this.address = address;
    }

    public final Object operate() {
        Object value = address.getValue();
        return DisplayFlags.box(!(value instanceof IpAddress) || ((IpAddress) value).isUnspecified());
    }
}
