/*
 * Computes the source cell's Decimal divided by 1000 on each operate() call, e.g. 64000 becomes
 * 64.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class KbpsConverterOperator implements Operation2 {
    private ValueCell source;

    KbpsConverterOperator(final BundleSettingsPanel owner, final ValueCell source) {
        this.source = source;
    }

    public final Object operate() {
        return ((Decimal) source.getValue()).divide(new Decimal(1000.0));
    }
}
