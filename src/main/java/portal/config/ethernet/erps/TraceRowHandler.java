package portal.config.ethernet.erps;

import syviza.definition.Tables;

import unnamed.ObjectFilter;

/**
 * The row check of the link trace results grid: the results are the hops the device reported for
 * the last trace, so no row of them is edited.
 */
// Read from EthernetOamPanel (a row handler over the trace results table) and
// ResultGrid.addRowHandler, whose handlers decide whether a row's cells may be edited.
final class TraceRowHandler implements ObjectFilter {
    private final Tables.CeTraceResults results;

    TraceRowHandler(EthernetOamPanel owner, Tables.CeTraceResults results) {
        this.results = results;
    }

    public final boolean applies(Object row) {
        return false;
    }
}
