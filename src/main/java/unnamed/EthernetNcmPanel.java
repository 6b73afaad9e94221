/*
 * Builds the Ethernet NCM view: three tabs for performance tables, Ethernet settings and polled
 * statistics, a performance source side panel and status bar, and a header row of info and status
 * labels. Bundle statistics joined with the scope's row publisher feed a performance table. The
 * selected row of that table drives a trib statistics table, which is joined with the publisher
 * table. The two table builders are stored in a static map keyed by framework, read straight back,
 * and also form the export list. getPanel returns the root panel that the constructor assembles.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public final class EthernetNcmPanel implements PanelProvider
{
	/**
	 * Replaced in the constructor by a named tab set before any tab is built on it.
	 */
	private portal.ui.widgets.TabSet viewContainer = new portal.ui.widgets.TabSet();
	private final JPanel mainPanel = new wmt.common.gui.views.ToggleGroupPanel();
	private final JLabel infoLabel = new JLabel(Messages.ETHERNET_INFO_TEXT.format(new String[0]), wmt.common.gui.utilities.Icons.INFO_ICON.getIcon(), SwingConstants.LEFT);
	private final JLabel statusLabel = new JLabel(Messages.ETHERNET_STATUS_TEXT.format(new String[0]), wmt.common.gui.utilities.Icons.STATUS_ICON.getIcon(), SwingConstants.LEFT);
	private final JPanel rootPanel = new wmt.common.gui.views.ToggleGroupPanel(new BorderLayout());
	private final JPanel labelRow = new JPanel();
	private final SettingsPanel ethernetView;
	private portal.ui.widgets.BoundPanel ethernetTab;
	private ComponentGroupPanel poller;
	private ArbGroup[] sensors;
	private portal.ui.widgets.BoundPanel performanceTab;
	private portal.ui.widgets.BoundPanel statisticsTab;
	// Table builders of the latest panel built for each framework
	private static final Map panelCache = new HashMap();

	/**
	 * Each panel creates its own table builders and caches them under its framework, so panels
	 * for the same framework do not share table components.
	 */
	public EthernetNcmPanel(Scope scope, wmt.common.framework.DeviceType deviceType)
	{
		// The info label starts hidden and the status label shown. Both are placed later in the
		// label row above the tabs.
		infoLabel.setVisible(false);
		statusLabel.setVisible(true);

		// rowFilter joins the bundle statistics source with this row publisher and then feeds the
		// performance table builder.
		final portal.publishers.DelegatingCursor portFilter = ReportQueryBuilders.buildRowPublisher(scope);
		final portal.publishers.Table bundleStatsTable = TableBuilder.createSource(scope, syviza.definition.MibDefinitions.BUNDLE_STATS_TABLE, wmt.common.sensormodels.BundleStatsModel.bundleCounters, new wmt.common.sensormodels.BundleStatsModel(), true);
		final portal.publishers.Table rowFilter = TableJoiner.intersect(bundleStatsTable, portFilter);
		final portal.publishers.Table publisherTable = ReportQueryBuilders.buildPublisherForFk(scope);
		final portal.publishers.Table filterGroups = TableBuilder.createSource(scope, syviza.definition.MibDefinitions.TRIB_STATS_TABLE, wmt.common.sensormodels.TribStatsFields.statPublishers, new wmt.common.sensormodels.TribStatsFields(), false);
		final portal.publishers.Table tribInstances = TableJoiner.intersect(publisherTable, filterGroups);
		// The binder is not stored in a field. It ties the empty check over the trib instances to
		// the label row and the status label.
		new portal.ui.widgets.ComponentGroupBinder(new portal.publishers.OperationNode(new EmptyCheckOperation(this, tribInstances), tribInstances), labelRow, statusLabel);

		// This one provider feeds the settings view, the poller's sensors and the alert source
		// group.
		final NcmSensorProvider sensorProvider = new NcmSensorProvider(scope, new wmt.common.sensormodels.BundleStatsFields(), syviza.definition.MibDefinitions.NCM_SENSOR_TABLE, wmt.common.sensormodels.FieldDefinition.typeFour);

		ethernetView = new SettingsPanel(scope, new ViewSwitcher(), new SensorProvider[] {sensorProvider}, false, ComponentVariant.NCM_ETH);

		sensors = sensorProvider.getSensors(null);

		// Builds one context per NCM slot template, in template order, to form the strip handed to
		// the poller.
		final ShelfSlot[] slots = ShelfSlot.slotTemplates(ComponentVariant.NCM);
		final ContextPair2[] strip = new ContextPair2[slots.length];

		for (int slot = 0; slot < slots.length; slot++)
		{
			strip[slot] = new ContextPair2(scope, slots[slot]);
		}

		// Each panel builds its own tables from its own rowFilter and tribInstances.
		panelCache.remove(scope.getFramework());
		// The entry was just removed, so this branch runs for every panel, and the map then holds
		// this panel's builders.
		if (!panelCache.containsKey(scope.getFramework()))
		{
			final TableBuilder performanceBuilder;
			// The performance builder reads rowFilter. Its panel's selected publisher becomes
			// tribTable, the cell that follows the chosen bundle row.
			final portal.publishers.ValueCell tribTable =
				(performanceBuilder = new TableBuilder(rowFilter, null, wmt.common.sensormodels.BundleStatsModel.bundleCounters, wmt.common.sensormodels.BundleStatsModel.bundleNames, new portal.publishers.Checkable[] {syviza.definition.MibDefinitions.BUNDLE_KEY_COLUMN}, new String[] {Messages.BUNDLE_COLUMN_TITLE.format(new String[0])}, new portal.publishers.Checkable[] {portal.publishers.Table.INSTANCE_COLUMN, ReportQueryBuilders.tlKey}))
				.getPanel().getSelectedPublisher();
			// The list operation depends on filterGroups and tribTable, so the trib table below
			// recomputes when the selected bundle row or the trib statistics change.
			final portal.publishers.OperationNode tableTable =
				new portal.publishers.OperationNode(new ListPublisherOperation(this, tribTable), filterGroups, tribTable);
			final TableBuilder bracketBuilder;
			bracketBuilder =
				new TableBuilder(tribInstances, tableTable, wmt.common.sensormodels.TribStatsFields.statPublishers, wmt.common.sensormodels.TribStatsFields.names, new portal.publishers.Checkable[] {ReportQueryBuilders.fallbackKeyA}, new String[] {Messages.TRIB_COLUMN_TITLE.format(new String[0])}, new portal.publishers.Checkable[] {portal.publishers.Table.INSTANCE_COLUMN});
			// Index 0 is the performance builder and index 1 the trib builder. The layout and the
			// export list below rely on this order.
			panelCache.put(scope.getFramework(), new TableBuilder[] {performanceBuilder, bracketBuilder});
		}

		final TableBuilder[] builders = (TableBuilder[])panelCache.get(scope.getFramework());
		final JPanel wrapper = new JPanel(new BorderLayout());
		final portal.ui.widgets.TableSelectionBracketPanel insetPanel;
		(insetPanel = new portal.ui.widgets.TableSelectionBracketPanel()).setLayout(new BorderLayout());
		// The bracket panel attaches to the performance table and its selection model. The trib
		// table is stacked at its top and shown to the east of the performance table.
		insetPanel.attach(builders[0].getPanel().getTable(), builders[0].getPanel().getSelectionModel());
		final JComponent tableComponent = builders[1].getComponent();
		tableComponent.setOpaque(false);
		tableComponent.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		final int index = 0;
		final JPanel marker = new JPanel(new BorderLayout());
		marker.add(tableComponent, BorderLayout.NORTH);
		marker.setOpaque(false);
		insetPanel.add(marker);
		wrapper.add(insetPanel, BorderLayout.EAST);
		wrapper.add(builders[index].getComponent(), BorderLayout.CENTER);
		// index is 0, so the performance table fills the center and is the one that gets the row
		// selector.
		builders[index].getPanel().setRowSelector(new ProtectionEqualityRule());
		poller = new ComponentGroupPanel(sensors, deviceType, strip, 3000, 180000);
		viewContainer = new portal.ui.widgets.TabSet(null, "EthernetNCMPerformanceView");
		// A 10 by 10 preferred size makes the settings panel ask for almost no room, so the
		// surrounding layout decides its size.
		ethernetView.getPanel().setPreferredSize(new Dimension(10, 10));
		// The tabs are created in the order performance, Ethernet, statistics, all with the same
		// constant bindings. Their value sources are set again at the end of the constructor.
		performanceTab = new portal.ui.widgets.BoundPanel(viewContainer, Messages.PERFORMANCE_TAB_TITLE.format(new String[0]), wrapper, portal.publishers.ConstantBinding.FALSE, portal.publishers.ConstantBinding.TRUE, portal.publishers.ConstantBinding.EMPTY_STRING);
		ethernetTab = new portal.ui.widgets.BoundPanel(viewContainer, Messages.ETHERNET_TAB_TITLE.format(new String[0]), ethernetView.getPanel(), portal.publishers.ConstantBinding.FALSE, portal.publishers.ConstantBinding.TRUE, portal.publishers.ConstantBinding.EMPTY_STRING);
		statisticsTab = new portal.ui.widgets.BoundPanel(viewContainer, Messages.STATISTICS_TAB_TITLE.format(new String[0]), poller.getEditorComponent(), portal.publishers.ConstantBinding.FALSE, portal.publishers.ConstantBinding.TRUE, portal.publishers.ConstantBinding.EMPTY_STRING);
		mainPanel.setLayout(new BorderLayout(6, 6));
		mainPanel.add(viewContainer.getEditorComponent(), BorderLayout.CENTER);
		// The alert source group reuses the provider's name, sensors and order.
		final PerfSourceGroup[] alertSources =
			new PerfSourceGroup[] {new PerfSourceGroup(sensorProvider.getName(), sensorProvider.getSensors(null), sensorProvider.getOrder())};
		// The export covers both tables, in builder order.
		final List exportBuilders;
		(exportBuilders = new ArrayList()).add(builders[0]);
		exportBuilders.add(builders[1]);
		final MnemonicRegistry selectionPanel = new MnemonicRegistry();
		final wmt.common.gui.utilities.ExportPanel selectionTable = new wmt.common.gui.utilities.ExportPanel();
		final SelectionStore perfSelection = new SelectionStore(ComponentVariant.NCM);
		final ViewSwitcher buttonPanel = new ViewSwitcher();
		final PerfSourcePanel loadPanel;
		(loadPanel = new PerfSourcePanel(alertSources, buttonPanel, perfSelection, false, exportBuilders)).setExportPanel(selectionTable);
		loadPanel.setMnemonics(selectionPanel);
		final Component perfProgressBar = loadPanel.getSideComponent();
		final JComponent perfStatusBar = loadPanel.getComponent();
		// A horizontal box keeps the info and status labels side by side.
		labelRow.setLayout(new BoxLayout(labelRow, BoxLayout.X_AXIS));
		labelRow.add(infoLabel);
		labelRow.add(statusLabel);
		mainPanel.add(perfProgressBar, BorderLayout.EAST);
		mainPanel.add(perfStatusBar, BorderLayout.SOUTH);
		rootPanel.add(mainPanel, BorderLayout.CENTER);
		rootPanel.add(labelRow, BorderLayout.NORTH);
		rootPanel.add(mainPanel, BorderLayout.CENTER);
		rootPanel.add(labelRow, BorderLayout.NORTH);
		mainPanel.add(perfProgressBar, BorderLayout.EAST);
		mainPanel.add(perfStatusBar, BorderLayout.SOUTH);
		// Binds the poller's buttons to the source panel once both exist.
		poller.bindButtons(loadPanel);
		// Each tab gets its own filtered source stream, created separately from the scope.
		performanceTab.setValueSources(portal.publishers.ConstantBinding.TRUE, portal.config.ncm.NcmPanelFactory.createFilteredSourceStream(scope));
		ethernetTab.setValueSources(portal.publishers.ConstantBinding.TRUE, portal.config.ncm.NcmPanelFactory.createFilteredSourceStream(scope));
		statisticsTab.setValueSources(portal.publishers.ConstantBinding.TRUE, portal.config.ncm.NcmPanelFactory.createFilteredSourceStream(scope));
	}

	public JPanel getPanel()
	{
		return rootPanel;
	}
}
