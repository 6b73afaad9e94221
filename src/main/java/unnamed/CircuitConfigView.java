/*
 * Builds a Swing panel for configuring circuits of the given port group types. The constructor
 * wires publisher cells into widgets: a slot combo, a status label and a progress or status panel
 * along the top, and a split pane below them with a filterable circuit table above a detail view.
 * Several cells are attached to rootPanel with updater callbacks. setSelection passes a newly
 * chosen connectable to the detail view, and the static predicates compare or classify
 * connectables.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public final class CircuitConfigView implements portal.ui.widgets.ComponentHolder {
	private final JPanel mainPanel = new JPanel(new BorderLayout(6, 6));
	private final JPanel topPanel = PanelFactory.createBorderPanel();
	private portal.ui.widgets.ProgressPanel optionsPanel = new portal.ui.widgets.ProgressPanel(Strings.PROGRESS_TITLE);
	portal.ui.widgets.ComboWidget leftPanel;
	private ComponentView view;
	private Scope context;
	private final portal.ui.widgets.WidgetUpdateHelper binder = new portal.ui.widgets.WidgetUpdateHelper();
	private final portal.publishers.ValueCell bundleList;
	final JLabel statusLabel = new JLabel();
	final ObjectFilter selector;
	private final portal.publishers.ValueCell displayMap;
	private boolean auxiliary;
	private portal.publishers.ValueCell commandMap;
	private ItemListPanel circuitTable;
	private final portal.ui.widgets.LabeledButtonWidget filterBar = new portal.ui.widgets.LabeledButtonWidget();
	private final HoverTracker configModel;
	private final ConnectorPanel2 rootPanel;
	private final SelectionController debugLog = new SelectionController("circuit config widget");
	private BundleConnectable selection;
	private portal.publishers.ChoosableTable connectionCount;
	portal.publishers.ValueCell availability;
	private portal.ui.widgets.WidgetUpdateHelper sectionBinder = new portal.ui.widgets.WidgetUpdateHelper();
	ZoomInputHandler navigator;
	final boolean multiPort;
	final portal.publishers.ValueCell enabledState;

	public CircuitConfigView(Scope scope, boolean b, wmt.common.framework.PortGroupType... types) {
		configModel = new HoverTracker(!b);
		rootPanel = new ConnectorPanel2(new BorderLayout(6, 6), configModel);
		multiPort = b;
		selector = new AnyChannelMatcher(types);
		// auxiliary is true when AUX is among the requested types. It chooses the status text
		// order, the table options, the aux-only status binding, whether the combo is shown, and
		// getCircuitType.
		auxiliary = portal.ui.widgets.PlaceholderLabel.contains(wmt.common.framework.PortGroupType.AUX, types);
		rootPanel.setName(auxiliary ? "AuxCircuits" : Strings.MAIN_CIRCUITS.format());
		// context is the scope narrowed to the terminal framework. The circuit table, navigator,
		// edit action and setSelection use it, while most publishers below are built from the
		// wider scope.
		context = scope.withFramework(wmt.common.framework.ContextId.TERMINAL);
		connectionCount = PublisherUtil.connectablesOf(scope);
		displayMap = PublisherUtil.buildMissingSet(context);
		// The ConnectionInfo bundle list is divided by a ConnectableFilter5 that refers back to
		// this view, and the result feeds the detail view.
		bundleList = portal.publishers.DivideOperation.divideBy(
		        ConnectionInfo.createBundleList(scope), new ConnectableFilter5(this));

		// multiPort picks the detail view: ModuleTablePanel when true and AlarmCircuitPanel
		// otherwise. Both receive the same bundle list and display map.
		if (multiPort) {
		    view = new ModuleTablePanel(this, scope, bundleList, displayMap, null);
		} else {
		    view = new AlarmCircuitPanel(this, scope, bundleList, displayMap, null);
		}

		// The warning label starts hidden. Its text names the aux group first in aux mode and the
		// wayside group first otherwise.
		statusLabel.setIcon(wmt.common.gui.utilities.Icons.WARNING_ICON.getIcon());
		statusLabel.setVisible(false);
		if (auxiliary) {
		    statusLabel.setText(Strings.CIRCUIT_PAIR_TEXT.format(
		            wmt.common.framework.PortGroupType.AUX.getLabel(),
		            wmt.common.framework.PortGroupType.WAYSIDE.getLabel()) );
		} else {
		    statusLabel.setText(Strings.CIRCUIT_PAIR_TEXT.format(
                    wmt.common.framework.PortGroupType.WAYSIDE.getLabel(),
                    wmt.common.framework.PortGroupType.AUX.getLabel()) );
		}

		CircuitConfigView self = this;
		List groupList   = Arrays.asList(types);
		portal.publishers.Table orderedSlots = PublisherUtil.buildRange(scope);
		portal.publishers.ValueCell terminalId = PublisherUtil.buildSharedBase(scope);
		// The combined cell is built for AUX in aux mode and WAYSIDE otherwise. VisibilityUpdater7
		// is attached to it through rootPanel.
		portal.publishers.ValueCell portGroupType = PublisherUtil.buildCombined(
		        scope, self.auxiliary ? wmt.common.framework.PortGroupType.AUX : wmt.common.framework.PortGroupType.WAYSIDE);
		self.binder.attach(portGroupType, self.rootPanel, new VisibilityUpdater7(self, portGroupType) );
		portal.publishers.BoundListView groupTypes;
		// The combo lists the ordered slots that pass a PresenceFilter on the capacity publisher,
		// and terminalId holds its selected value.
		self.leftPanel = new portal.ui.widgets.ComboWidget(Strings.SELECTION_TEXT.format(),
                (portal.publishers.ValueCell) (groupTypes = new portal.publishers.BoundListView(
                        portal.publishers.FilteredTable.filter(orderedSlots, new PresenceFilter(
                                PublisherUtil.capacityPublisher)), PublisherUtil.capacityPublisher)), terminalId);
		self.rootPanel.add(self.mainPanel, BorderLayout.NORTH);
		// The table area sits on top and the detail view below; a resize weight of 0.5 splits
		// extra height equally between them.
		JSplitPane splitPane;
		(splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, self.topPanel, self.view.getComponent()))
            .setResizeWeight(0.5);
		List   groupList1   = groupList;
		CircuitConfigView self2 = self;
        ComponentOptions options;
		// The options are compact multi-select, aux-only in aux mode, and carry the multiPort flag
		// as their boolean value.
		ComponentOptions options2 = (options = new ComponentOptions()).withMultiSelectCompact();
		if (self2.auxiliary) {
		    options2 = options2.withAuxOnly();
		}
		AppliesFilter appliesFilter;
		// Table rows come from ConnectableFilter6 over the terminal context, the requested group
		// types and multiPort. AppliesFilter refers back to this view, and the subscription
		// registry is tied to debugLog.
		self2.circuitTable = new ItemListPanel(self2.context, ConnectableFilter6.createScalar(self2.context, groupList1, self2.multiPort),
				appliesFilter = new AppliesFilter(self2), new SubscriptionRegistry(self2.debugLog),
                    options2.withBoolValue(DisplayFlags.box(self2.multiPort)));
		self2.rootPanel.setRouteListener(self2.circuitTable);
		// The navigator links the hover tracker, circuit table, view model and root panel. It is
		// registered as a mouse listener on debugLog.
		self2.navigator = new ZoomInputHandler(self2.configModel, self2.circuitTable, self2.view.getModel(), self2.rootPanel, self2.context);
		self2.debugLog.addMouseListener(self2.navigator);
		self2.topPanel.add(self2.filterBar.getEditorComponent(), BorderLayout.NORTH);
		portal.publishers.ValueCell circuitEditAction;
		// The filter bar takes its source from the edit-circuits action publisher for the terminal
		// context.
		self2.filterBar.setSource(circuitEditAction = ConfEditCircuitsAction.createPublisher(self2.context), self2.topPanel);
		self2.topPanel.add(new JScrollPane(self2.circuitTable.getComponent()), "Center");
		self.rootPanel.add(splitPane);
		self.mainPanel.add(self.leftPanel.getEditorComponent(), BorderLayout.WEST);
		self.mainPanel.add(self.statusLabel, BorderLayout.NORTH);
		self.mainPanel.add(self.optionsPanel.getEditorComponent(), BorderLayout.EAST);
		// In aux mode the panel shows status from the AUX aggregate and the aux port count.
		// Otherwise it shows progress from the ETHERNET_TDM and WAYSIDE aggregates, the default
		// port count, the total and terminalId. commandMap is assigned in both branches.
		if (self.auxiliary) {
			portal.publishers.ValueCell buildAggregate = PublisherUtil.buildAggregate(scope, wmt.common.framework.PortGroupType.AUX);
            self.commandMap = PublisherUtil.buildAuxPortCount(scope);
            self.optionsPanel.bindStatus(buildAggregate,
                    self.commandMap, Strings.ANY_OF.combine(buildAggregate, self.commandMap), new portal.publishers.ConstantBinding("", (byte) 0));
        } else {
            portal.publishers.ValueCell buildAggregate3;
			self.optionsPanel.bindProgress(PublisherUtil.buildAggregate(scope, wmt.common.framework.PortGroupType.ETHERNET_TDM),
			        buildAggregate3 = PublisherUtil.buildAggregate(scope, wmt.common.framework.PortGroupType.WAYSIDE),
			        self.commandMap = PublisherUtil.buildDefaultPortCount(scope),
			        PublisherUtil.buildTotal(scope), terminalId);
		}

		self.rootPanel.setName("CircuitConfigView");
		self.rootPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		// The slot combo is hidden in aux mode.
		self.leftPanel.setShown(!self.auxiliary);
		self.availability = CircuitEditPanel.createSourceBundle(scope);
		// This uses getCircuitType, so it must run after auxiliary is set.
		this.enabledState = AlarmCircuitPanel.buildCircuitPublisher(scope, getCircuitType());
		portal.publishers.Subscribable[] subscribables;
        // SyncUpdater runs on changes to availability or enabledState. connectionCount and
        // displayMap are attached below with a no-op callback only.
        self.sectionBinder.attachAll(subscribables = new portal.publishers.Subscribable[] {
				self.availability,
				self.enabledState }, self.rootPanel, new SyncUpdater(this));
		new portal.ui.widgets.WidgetUpdateHelper().attachAll(new portal.publishers.Subscribable[] { self.connectionCount, self.displayMap}, self.rootPanel, new portal.publishers.NoopCallback() );
	}

	/**
	 * In non-aux mode this returns ETHERNET_TDM, while the combined cell at construction uses
	 * WAYSIDE.
	 */
	final wmt.common.framework.PortGroupType getCircuitType() {
		return this.auxiliary ? wmt.common.framework.PortGroupType.AUX : wmt.common.framework.PortGroupType.ETHERNET_TDM;
	}

	/**
	 * The compare is null-safe, so re-selecting the same connectable, or null twice, does not
	 * reinitialize the detail view.
	 */
	public final void setSelection(portal.publishers.Table publisher, BundleConnectable connectable) {
		if (!Checks.equalsNullSafe(selection, connectable)) {
			selection = connectable;
			view.initialize(context, publisher, connectable);
		}
	}

	/**
	 * The rules are tested in order and the first match decides. For example, two compatible,
	 * unequal mixed-channel connectables with the same circuit type give true even if their
	 * context ids match. Core groups without Ethernet TDM fall through to the last rule: different
	 * context id and same circuit type.
	 */
	public static boolean isSelectionChanged(
			BundleConnectable connectable1, BundleConnectable connectable2) {
		// If either side is null the result is false.
		if (connectable1 == null || connectable2 == null) {
			return false;
		}
		else if (connectable1.equals(connectable2)) {
			return false;
		}
		else if (!connectable1.isCompatible(connectable2)) {
			return false;
		}
		else if (connectable1.getSubConnectable()
		        .isMixedChannel()
		        && connectable2.getSubConnectable()
		                .isMixedChannel()) {
			return connectable1.getCircuitType() == connectable2.getCircuitType() ? true : false;
		}
		else if (connectable1.getSubConnectable().isProtectionPair() &&
				connectable2.getSubConnectable().isProtectionPair()) {
			return false;
		}
		else if (connectable1.getSubConnectable().isCoreGroup()
		        || connectable2.getSubConnectable().isCoreGroup()) {
		    if (connectable1.getSubConnectable().isEthernetTdm()
		            || connectable2.getSubConnectable().isEthernetTdm()) {
		        return false;
		    }
		}
		boolean b1;
		return b1 = connectable1.getContextId() != connectable2.getContextId() &&
		connectable1.getCircuitType() == connectable2.getCircuitType()
		;
	}

	public final JComponent getEditorComponent() {
		return rootPanel;
	}

	/**
	 * True only for AUX circuits whose context is a terminal or IDU.
	 */
	public static boolean isPrimaryCircuit(BundleConnectable connectable) {
		return connectable.getContextId().isTerminalOrIdu() &&
		connectable.getCircuitType() == wmt.common.framework.PortGroupType.AUX;
	}

	public final void setFilter(ConnectableKey w) {
		circuitTable.setContext(w);
	}

	public final void setShowAll(boolean z) {
		configModel.setEnabled(z);
	}

	public final portal.publishers.ChoosableTable getConnectionCount() {
		return connectionCount;
	}

	/**
	 * The model status of this view's circuit type (see AlarmCircuitPanel.buildCircuitPublisher).
	 */
	public final portal.publishers.ValueCell getCircuitState() {
		return enabledState;
	}

	public final SelectionController getLog() {
		return debugLog;
	}

	public final boolean isAuxiliary() {
		return auxiliary;
	}
}
