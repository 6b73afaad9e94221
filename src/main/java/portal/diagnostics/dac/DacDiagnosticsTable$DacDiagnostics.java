package portal.diagnostics.dac;

import syviza.definition.Tables$DacDiagnosticsConfig;
import syviza.definition.Tables$DacDiagnosticsPolled;

/**
 * Joins the DAC config and polled column sets into one row type.
 */
interface DacDiagnosticsTable$DacDiagnostics extends Tables$DacDiagnosticsConfig, Tables$DacDiagnosticsPolled
{
	
}
