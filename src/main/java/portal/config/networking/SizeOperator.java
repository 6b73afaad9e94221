/*
 * Reports the source table's current row count as a Decimal, computed again on every operate call.
 */
package portal.config.networking;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;

import unnamed.Decimal;

final class SizeOperator implements Operation2
{
    private ChoosableTable source;

    SizeOperator(final ChoosableTable source) {
        this.source = source;
    }

    @Override
    public final Object operate() {
        return new Decimal(this.source.size2());
    }
}
