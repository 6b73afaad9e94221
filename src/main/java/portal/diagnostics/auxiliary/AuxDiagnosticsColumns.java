/*
 * Column handles for the auxiliary diagnostics grid: both extended table interfaces plus four
 * extra row elements, among them port and radio duration.
 */
package portal.diagnostics.auxiliary;

import portal.publishers.BracketedElement;

import syviza.definition.Tables;

public interface AuxDiagnosticsColumns extends Tables.AuxConfigChannel, Tables.AuxDiagnostics
{
	public BracketedElement port();
	public BracketedElement status();
	public BracketedElement radioLoopbackDuration();
	public BracketedElement loopbackDurationChanged();
}
