/*
 * Stateless singleton that, for each visit, subscribes a listener to every connection key it
 * depends on in a subscription registry. A key combines a context id, a port group and a
 * connection type. One overload registers a highlighter for a link between two tree nodes; the
 * other registers a view host for one connection type on a single node.
 */
package unnamed;

import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

public final class StatusRowBuilder implements ConnectionVisitor {

    // singleton
    public static final StatusRowBuilder INSTANCE = new StatusRowBuilder();

    // singleton
    private StatusRowBuilder() {
    }

    /**
     * The highlighter is subscribed to the source's keys, then to the target's UNKNOWN key, then
     * to the UNKNOWN key of each id on the path from target to source.
     */
    public void visit(final SubscriptionRegistry tracker, final Highlighter highlighter, final AdTree source, final PortGroupType channel, final AdTree target) {

        // A ring source is watched only for the Ethernet/TDM and the two mixed types. Any other
        // source is watched for UNKNOWN plus every type that ConnectionType.all() returns.
        if (source.getAd().isRing()) {
            tracker.subscribe(
                    new ConnectableKey(source.getAd(), channel, ConnectionType.ETHERNET_TDM),
                    highlighter);
            tracker.subscribe(
                    new ConnectableKey(source.getAd(), channel, ConnectionType.MIXED_A),
                    highlighter);
            tracker.subscribe(
                    new ConnectableKey(source.getAd(), channel, ConnectionType.MIXED_B),
                    highlighter);
        } else {
            tracker.subscribe(new ConnectableKey(source.getAd(), channel,
                    ConnectionType.UNKNOWN), highlighter);
            for (final ConnectionType type : (List<ConnectionType>) ConnectionType.all()) {
                tracker.subscribe(new ConnectableKey(source.getAd(), channel, type), highlighter);
            }
        }

        tracker.subscribe(new ConnectableKey(target.getAd(), channel, ConnectionType.UNKNOWN),
                highlighter);
        // The path is the list returned by target.findPath(source); each id on it is watched for
        // UNKNOWN only.
        for (final ContextId id : (List<ContextId>) (target.findPath(source))) {
            tracker.subscribe(new ConnectableKey(id, channel, ConnectionType.UNKNOWN),
                    highlighter);
        }
    }

    /**
     * Always subscribes the exact type. CHANNEL_0, TRIB_0 and CHANNEL_TWO also subscribe the
     * node's UNKNOWN key, so a view showing one of these types is notified of UNKNOWN changes too.
     */
    public void visit(final SubscriptionRegistry tracker,
            final ViewHost viewHost, final AdTree source, final PortGroupType channel, final ConnectionType type) {

        tracker.subscribe(new ConnectableKey(source.getAd(), channel, type), viewHost);
        if (type == ConnectionType.CHANNEL_0 ||
                type == ConnectionType.TRIB_0 ||
                type == ConnectionType.CHANNEL_TWO) {
            tracker.subscribe(new ConnectableKey(source.getAd(), channel, ConnectionType.UNKNOWN),
                    viewHost);
        }
    }
}
