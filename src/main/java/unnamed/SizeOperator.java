package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation whose result is the size of a list as a decimal.
 */
final class SizeOperator implements Operation2 {
    private ValueCell source;

    SizeOperator(ValueCell computation) {
        source = computation;
    }

    public final Object operate() {
        return (new Decimal(((List) source.getValue()).size()));
    }
}
