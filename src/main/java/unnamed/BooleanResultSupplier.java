/*
 * Derived value that turns the boolean in a published table scalar into a channel status: up for
 * true, down for false.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.PublishedTableScalar;
import syviza.definition.ChannelStatus;

final class BooleanResultSupplier implements Operation2 {
    private PublishedTableScalar binding;

    BooleanResultSupplier(EthernetPortSettings settings, PublishedTableScalar enabled) {
        this.binding = enabled;
    }

    public Object operate() {
        // The cast assumes the binding holds a Boolean, and a null value fails on unboxing.
        if((Boolean)binding.getValue()) {
            return ChannelStatus.up;
        }
        else {
            return ChannelStatus.down;
        }
    }
}
