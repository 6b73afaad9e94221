/*
 * Column handles for the DAC diagnostics grid: three ColumnRow handles for duration, type and PRBS
 * enable, and seven BracketedElement handles for other per-row values.
 */
package portal.diagnostics.dac;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

public interface DacDiagnosticsColumns extends TableColumns
{
    ColumnRow diagnosticDuration();
    ColumnRow diagnosticType();
	ColumnRow prbsEnable();
    BracketedElement instance();
    BracketedElement srcDiagnosticType();
    BracketedElement prbsEnableEnabled();
    BracketedElement port();
    BracketedElement status();
    BracketedElement radioDiagnosticDuration();
    BracketedElement diagnosticDurationChanged();
}
