/*
 * Assembles a bordered grid of per-port LACP counters over the trunk status table. It ties that
 * grid's visibility, together with the LacpPanel's button panel, to a session condition.
 */
package portal.config.ethernet.erps;

import java.util.HashSet;

import javax.swing.JPanel;

import portal.publishers.FilteredTable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import unnamed.ConfigurableTable;
import unnamed.FilterPanel;
import unnamed.LabelFormatter;
import unnamed.NegationOperator;
import unnamed.PanelFactory;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.components.Priority;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.CounterDef;

final class PropertiesPanel {

	private final ResultGrid grid = new ResultGrid();
	final JPanel panel = PanelFactory.createBorderPanel();	
	private final ComponentGroupBinder view = new ComponentGroupBinder();
	
	/**
	 * Collects counter columns into a titled grid panel.
	 */
	public PropertiesPanel(LacpPanel lacpPanel, Priority mode, LabelFormatter viewer, Scope session, Scope scope) {
		// The border title is the viewer label formatted with no arguments.
		panel.setBorder(PortalLookAndFeel.createTitledBorder(viewer.format(new String[0])));

		// Only the port column is sorted; the port mode column is added unwrapped, while each
		// counter column after it goes through LacpPanel.wrapColumn.
		grid.addColumn(new FilterPanel(Strings.PORT).sorted(20, false));
		grid.addColumn(new ConfigurableTable(Strings.PORT_MODE.format(new String[0]), CounterDef.PORT_MODE, false, null, false));
		grid.addColumn(LacpPanel.wrapColumn(lacpPanel, new ConfigurableTable(Strings.LACPDUS_RECEIVED.format(new String[0]), CounterDef.LACPDUS_RECEIVED, false)));
		grid.addColumn(LacpPanel.wrapColumn(lacpPanel, new ConfigurableTable(Strings.LACPDUS_SENT.format(new String[0]), CounterDef.LACPDUS_SENT, false)));
		
		final ConfigurableTable column;
        grid.addColumn(LacpPanel.wrapColumn(lacpPanel, column = new ConfigurableTable(Strings.MARKERS_RECEIVED.format(new String[0]), CounterDef.MARKERS_RECEIVED, false)));
		grid.addColumn(LacpPanel.wrapColumn(lacpPanel, new ConfigurableTable(Strings.MARKERS_SENT.format(new String[0]), CounterDef.MARKERS_SENT, false)));
		grid.addColumn(LacpPanel.wrapColumn(lacpPanel, new ConfigurableTable(Strings.MARKER_RESPONSES_SENT.format(new String[0]), CounterDef.MARKER_RESPONSES_SENT, false)));
		grid.addColumn(LacpPanel.wrapColumn(lacpPanel, new ConfigurableTable(Strings.ERRORED_PDUS.format(new String[0]), CounterDef.ERRORED_PDUS, false)));
		
		// Trunk status rows pass with any group state and an empty exclusion set.
		// Read from that comment: a filter passing any group state and excluding nothing keeps every
		// row, so the trunk status table is shown as it is (GroupState is named nowhere else).
		grid.setDataPublisher(LacpTables.buildTrunkStatusTable(scope));
		grid.setRowListener(new PduFilter(this, lacpPanel));
	    panel.add(grid.getEditorComponent());
	    
	    final ValueCell visible = OamPortJoiner.createShowBothContexts(session);
	    // With mode Priority.NONE the visibility cell is negated, so the binding follows the
	    // opposite of that cell; any other mode uses the cell as it is.
	    final ValueCell visibleFilter = mode == Priority.NONE ? NegationOperator.negate(visible) : visible;
	    // The LacpPanel's button panel and this panel are both bound to the same chosen cell.
	    view.bind(visibleFilter, lacpPanel.buttonPanel, panel);
	}
}
