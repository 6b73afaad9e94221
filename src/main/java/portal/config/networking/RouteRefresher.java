/*
 * Appends one default route row, built for the owner's IP version, to the owner's routing table,
 * which is its only operand.
 */
package portal.config.networking;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

final class RouteRefresher implements OperandRunnable
{
    private NetworkConfigPanel owner;

    private RouteRefresher(final NetworkConfigPanel owner, final byte b) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Passing false gives the new destination a zero-length prefix, so the row is a wildcard
        // default route.
        this.owner.routingTable.addRow(RoutingTableBuilder.createDefaultRouteRow(false, this.owner.ipVersion));
    }

    @Override
    public final Stateful[] getOperands() {
        return new Stateful[] { this.owner.routingTable };
    }

    RouteRefresher(final NetworkConfigPanel networkConfigPanel) {
        this(networkConfigPanel, (byte)0);
    }
}
