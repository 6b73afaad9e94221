/*
 * Formats and parses Pair values by picking a delegate ValueFormatter with Pair.safeLookupX on the
 * handlers map and applying it to the pair's second element. When no delegate is found, both
 * methods return null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class KeyedValueAccessor implements ValueFormatter
{
    private final Map handlers;
    
    KeyedValueAccessor() {
        this.handlers = new HashMap();
    }
    
    @Override
    public final Object parseValue(final Object o, final String s) {
        final Pair pair = (Pair)o;
        final ValueFormatter valueFormatter = (ValueFormatter)Pair.safeLookupX(pair, this.handlers);
        if (valueFormatter == null) {
            return null;
        }
        // The first element is kept, and the second is replaced by the delegate's parse of s
        // against the old second element.
        return Pair.create(pair._x, valueFormatter.parseValue(pair._y, s));
    }
    
    @Override
    public final String formatValue(final Object o) {
        final Pair pair = (Pair)o;
        final ValueFormatter valueFormatter = (ValueFormatter)Pair.safeLookupX(pair, this.handlers);
        if (valueFormatter == null) {
            return null;
        }
        return valueFormatter.formatValue(pair._y);
    }
}
