/*
 * Builds a Swing panel that shows the loopback settings of each auxiliary port as a grid.
 * Diagnostic rows from AuxDiagnosticsTable are wrapped with an active-alarm flag publisher and
 * joined with the plugin columns in a UnionTable2. That union feeds a ResultGrid with port, port
 * name, loopback type, duration and loopback icon columns. The diagnosticsColumns field is
 * package-visible because AuxLoopbackFilter reads it through this panel. The grid's editor
 * component fills the panel's center.
 */
package portal.diagnostics.auxiliary;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.config.auxcard.AuxPluginColumns;
import portal.config.auxcard.AuxPluginTable;
import portal.publishers.Table;
import portal.publishers.UnionTable2;

import unnamed.ActiveAlarmsTable;
import unnamed.ChoiceColumn;
import unnamed.ConfigurableTable;
import unnamed.DisplayOptions;
import unnamed.DurationColumn;
import unnamed.EnumerationSetCellRenderer;
import unnamed.EventFilterPublisher;
import unnamed.EventOidMap;
import unnamed.FilteredCollectionAppender;
import unnamed.ModeOption2;
import unnamed.NumericColumn;
import unnamed.PanelProvider;
import unnamed.RendererColumn;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.WrappedHeaderRenderer;

import wmt.common.framework.LinkStatusIcon;

public final class AuxDiagnosticsPanel
implements PanelProvider
{
	private final JPanel panel;
	private ResultGrid tableView;
	private AuxPluginColumns pluginColumns;
	AuxDiagnosticsColumns diagnosticsColumns;

	public AuxDiagnosticsPanel(Scope scope) {
		this.panel = new JPanel(new BorderLayout());
	
		// Both column sets come from the same scope and must exist before the union table and the
		// grid columns are built from them.
		pluginColumns = AuxPluginTable.createColumns(scope);
		diagnosticsColumns = AuxDiagnosticsTable.create(scope);
		
		// Diagnostic rows are joined with active alarms filtered on the high flag; the loopback
		// icon column further down reads that same flag.
		Table table = 
			EventFilterPublisher.create(
					FilteredCollectionAppender.fromNode(diagnosticsColumns),
					new ActiveAlarmsTable(scope, (byte) 0),
					EventOidMap.VERSION_1_5_FLAGGED,
					EventFilterPublisher.highFlag);
		
		UnionTable2 table2 = new UnionTable2(table, diagnosticsColumns, pluginColumns);
		
		this.tableView = new ResultGrid(table2, DisplayOptions.compact().withWrap());
		
		AuxDiagnosticsPanel instance = this;
		
		// Choices offered in the loopback type column, in display order.
		ModeOption2[] options = new ModeOption2[] { ModeOption2.NONE_OPTION,
				ModeOption2.FIRST_OPTION, ModeOption2.SECOND_OPTION };
		
		this.tableView.addColumnAt(new NumericColumn(
				Strings.PORT_HEADER.format(new String[0]), instance.diagnosticsColumns.port()), 10);
		
		this.tableView.addColumn(new ConfigurableTable(Strings.PORT_NAME_HEADER.format(new String[0]), instance.pluginColumns.portName(), false));
		
		this.tableView.addColumnAt(new ChoiceColumn(Strings.LOOPBACK_TYPE_HEADER.format(new String[0]),
				instance.diagnosticsColumns.loopBackType(), options, 
				new AuxIconCellRenderer(instance)), 50);
		
		// The changed flag and radio duration are registered as model columns; the DurationColumn
		// below takes both as inputs next to the duration itself.
		this.tableView.addModelColumn(instance.diagnosticsColumns.loopbackDurationChanged());
		this.tableView.addModelColumn(instance.diagnosticsColumns.radioLoopbackDuration());
		
		DurationColumn wrapper = new DurationColumn(Strings.LOOPBACK_DURATION_HEADER.format(new String[0]), instance.diagnosticsColumns.loopbackDuration(),
				instance.diagnosticsColumns.loopbackDurationChanged(),
				instance.diagnosticsColumns.radioLoopbackDuration());
		
		// The second argument to addColumnAt differs per column (10, 50, 105), so check how
		// ResultGrid reads it before changing any of them.
		this.tableView.addColumnAt(wrapper, 105);
		
		this.tableView.addColumnAt(
				new RendererColumn(Strings.LOOPBACK_ICON_HEADER.format(new String[0]), EventFilterPublisher.highFlag,
						new EnumerationSetCellRenderer(LinkStatusIcon.LINE_LOOPBACK, 1)), 10);
		
		// Installed once every column has been added, so the wrapped header renderer covers all of
		// them.
		WrappedHeaderRenderer.install(this.tableView.getTable());
		
		// Cell edits pass through AuxLoopbackFilter, which rejects the duration cell of a row
		// whose type is NONE and whose radio duration is zero.
		this.tableView.wrapCellListener(new AuxLoopbackFilter(this));
		
		this.panel.add(this.tableView.getEditorComponent(), BorderLayout.CENTER);
	}

	public JPanel getPanel() {
		return this.panel;
	}
}
