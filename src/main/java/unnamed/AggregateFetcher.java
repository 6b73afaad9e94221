/*
 * Creates a series as a new SortedValueSet constructed from the set stored in the given table row
 * under ModuleCircuitTable.validKey.
 */
package unnamed;

final class AggregateFetcher implements SeriesFactory {

  public final wmt.common.framework.SortedValueSet create(final portal.publishers.Table augend, final int augRow, final int augCol) {

    return new wmt.common.framework.SortedValueSet((wmt.common.framework.SortedValueSet) augend.getValue(augRow, ModuleCircuitTable.validKey));

  }

}
