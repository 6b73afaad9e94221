package portal.config.ethernet.erps;

import portal.publishers.MessageProvider;
import portal.publishers.Wigglable;
import unnamed.ObjectFilter;

/**
 * Passes every provider that is not Wigglable; a non-MessageProvider argument throws
 * ClassCastException.
 */
public final class NonFdFilter implements ObjectFilter {

    @Override
    public final boolean applies(final Object o) {
        final MessageProvider messageProvider;
        return !((messageProvider = (MessageProvider) o) instanceof Wigglable);
    }
}
