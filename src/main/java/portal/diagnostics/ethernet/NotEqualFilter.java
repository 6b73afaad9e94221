package portal.diagnostics.ethernet;

import portal.publishers.Predicate;

/**
 * Accepts every connection state except the unknown one.
 */
final class NotEqualFilter implements Predicate {

    NotEqualFilter(EthernetPublisherSet owner) {
    }

    public final boolean test(Object value) {
        return value != ConnectionStateType.unknownState;
    }
}
