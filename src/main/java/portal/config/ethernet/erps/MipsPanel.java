package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.ui.widgets.ComponentGroupBinder;
import unnamed.EditableColumn;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;

/**
 * Table binding a collection of Maintenance Intermediate Points
 */
public final class MipsPanel {
	// provides a border and layout for component
	private final JPanel panel = PanelFactory.createBorderPanel();
	// used to display a list of MIPs
	private final ResultGrid table = new ResultGrid();
	// displays a title for this panel
	private final JLabel titleLabel = new JLabel(Strings.MIPS_TITLE.format(new String[0]), wmt.common.gui.utilities.Icons.MIPS.getIcon(), SwingConstants.LEADING);
	private final ComponentGroupBinder detailView = new ComponentGroupBinder();

	public MipsPanel(Scope scope) {
		panel.add(PanelFactory.createWestPanel((Component) titleLabel), BorderLayout.NORTH);
		// displays a list of maintenance intermediate points
		panel.add(table.getEditorComponent());

		final CeOamTables.CeOamMips mips = EthernetOamFactory.loadCeOamMips(scope);
		// The port column is editable and is configured as the first column.
		table.addColumn(new EditableColumn(mips.port(), true).withWidth(0, false));
		// MD level and VID are shown read-only.
		table.addColumn(new NumericColumn(Strings.MD_LEVEL.format(new String[0]), mips.mdLevel(), false));
		table.addColumn(new NumericColumn(Strings.VID.format(new String[0]), mips.vid(), false));
		table.addColumn(new SwitchPublisher(Strings.ACTIVE, mips.active()));

		table.setDataPublisher(mips);
		// The whole panel, title included, follows whether the scope allows writes.
		detailView.bind(scope.writeRequired(), panel, titleLabel);
	}

	public final JComponent getPanel() {
		return panel;
	}

}
