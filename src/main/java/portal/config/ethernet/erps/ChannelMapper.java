package portal.config.ethernet.erps;

import unnamed.Mapper;

/**
 * Turns a chosen combo entry back into the index it stands for.
 */
final class ChannelMapper implements Mapper {

    ChannelMapper(IsolationPanel owner) {
    }

    public final Object map(Object item) {
        if (item instanceof NamedIdentifier)
            return ((NamedIdentifier) item).getId();
        return item;
    }
}
