package portal.diagnostics.dac;

import syviza.definition.Tables;

/**
 * Holds the column sets nested under this name.
 */
final class DacDiagnosticsTable {

    /**
     * Joins the DAC config and polled column sets into one row type.
     */
    interface DacDiagnostics extends Tables.DacDiagnosticsConfig, Tables.DacDiagnosticsPolled
    {
	
    }

    private DacDiagnosticsTable() {
    }
}
