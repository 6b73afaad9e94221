package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.ObjectDefinitions;
import portal.publishers.ValueCell;

/**
 * The status derived from the band scalar: the status value of the status table row of that band
 * (low band first), or null when the table has no row for it.
 */
final class ScalarStateOperation implements Operation2
{
    private final Table statusTable;
    private final ValueCell scalar;

    ScalarStateOperation(final Table statusTable, final ValueCell scalar)
    {
        this.statusTable = statusTable;
        this.scalar = scalar;
    }

    public final Object operate()
    {
        final FrequencyBandType band = (FrequencyBandType) this.scalar.getValue();
        if (band == null)
        {
            return null;
        }
        final int row = band.getValue() - 1;
        if (row < 0 || row >= this.statusTable.size2())
        {
            return null;
        }
        return this.statusTable.getValue(row, ObjectDefinitions.statusDefinition);
    }
}
