/*
 * Builds a tabbed performance view for one device type: a layout tab from a SettingsPanel, a
 * summary tab titled with the time increment in seconds and, for the dacGe3 type only, statistics
 * and host tabs. Sources and monitorable slots come from one ContextDacProvider and are paired by
 * position. The same sources feed the summary panel and a WidgetUpdateHelper that toggles
 * visibility through a listener on this panel. The settings panel's first section view sits east
 * of the tabs and is bound to the summary's buttons, with a hidden status label above the content.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import portal.config.ethernet.erps.ErpsStatsPanel;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ToggleGroupPanel;

public final class PerfViewPanel implements PanelProvider
{
	// ======================================================================
	// Instance Data
	// ======================================================================

	private final SettingsPanel model;
	private final ComponentGroupPanel summary;
	final JPanel contentPanel = new ToggleGroupPanel();
	private final JPanel rootPanel = new ToggleGroupPanel(new BorderLayout());

	final JLabel statusLabel = new JLabel(Strings.statusMessage.format(new String[0]), Icons.statusIcon.getIcon(),
													  JLabel.LEFT);

	ArbGroup[] sources;

	private final int intervalMillis;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	public PerfViewPanel(final Scope scope, final DeviceType type_,
						 					final StateInfo deviceStateMonitor_)
	{
		// one device type updates every second, all others every three seconds
		this(scope, type_, deviceStateMonitor_,
			type_ == DeviceType.fastUpdateType ? 1000 : 3000, 60000, false);
	}

	public PerfViewPanel(final Scope scope, final DeviceType type_,
						 					final StateInfo deviceStateMonitor_, int updateInterval_,
											int timeIncrementMillis_, boolean viewDetails_)
	{
		// The time increment feeds both the summary panel and the summary tab title.
		intervalMillis = timeIncrementMillis_;

		final ContextDacProvider dacProvider = new ContextDacProvider(scope, type_,
																			deviceStateMonitor_, false);
		model = new SettingsPanel(scope, new ViewSwitcher(),
			new SensorProvider[] { dacProvider }, false, type_);
		// getSources(null) and getEntries() must match by index, as the assert checks, because
		// slot i is paired with source i below.
		sources = dacProvider.getSources(null);
		final ShelfSlot[] monitorableSlots = dacProvider.getEntries();
		assert sources.length == monitorableSlots.length;

		final ContextPair2[] contextPairs = new ContextPair2[monitorableSlots.length];
		for (int i = 0; i < monitorableSlots.length; i++)
		{
			contextPairs[i] = new ContextPair2(scope, monitorableSlots[i]);
		}
		summary = new ComponentGroupPanel(sources, type_,
													 contextPairs, updateInterval_, intervalMillis);

		new WidgetUpdateHelper().attachAll(sources, rootPanel,
													 new VisibilityToggleListener(this));

		final JTabbedPane tabber = new JTabbedPane();

		// A 10 by 10 preferred size keeps the layout tab from driving the tabbed pane's preferred
		// size.
		model.getPanel().setPreferredSize(new Dimension(10,10));
		tabber.add(Strings.layoutTab.format(new String[0]), model.getPanel());

		final JComponent SingleComponent =
					summary.getEditorComponent();

		// Integer division drops any fraction, so 60000 ms shows as 60 and 1500 ms would show as
		// 1.
		tabber.add(Strings.summaryTab.format(
						new String[] { Integer.toString(intervalMillis/1000) }),
						SingleComponent);

		final PerfSourcePanel ksView = model.getSectionView(0);
		// The one-element list makes this check the same as comparing with dacGe3 alone.
		if (Arrays.asList(new DeviceType[]
							{ DeviceType.dacGe3Type }).contains(type_))
		{
    	final Component erpsComponent =
    		new ErpsStatsPanel(scope).getComponent();
    	tabber.addTab(Strings.statsTab.format(new String[0]), erpsComponent);

    	final Host hostPanel =
					new Host(scope);
			tabber.addTab(Strings.hostTab.format(new String[0]), hostPanel.getComponent());

			// The change listener receives the tabbed pane, the section view and the statistics
			// component.
			tabber.getModel().addChangeListener(
				new TabVisibilityListener(this, tabber, ksView, erpsComponent));

			// The section view is also attached to the host panel, which exists only in this
			// branch.
			ksView.attach(hostPanel);
		}

		contentPanel.setLayout(new BorderLayout(6,6));
		contentPanel.add(tabber, BorderLayout.CENTER);
		contentPanel.add(ksView.getComponent(), BorderLayout.EAST);
		rootPanel.add(contentPanel, BorderLayout.CENTER);

		// The status label starts hidden above the content.
		statusLabel.setVisible(false);
		rootPanel.add(statusLabel, BorderLayout.NORTH);

		// The summary's buttons are bound to the section view last, after it has been placed.
		summary.bindButtons(ksView);
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final JPanel getPanel()
	{ return (rootPanel); }

	// ======================================================================
	// Private Methods
	// ======================================================================

	// true if any of the given sources reports a warning
	boolean anyHasWarning(final ArbGroup[] sources_)
	{
		for (int i = 0; i < sources_.length; i++)
			if (sources_[i].hasWarning())
				return (true);
		return (false);
	}

	/**
	 * Static route to anyHasWarning for callers holding a panel; an empty array gives false.
	 */
	static boolean hasAnyWarning(final PerfViewPanel panel, final ArbGroup[] sources_)
	{
		return panel.anyHasWarning(sources_);
	}
}
