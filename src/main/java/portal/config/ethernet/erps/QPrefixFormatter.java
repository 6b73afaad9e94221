package portal.config.ethernet.erps;

import portal.publishers.ReflectiveInvoker;

/**
 * Shows a queue index as the queue's name, so 3 shows as Q3.
 */
final class QPrefixFormatter implements ReflectiveInvoker {

    QPrefixFormatter(ItemListPanel owner) {
    }

    public final Object invoke(Object value) {
        return new StringBuffer().append("Q").append(value).toString();
    }
}
