package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.Checkable;

import unnamed.Pair;

/**
 * The key values of the rows that take part in a limited feature, with the most rows the feature
 * allows.
 */
final class LimitedList {

    private final List values;
    private final int limit;
    private final Checkable key;

    LimitedList(List values, int limit, Checkable key) {
        this.values = values;
        this.limit = limit;
        this.key = key;
    }

    /**
     * With no entry, whether more rows take part than the limit allows. With a pair of a row and its
     * key value, whether that row is kept out: the limit is reached and the row is not one of those
     * taking part.
     */
    public final boolean isLimited(Object entry) {
        if (entry == null)
            return values.size() > limit;
        return values.size() >= limit && !values.contains(((Pair) entry)._y);
    }

    public final Checkable getKey() {
        return key;
    }
}
