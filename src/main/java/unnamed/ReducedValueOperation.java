/*
 * Looks up a decimal range for a modulation-capacity key in a map and subtracts the decimal cell's
 * value from it.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ReducedValueOperation implements Operation2 {
    private ValueCell mapCell;
    private ValueCell keyCell;
    private ValueCell decimalCell;

    ReducedValueOperation(final ValueCell mapCell, final ValueCell keyCell, final ValueCell decimalCell) {
        this.mapCell = mapCell;
        this.keyCell = keyCell;
        this.decimalCell = decimalCell;
    }

    public Object operate() {
        final Map ranges = (Map)mapCell.getValue();
        final ModulationCapacityKey key = (ModulationCapacityKey)keyCell.getValue();
        // try the exact key first, then progressively less specific ones
        DecimalRange range = (DecimalRange) ranges.get(key.makeUnknown());
        if (range == null) {
            range = (DecimalRange)ranges.get(key.getInstanceWithGenericCapacity().makeUnknown());
        }
        if (range == null) {
            range = (DecimalRange)ranges.get(key.getInstanceWithoutCapacity().makeUnknown());
        }
        // When all three lookups miss, the weather publishers' temperature range is the default,
        // so an unlisted key still gets a range to subtract from.
        if (range == null) {
            range = WeatherPublishers.temperatureRange;
        }
        return range.subtract(((Decimal)decimalCell.getValue()).bigDecimalValue());
    }
}
