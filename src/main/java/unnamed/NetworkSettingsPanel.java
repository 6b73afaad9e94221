/*
 * Panel that edits the network interface table through address, mask, interface choice, gateway
 * and named toggle columns. Interface rows are read from the scope, filtered on the active column,
 * combined with column data and bound into a channel panel whose editor fills the center of the
 * panel.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class NetworkSettingsPanel
	implements portal.ui.widgets.ComponentHolder
{
	private final JPanel panel = PanelFactory.createBorderPanel();

	private portal.publishers.ChoosableTable connectionPoller;
	
	private portal.publishers.DelegatingCursor configPresenter;

	private final ChannelPanel tabs;
	
	public NetworkSettingsPanel(Scope propertyPage)
	{
		this.tabs = new ChannelPanel(
			new DefaultRowFactory(this),
			new AlwaysAcceptRule(this));
		
		this.configPresenter= ReportQueryBuilders.buildRowPublisher(propertyPage);
		// Must be assigned before setupTable runs, because the interface choice column builds its
		// option list from this lookup table.
		this.dialogOwner= new LookupTable(
			this.configPresenter,
			ReportQueryBuilders.ifdKey);
		
		setupTable(propertyPage);
	}

	LookupTable dialogOwner;

	private void setupTable(Scope propertyPage)
	{
		// Reads all rows of the four interface columns in one call.
		portal.publishers.ExtendedRows readAll = propertyPage.tableAll(
			new syviza.definition.ObjectDef[]
			{
				syviza.definition.MibDefinitions.interfaceAddress,
				syviza.definition.MibDefinitions.interfaceMask,
				syviza.definition.MibDefinitions.interfaceActive,
				syviza.definition.MibDefinitions.interfaceGateway
			});
		
		// Rows are filtered by a matcher on the interface active column.
		portal.publishers.TableCursor ifTable = new portal.publishers.TableCursor(
			readAll,
			new ZeroOneMatcher(syviza.definition.MibDefinitions.interfaceActive));

		portal.publishers.ChoosableTable columnData = RecordColumns.buildColumnPublisher(propertyPage);
		
		this.connectionPoller = new portal.publishers.CombinedTable(
			new InterfaceAddressTable(
				this,
				columnData,
				ifTable));
		{
			// Columns appear in the order they are added: address, mask, interface, gateway, then
			// the named toggle.
			this.tabs.addColumn(
				new ButtonPublisher(Messages.addressLabel.format(new String[]{}), syviza.definition.MibDefinitions.interfaceAddress, true, MatchRule.IP_VALIDITY_CHECK));
			this.tabs.addColumn(
				new ButtonPublisher(Messages.maskLabel.format(new String[]{}), syviza.definition.MibDefinitions.interfaceMask, true, MatchRule.IP_MASK));
			this.tabs.addColumn(
				new ChoiceColumn(
					"Interface",
					NetworkSettingsPanel.interfaceColumn,
					new portal.publishers.OperationNode(
						new SortedInterfaceListOperation(this),
						this.dialogOwner
			)));
			this.tabs.addColumn(
				new ButtonPublisher(Messages.gatewayLabel.format(new String[]{}), syviza.definition.MibDefinitions.interfaceGateway, true, MatchRule.IP_VALIDITY_CHECK));
			this.tabs.addColumn(
				new IconToggleColumn(Messages.namedColumnHeader.format(new String[]{}), NetworkSettingsPanel.addressColumn, false).sorted(1, false));
		}
		// This holds because field initializers run before the constructor body, so activeCell
		// already holds TRUE when setupTable runs.
		assert activeCell != null;
		this.tabs.bindAndShowEditor(
			this.connectionPoller,
			portal.publishers.ConstantBinding.TRUE,
			true);
		panel.add(this.tabs.getEditorComponent(), BorderLayout.CENTER);
	}

	public JComponent getEditorComponent()
	{
		return panel;
	}

	private portal.publishers.ValueCell activeCell = portal.publishers.ConstantBinding.TRUE;

	public static final portal.publishers.Checkable interfaceColumn = new portal.publishers.NamedColumn(false);
	public static final portal.publishers.Checkable addressColumn = new portal.publishers.NamedColumn(Messages.namedColumnName.format(new String[]{}), false);

	protected final static IpAddress zeroAddress = new IpAddress("0.0.0.0",IpAddressType.ip);
	protected final static IpAddress defaultMask = new IpAddress("255.255.255.0",IpAddressType.ip);
	protected final static IpAddress defaultAddress = new IpAddress("0.0.0.0",IpAddressType.ip);
}
