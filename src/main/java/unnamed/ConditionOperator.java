package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operator to create an xml entry from an opaque data type and
 * predicate filter.
 */
final class ConditionOperator implements Operation2 {

    /** The opaque data */
    private ValueCell source;

    /** The filter to apply */
    private ValueCell filter;

    /**
     * Constructs an instance of <code>ConditionOperator</code>.
     *
     * @param source the source to be converted
     * @param filter the applied filter
     */
    ConditionOperator(ValueCell source, ValueCell filter) {
        this.source = source;
        this.filter = filter;
    }

    /**
     * @return a condition tree
     */
    public Object operate() {
        // The filter is read from its cell each time operate runs, so a filter change takes effect
        // on the next evaluation. The cell must hold an ObjectFilter.
        return AlarmTreeOperation.toXml(source, (ObjectFilter) filter.getValue());
    }

}
