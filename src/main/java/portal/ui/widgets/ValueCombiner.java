/*
 * Combines a boolean cell and a string cell into an OptionalText. Both values are read on every
 * operate call, and the casts fail if the cells hold other types.
 */
package portal.ui.widgets;

import unnamed.OptionalText;

final class ValueCombiner implements portal.publishers.Operation2 {
    private portal.publishers.ValueCell second;
    private portal.publishers.ValueCell first;

    ValueCombiner(final portal.publishers.ValueCell prohibition, final portal.publishers.ValueCell valueLimit){
        first = prohibition;
        second = valueLimit;
    }

    public final Object operate() {
        return new OptionalText((Boolean)first.getValue(),
         ((String)second.getValue()));   
    }
}
