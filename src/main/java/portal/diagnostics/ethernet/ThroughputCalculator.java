/*
 * Computes throughput as the sum over table rows of value times weight times the rate in Mbps,
 * returned as a Decimal. With rate 100 and rows (0.5, 2) and (0.25, 4): 0.5×200 = 100 and 0.25×400
 * = 100, for a total of 200. An empty table gives 0.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.CeLspMode;
import unnamed.Decimal;

import wmt.common.framework.TransmissionRate;

import syviza.definition.MibDefinitions;

final class ThroughputCalculator implements Operation2 {
    private ValueCell ratePublisher;
    private Table table;

    ThroughputCalculator( ValueCell ratePublisher, Table table ) {
        this.ratePublisher = ratePublisher;
        this.table = table;
    }

    public final Object operate() {
        // The rate is read once per call, and every row uses it.
        TransmissionRate rate = (TransmissionRate) ratePublisher.getValue();

        Double valueSum = CeLspMode.boxDouble( 0.0 );
        Double weightSum = CeLspMode.boxDouble( 0.0 );
        Double total = CeLspMode.boxDouble( 0.0 );
        Double rateMbps = CeLspMode.boxDouble( rate.getRateMbps() );
        for ( int i = 0; i < table.size2(); i++ ) {
            Decimal value = (Decimal) table.getValue( i, MibDefinitions.ROW_VALUE );
            valueSum = CeLspMode.boxDouble( valueSum.doubleValue() + value.doubleValue() );
            Decimal weight = (Decimal) table.getValue( i, MibDefinitions.ROW_WEIGHT );
            weightSum = CeLspMode.boxDouble( weightSum.doubleValue() + weight.doubleValue() );
            Double weightValue = CeLspMode.boxDouble( weight.doubleValue() );
            Double weightedRate = CeLspMode.boxDouble( rateMbps.doubleValue() * weightValue.doubleValue() );
            // Adds this row's value times its weight times the rate.
            total = CeLspMode.boxDouble( total.doubleValue() + value.doubleValue() * weightedRate.doubleValue() );
        }
        Double result = total;
        return new Decimal( result.doubleValue() );
    }

}
