/*
 * Operation that keeps a scalar within a list of allowed values: the scalar's own value when
 * listed, else the fallback when listed, else the list's first element; writes always reach the
 * scalar and also replace the fallback when the written value is listed.
 */
package portal.publishers;

import java.util.List;

/**
 * Sets a target value to the fallback if the list to search does not contain the value of the associated scalar
 *
 */
final class ListLookupOperator implements Operation {
    private ValueCell value;
    private ValueCell fallback;
    private ValueCell list;

    ListLookupOperator(ValueCell fallback, ValueCell value, ValueCell list) {
        this.fallback = fallback;
        this.value = value;
        this.list = list;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { fallback, value, list };
    }

    public final Object operate() {
        Object result = value.getValue();
        // Worked case: list [A, B], value C, fallback B gives B; fallback D gives A. An empty list
        // returns C unchanged.
        if (!((List)list.getValue()).contains(result)) {
            if (((List)list.getValue()).contains(fallback.getValue())) {
                result = fallback.getValue();
            } else if (((List)list.getValue()).size() > 0) {
                result = ((List)list.getValue()).get(0);
            }
        }
        return result;
    }

    public final void inverse(Object tmp) {
        if (((List)list.getValue()).contains(tmp)) {
            fallback.setValue(tmp);
        }
        value.setValue(tmp);
    }
}
