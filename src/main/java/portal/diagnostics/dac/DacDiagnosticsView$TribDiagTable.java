package portal.diagnostics.dac;

import syviza.definition.Tables$BasicTribTable;
import syviza.definition.Tables$DacPluginConfTable;

/**
 * Trib grid row type: DAC diagnostics columns plus basic trib and DAC plugin config.
 */
interface DacDiagnosticsView$TribDiagTable extends DacDiagnosticsColumns,
Tables$BasicTribTable, Tables$DacPluginConfTable
{
	
}
