package portal.diagnostics.dac;

import syviza.definition.Tables;

/**
 * Holds the column sets nested under this name.
 */
final class DacDiagnosticsView {

    /**
     * Trib grid row type: DAC diagnostics columns plus basic trib and DAC plugin config.
     */
    interface TribDiagTable extends DacDiagnosticsColumns,
    Tables.BasicTribTable, Tables.DacPluginConfTable
    {
	
    }

    private DacDiagnosticsView() {
    }
}
