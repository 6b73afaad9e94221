package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The inverse port mapping (port group to channel number) for the current protection role.
 */
final class InverseMappingOperator implements Operation2 {
    private ValueCell role;

    InverseMappingOperator(ValueCell role) {
        this.role = role;
    }

    public final Object operate() {
        return PortMapping2.createInverse((ProtectionRole) this.role.getValue());
    }
}
