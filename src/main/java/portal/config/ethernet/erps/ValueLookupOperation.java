/*
 * Hands the value source itself, not its current value, to the owner's column provider and returns
 * whatever convert produces.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.Stateful;

final class ValueLookupOperation implements Operation2 {
    private Stateful valueSource;
    private ConfigTableWidget owner;

    ValueLookupOperation(ConfigTableWidget widget, Stateful values) {
        owner = widget;
        valueSource = values;
    }

    public final Object operate() {
        return owner.columnProvider.convert(valueSource);
    }
}
