/*
 * Chooses the converter for a bundle connectable: the display converter of the ethernet connection
 * size found for the entry among the session's connection sizes, when that size exists and has a
 * nonzero display rate, otherwise the converter of the CircuitSize held in converterSource.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;

final class ConverterOperation implements Operation2 {
    private BundleConnectable entry;
    private portal.publishers.ValueCell converterSource;
    private ConditionResolver session;

    ConverterOperation(ModuleTablePanel v, BundleConnectable s,
            ConditionResolver g, portal.publishers.ValueCell bo1) {
        this.entry = s;
        this.session = g;
        this.converterSource = bo1;
    }

    public final Object operate() {
        ConverterOperation su = this;
        final List oo;
        oo = (List) su.session.getConnectionSizes().getValue();
        final ConnectionSize sz;
        // A size that is found but reports a display rate of 0 falls back to the circuit size as
        // well.
        if ((sz = ConnectionTypeOptions.getSizeFor(su.entry,
                oo, PortType.ethernet)) != null
                && sz.getDisplaySizeBps() != 0L) {
            return sz.getDisplaySizeConverter();
        } else {
            return ((CircuitSize) su.converterSource.getValue())
                    .getConverter();
        }
    }
}
