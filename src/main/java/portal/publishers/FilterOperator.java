/*
 * Operation over three cells that reads the value cell and, when the filter held by the filter
 * cell rejects it, gives the fallback cell's value instead; writing back stores the value and
 * keeps it as the new fallback when the filter accepts it.
 */
package portal.publishers;

import unnamed.ObjectFilter;

/**
 * Sets a target value to the fallback if the filter does not apply with the value
 */
final class FilterOperator implements Operation {
    private ValueCell value;
    private ValueCell fallback;
    private ValueCell filter;

    FilterOperator(ValueCell fallback, ValueCell value, ValueCell filter) {
        this.fallback = fallback;
        this.value = value;
        this.filter = filter;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { fallback, value, filter };
    }

    public final Object operate() {
        Object result = value.getValue();
        if (!((ObjectFilter) filter.getValue()).applies(result)) {
            result = fallback.getValue();
        }
        return result;
    }

    /**
     * The fallback is updated only with values the filter accepts, so a rejected write still
     * reaches the value cell but can never become the fallback.
     */
    public final void inverse(Object tmp) {
        if (((ObjectFilter) filter.getValue()).applies(tmp)) {
            fallback.setValue(tmp);
        }
        value.setValue(tmp);
    }
}
