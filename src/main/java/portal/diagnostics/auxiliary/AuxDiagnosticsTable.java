/*
 * Turns the auxiliary loopback table into grid rows and writes edited rows back into it. create
 * loads the diagnostics twice, once from the given scope and once from its cached scope, and wraps
 * the provider in a CombinedTable typed as AuxDiagnosticsColumns. lookupRows builds one row per
 * table row; refineRows maps edited rows back onto the live table by position. Only the live
 * diagnostics are published as a source, so only their changes reach subscribers.
 */
package portal.diagnostics.auxiliary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.CellPredicate;
import portal.publishers.CombinedTable;
import portal.publishers.RowListPublisher;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;

import unnamed.DisplayFlags;
import unnamed.Decimal;
import unnamed.ModeOption2;
import unnamed.Scope;

import wmt.common.app.AppPrefs;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.Tables;

public final class AuxDiagnosticsTable
implements RowProvider
{
	/**
	 * Live values, read by lookupRows and written by refineRows using the row index.
	 */
	private final Tables.AuxDiagnostics diagnostics;
	/**
	 * Values from the cached scope, read only to fill the radio duration column.
	 */
	private final Tables.AuxDiagnostics radioDiagnostics;

	private AuxDiagnosticsTable(Tables.AuxDiagnostics portalValues, Tables.AuxDiagnostics radioValues) {
		this.diagnostics = portalValues;
		this.radioDiagnostics = radioValues;
	}
	
	public static AuxDiagnosticsColumns create(Scope scope) {
		Tables.AuxDiagnostics portalValues = loadDiagnostics(scope);
		
		return (AuxDiagnosticsColumns) CombinedTable.create(AuxDiagnosticsColumns.class, 
				new AuxDiagnosticsTable(portalValues, loadDiagnostics(scope.cached())));
	}
	
	private static Tables.AuxDiagnostics loadDiagnostics(Scope scope) {
		// Loads the loopback type and duration columns together with the diagnostics index scalar;
		// TableProxy then gives a typed view over that publisher.
		RowListPublisher publisher = RowListPublisher.of(
				scope.tableAll(new ObjectDef[] { MibDefinitions.AUX_LOOPBACK_TYPE, MibDefinitions.AUX_LOOPBACK_DURATION }),
				scope.scalarAll(MibDefinitions.AUX_DIAGNOSTICS_INDEX));
		
		return 	(Tables.AuxDiagnostics) TableProxy.getOrCreate((Table) publisher, Tables.AuxDiagnostics.class);
	}
	
	public Subscribable[] getSources() {
		return new Subscribable[] { this.diagnostics };
	}
	
	public Integer getLimit() {
		return null;
	}
	
	/**
	 * Rows must arrive in the table's row order, because the counter i is used as the table index.
	 * A NONE choice is stored as FIRST_OPTION with a duration of zero. Example: NONE with 30
	 * becomes FIRST_OPTION with 0, and SECOND with 0 becomes SECOND with the app timeout.
	 */
	public List refineRows(List rows, Object object) {
		AuxDiagnosticsColumns columns = (AuxDiagnosticsColumns) object;
		int i = 0;
		
		Iterator iterator = rows.iterator();
		while (iterator.hasNext()) {
			RowValues values = (RowValues) iterator.next();
			ModeOption2 loopbackType = (ModeOption2) values.get(columns.loopBackType());
			boolean isOff = loopbackType.equals(ModeOption2.NONE_OPTION);
			
			this.diagnostics.loopBackType().set(i,
					isOff ? ModeOption2.FIRST_OPTION : loopbackType);
			
			Decimal displayDuration = (Decimal) values.get(columns.loopbackDuration());
			// A zero duration on an active type is replaced by the timeout from AppPrefs before it
			// is stored.
			if (displayDuration.equals(Decimal.ZERO)) {
				displayDuration = new Decimal(AppPrefs.getTimeout());
			}
			
			this.diagnostics.loopbackDuration().set(i,
					isOff ? Decimal.ZERO : displayDuration);
			
			++i;
		}
		
		// Returns null; every change has already been written into the table.
		return null;
	}
	
	public List lookupRows(Object object) {
		AuxDiagnosticsColumns columns = (AuxDiagnosticsColumns) object;
		ArrayList arrayList = new ArrayList();
		
		for (int i = 0; i < this.diagnostics.size2(); ++i) {
			ValueRow valueRow = new ValueRow();
			ModeOption2 loopBackType = (ModeOption2) this.diagnostics.getValueAt(i, columns.loopBackType());
			
			// A zero duration is shown as NONE whatever type is stored, the reverse of how
			// refineRows stores NONE. Example: stored FIRST_OPTION with 0 is shown as NONE.
			if (((Decimal) this.diagnostics.getValueAt(i, columns.loopbackDuration())).equals(Decimal.ZERO)) {
				loopBackType = ModeOption2.NONE_OPTION;
			}
			
			// Ports are numbered from one, so row 0 is port 1.
			valueRow.setValue(columns.port(), new Decimal(i + 1));
			valueRow.setValue(columns.loopBackType(), loopBackType);
			valueRow.setValue(columns.loopbackDuration(),
					this.diagnostics.getValueAt(i, columns.loopbackDuration()));
			
			// The changed flag comes from the backing table's cell predicate for this row's
			// duration cell.
			valueRow.setValue(columns.loopbackDurationChanged(),
					DisplayFlags.box(((CellPredicate) this.diagnostics.getTable())
							.matchesCell(i, columns.loopbackDuration())));
			
			// Read at the same index, so the cached table must have at least as many rows as the
			// live one.
			valueRow.setValue(columns.radioLoopbackDuration(),
					this.radioDiagnostics.getValueAt(i, columns.loopbackDuration()));
			
			arrayList.add(new RowValues(valueRow));
		}
		
		return arrayList;
		
	}
}
