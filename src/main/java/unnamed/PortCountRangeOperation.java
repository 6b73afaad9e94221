package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

/**
 * Cell rule of the module circuit table: the number of ports that the row's local range covers,
 * 0 for a row without a range. The cell is read only.
 */
final class PortCountRangeOperation implements Instantiator {

    PortCountRangeOperation() {
    }

    public final Object instantiate(MutableTable row) {
        RangeSelection range = (RangeSelection) row.getValue2(ModuleCircuitTable.rangeInfoKey);
        if (range == null || range.getRange() == null) {
            return new Decimal(0);
        }
        return new Decimal(range.getRange().getSize());
    }

    public final boolean assign(MutableTable row, Object value) {
        return false;
    }
}
