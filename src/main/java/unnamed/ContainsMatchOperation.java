/*
 * Reports whether any table row holds a capacity type equal to the cell's current value. Rows are
 * scanned in order and the scan stops at the first match. An empty table yields false.
 */
package unnamed;

final class ContainsMatchOperation implements portal.publishers.Operation2 {
    private portal.publishers.Table source;
    private portal.publishers.ValueCell other;

    ContainsMatchOperation(portal.publishers.Table table, portal.publishers.ValueCell value) {
        source = table;
        other = value;
    }

    public final Object operate() {
        for (int i = 0; i < source.size2(); i++) {
            if (((syviza.definition.CapacityType) source.getValue(i, syviza.definition.MibDefinitions.capacityType))
                    .equals((syviza.definition.CapacityType) other.getValue())) {
                return DisplayFlags.valueOf(true);
            }
        }
        return DisplayFlags.valueOf(false);
    }
}
