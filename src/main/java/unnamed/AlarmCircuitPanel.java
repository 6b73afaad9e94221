/*
 * Builds and wires a Swing panel for editing a table of circuit rows. The header holds a circuit
 * combo, a progress panel and, unless the view is auxiliary, a card panel; a ResultGrid sits in
 * the centre, with a row of buttons and dropdowns below. Value cells form a chain: mainCircuits is
 * filtered into itemStore, which drives sourceCell unless a fixed connection is given, and
 * statusCell, sourceCell and sourceBundle feed saveNode, which the grid's editing columns use. The
 * constructor leaves the grid without data, so initialize must follow with the current table to
 * attach the grid, row actions, progress counts, card choice and dialog button. Buttons start
 * disabled and are handed to RowActionController.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class AlarmCircuitPanel implements ComponentView {
    /**
     * Name of the notice card in cardPanel, set once in the static block; the other card is named
     * "DPP", and initialize picks between the two.
     */
    private static final String layoutKey;
    final ResultGrid table;
    private final wmt.common.gui.views.MessagePanel messagePanel = new wmt.common.gui.views.MessagePanel();
    private final CardLayoutManager cardLayout = new CardLayoutManager();
    private final JPanel cardPanel;
    final JButton moveUpButton;
    final JButton refreshButton;
    final portal.ui.widgets.DropdownPopup primaryDropdown;
    final TablePanel topTablePanel;
    final TablePanel bottomTablePanel;
    final JButton moveDownButton;
    final JButton selectButton;
    final portal.ui.widgets.DropdownPopup secondaryDropdown;
    final portal.ui.widgets.IconButton iconButton;
    private final JButton cancelButton;
    /**
     * Receives the grid, buttons, dropdowns and table panels at the end of the constructor;
     * initialize registers it as the callback for changes to the current table and sourceBundle.
     */
    RowActionController rowActions;
    private portal.ui.widgets.ProgressPanel progressPanel;
    final JPanel mainPanel;
    // The top row (combo, progress and card panel); hidden with the rest while the status notice shows.
    JPanel headerPanel;
    private portal.ui.widgets.WidgetUpdateHelper widgetHelper;
    private portal.publishers.ValueCell saveNode;
    JLabel statusLabel;
    private final EtchedPublisherPanel etchedPanel;
    private portal.ui.widgets.WidgetUpdateHelper enableHelper;
    private final portal.ui.widgets.ComboWidget comboWidget;
    final portal.publishers.ValueCell mainCircuits;
    final portal.publishers.ValueCell auxCircuits;
    final Scope scope;
    /**
     * The chosen connection: a ListScalarPublisher over itemStore when no fixed connection is
     * given, otherwise a constant holding that connection.
     */
    portal.publishers.ValueCell sourceCell;
    portal.publishers.IndexedStore itemStore;
    private final portal.ui.widgets.WidgetUpdateHelper sectionHelper;
    final portal.publishers.ValueCell statusCell;
    private final portal.ui.widgets.WidgetUpdateHelper filterHelper;
    final CircuitConfigView configView;
    /**
     * Null until initialize runs; selectedRow reads it, so that method must not be called before
     * initialize.
     */
    portal.publishers.Table currentTable;
    private final ConnectionInfo connectionInfo;
    private portal.publishers.CompositePublisher2 selectionPublisher;
    private final ConnectionCallback connectionCallback;
    final portal.publishers.ValueCell sourceBundle;
    private portal.publishers.ValueCell combinedCell;

    static {
        layoutKey = Strings.noticeCard.format(new String[0]);
    }

    /**
     * With a non-null connectionInfo the panel runs in fixed mode: the combo is disabled,
     * sourceCell is constant, the enable helper is not attached, the right side holds only the
     * cancel button, and Enter disposes. Key bindings and helpers attach to the config view's
     * editor in free mode and to mainPanel in fixed mode (see displayComponent).
     */
    public AlarmCircuitPanel(final CircuitConfigView circuitConfigView, final Scope scope, final portal.publishers.ValueCell valueCell, final portal.publishers.ValueCell valueCell2, final ConnectionInfo connectionInfo) {
        this.cardPanel = new JPanel(this.cardLayout);
        this.moveUpButton = new JButton(Strings.moveUpLabel.format(new String[0]));
        this.refreshButton = new JButton(Strings.refreshLabel.format(new String[0]));
        // Both table panels and their providers receive this panel while it is still being
        // constructed.
        this.topTablePanel = new TablePanel(new SendPendingAction(this), new RangeTableModelProvider(this));
        this.bottomTablePanel = new TablePanel(new RefreshTask8(this), new RowLabelTableModelProvider(this));
        this.moveDownButton = new JButton(Strings.moveDownLabel.format(new String[0]));
        this.selectButton = new JButton(Strings.selectLabel.format(new String[0]));
        this.iconButton = new portal.ui.widgets.IconButton(Strings.dialogButtonLabel, '\0');
        this.cancelButton = new JButton(Strings.cancelLabel.format(new String[0]));
        this.progressPanel = new portal.ui.widgets.ProgressPanel(Strings.progressLabel);
        this.mainPanel = PanelFactory.createBorderPanel();
        this.widgetHelper = new portal.ui.widgets.WidgetUpdateHelper();
        this.statusLabel = new JLabel();
        this.etchedPanel = new EtchedPublisherPanel();
        this.enableHelper = new portal.ui.widgets.WidgetUpdateHelper();
        this.comboWidget = new portal.ui.widgets.ComboWidget(Strings.circuitLabel.format(new String[0]));
        this.sectionHelper = new portal.ui.widgets.WidgetUpdateHelper();
        this.filterHelper = new portal.ui.widgets.WidgetUpdateHelper();
        this.selectionPublisher = new portal.publishers.CompositePublisher2(DisplayFlags.box(false));
        this.connectionCallback = new ComponentPublisher(this);
        this.sourceBundle = CircuitEditPanel.createSourceBundle(scope);
        this.configView = circuitConfigView;
        // the fixed connection, or null when none is given
        this.connectionInfo = connectionInfo;
        // Built from the scope parameter, since the scope field is set only further down.
        this.statusCell = buildCircuitPublisher(scope, circuitConfigView.getCircuitType());
        this.comboWidget.getLabel().setDisplayedMnemonic('u');
        this.scope = scope;
        this.mainCircuits = valueCell;
        this.auxCircuits = valueCell2;
        // Header row with 6-pixel gaps; the combo sits at the top of its west side and the
        // progress editor at the top of its east side.
        final JPanel panel = new JPanel(new BorderLayout(6, 6));
        this.headerPanel = panel;
        final JComponent component = this.comboWidget.getComponent();
        final ConnectableCellRenderer cellRenderer = new ConnectableCellRenderer();
        // Taken only when a fixed connection is given.
        if (this.connectionInfo != null) {
            this.comboWidget.setEnabledFlag(false);
        }
        this.comboWidget.getComboBox().setRenderer(cellRenderer);
        panel.add(PanelFactory.createDockedPanel(component, "North"), "West");
        panel.add(PanelFactory.createDockedPanel(this.progressPanel.getEditorComponent(), "North"), "East");
        // Auxiliary views never add cardPanel to the header, so the card switch in initialize has
        // no visible effect for them.
        if (!circuitConfigView.isAuxiliary()) {
            this.messagePanel.setFont(PortalLookAndFeel.getPlainFont());
            this.messagePanel.setMessage(Strings.noticeMessage.format(new String[0]));
            this.messagePanel.setOpaque(false);
            final JPanel panel2;
            (panel2 = PanelFactory.createCenteredPanel(this.messagePanel, 6)).add(new JLabel(wmt.common.gui.utilities.Icons.notice.getIcon()), "West");
            // The notice card (icon plus message) and the etched panel card share cardPanel, so
            // only one of them shows at a time.
            this.cardPanel.add(panel2, AlarmCircuitPanel.layoutKey);
            this.cardPanel.add(this.etchedPanel.getEditorComponent(), "DPP");
            panel.add(this.cardPanel, "Center");
        }
        this.mainPanel.add(panel, "North");
        // The combo's item list: mainCircuits passed through DivideOperation with the
        // primary-lookup operation from buildOperation, then with ConnectableFilter2, and adapted
        // to a list.
        this.itemStore = new portal.publishers.ScalarListAdaptor(portal.publishers.DivideOperation.divideBy(portal.publishers.DivideOperation.divide(this.mainCircuits, buildOperation(scope)), new ConnectableFilter2(this)));
        if (this.connectionInfo == null) {
            this.sourceCell = new portal.publishers.ListScalarPublisher(this.itemStore);
        }
        else {
            this.sourceCell = new portal.publishers.ConstantBinding(this.connectionInfo, (byte) 0);
        }
        // Built from sourceCell, so it must follow the branch above that sets it.
        this.combinedCell = PublisherUtil.buildWithAll(scope, this.sourceCell);
        // saveNode combines statusCell, sourceCell and sourceBundle through SaveEnabledOperation;
        // it must exist before the grid columns below, which take it, hence the assert.
        this.saveNode = new portal.publishers.OperationNode(new SaveEnabledOperation(this), this.statusCell, this.sourceCell, this.sourceBundle);
        this.iconButton.setChangeListener(new RefreshAction2(this));
        // Subscribes saveNode under the display component with a callback that does nothing.
        this.filterHelper.attach(this.saveNode, this.displayComponent(), new portal.publishers.NoopCallback());
        if (this.connectionInfo == null) {
            // In fixed mode the connection cannot change, so no enable updater is attached.
            this.enableHelper.attachAll(new portal.publishers.Subscribable[] { this.sourceCell, this.sourceBundle }, this.displayComponent(), new EnableStateUpdater(this));
        }
        // The combo lists itemStore and reads and writes its selection through sourceCell.
        this.comboWidget.bindFromWrapper(this.itemStore, this.sourceCell);
        final SelectionController log;
        (log = this.configView.getLog()).addChangeListener(new ConnectableSelector(this, log));
        final ResultGrid grid;
        (grid = new ResultGrid(null, true, -1)).setUp();
        grid.addRowHandler(new ConnectionFilter2());
        grid.setHeaderListener(new ActiveObjectFilter());
        grid.setRowListener(new ConnectableFilter());
        // The cells of every column show the row's validity set.
        grid.addFilter(new AggregateFetcher());
        assert this.saveNode != null;
        grid.setEditable(false);
        grid.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        grid.addSelectionListener(ModuleCircuitTable.keyColumn);
        // Columns in order: index, primary circuit range, connection, secondary circuit range,
        // then the label, button and status columns. The two range editors differ only in their
        // column and final flag, true for primary and false for secondary.
        grid.addColumn(new ConfigurableTable(Strings.indexColumnTitle.format(new String[0]), ModuleCircuitTable.indexColumn));
        final RangeTableCellEditor circuitColumn = new RangeTableCellEditor(Strings.circuitColumnTitle.format(new String[0]), ModuleCircuitTable.primaryColumn, grid.getTable(), this.saveNode, true);
        grid.addColumn(circuitColumn);
        // Row filtering matches against the primary circuit column editor.
        grid.setRowFilter(new RangeMatcher(circuitColumn));
        grid.addColumn(new ConnectableItem(new ConnectableChoices(this.mainCircuits, this.sourceCell, this.auxCircuits, this.combinedCell, null, null, ModuleCircuitTable.primaryColumn, ModuleCircuitTable.connectionColumn), Strings.connectionColumnTitle.format(new String[0]), ModuleCircuitTable.connectionColumn, new Object[0], this.saveNode));
        // Registers auxCircuits and combinedCell, from which the connection column's choices are
        // built, as extra dependencies of the grid.
        grid.addDependencies(new portal.publishers.Subscribable[] { this.auxCircuits });
        grid.addDependencies(new portal.publishers.Subscribable[] { this.combinedCell });
        grid.addColumn(new RangeTableCellEditor(Strings.circuitColumnTitle.format(new String[0]), ModuleCircuitTable.secondaryColumn, grid.getTable(), this.saveNode, false));
        // The name of the row's circuit set is shown as text and edited through a button; the
        // validity set of the row is shown as an icon.
        final CellButtonEditor statusColumn;
        (statusColumn = new CellButtonEditor(ModuleCircuitTable.typeColumn)).addActionListener(new ChangeBoxAction(grid, statusColumn));
        grid.addColumn(new TableColumnSpec(Strings.labelColumnTitle.format(new String[0]), ModuleCircuitTable.typeColumn));
        grid.addColumn(statusColumn);
        grid.addColumn(new IconColumn2(Strings.typeColumnTitle.format(new String[0]), ModuleCircuitTable.statusColumn, (byte) 0));
        this.table = grid;
        // The primary dropdown hosts the top table panel and the secondary one hosts the bottom
        // panel; both are given 'l' through handleKey.
        this.primaryDropdown = new portal.ui.widgets.DropdownPopup(Strings.primaryDropdownLabel.format(new String[0]), this.topTablePanel.getEditorComponent(), null);
        this.primaryDropdown.handleKey('l');
        this.secondaryDropdown = new portal.ui.widgets.DropdownPopup(Strings.secondaryDropdownLabel.format(new String[0]), this.bottomTablePanel.getEditorComponent());
        // Left side: move up, move down, refresh, primary dropdown and the status label. Right
        // side: icon button, secondary dropdown and select in free mode, or cancel alone in fixed
        // mode.
        final JPanel panel3 = new JPanel(new DualSideLayout(6));
        panel3.add(this.moveUpButton, HorizontalSide.left);
        panel3.add(this.moveDownButton, HorizontalSide.left);
        panel3.add(this.refreshButton, HorizontalSide.left);
        panel3.add(this.primaryDropdown.getContent(), HorizontalSide.left);
        if (this.connectionInfo == null) {
            panel3.add(this.iconButton.getEditorComponent(), HorizontalSide.right);
            panel3.add(this.secondaryDropdown.getContent(), HorizontalSide.right);
            panel3.add(this.selectButton, HorizontalSide.right);
        }
        else {
            panel3.add(this.cancelButton, HorizontalSide.right);
        }
        // Shows the circuit type's display name with a notice icon; it starts hidden and its
        // visibility follows statusCell through VisibilityUpdater3.
        this.statusLabel.setText(Strings.statusText.format(new String[] { this.configView.getCircuitType().getDisplayName() }));
        this.statusLabel.setIcon(wmt.common.gui.utilities.Icons.notice.loadIconFor(this, false));
        this.statusLabel.setFont(PortalLookAndFeel.getUserTextFont());
        this.statusLabel.setVisible(false);
        panel3.add(this.statusLabel, HorizontalSide.left);
        this.sectionHelper.attachAll(new portal.publishers.Subscribable[] { this.statusCell }, this.mainPanel, new VisibilityUpdater3(this));
        // Every action control starts disabled; RowActionController receives references to them at
        // the end of the constructor.
        this.primaryDropdown.setEnabled2(false);
        this.refreshButton.setEnabled(false);
        this.moveUpButton.setEnabled(false);
        this.moveDownButton.setEnabled(false);
        this.selectButton.setEnabled(false);
        this.secondaryDropdown.setEnabled2(false);
        this.secondaryDropdown.handleKey('l');
        this.refreshButton.setToolTipText(Strings.refreshTooltip.format(new String[0]));
        this.cancelButton.setMnemonic('C');
        // One listener serves both the cancel button and, in fixed mode, the Enter key.
        final DisposeOnClickListener disposeOnClickListener = new DisposeOnClickListener(this);
        this.cancelButton.addActionListener(disposeOnClickListener);
        this.selectButton.addActionListener(new SelectedRowsListener(this));
        if (this.connectionInfo != null) {
            // Enter is bound to dispose only when a fixed connection is shown.
            wmt.common.gui.utilities.WindowUtils.bindKey(this.displayComponent(), KeyEvent.VK_ENTER, disposeOnClickListener);
        }
        final MoveDownListener moveDownListener = new MoveDownListener(this);
        // Alt+Down moves the selected row down; Alt+Up below moves it up.
        wmt.common.gui.utilities.WindowUtils.bindKeyStroke(this.displayComponent(), KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_DOWN_MASK), moveDownListener);
        this.moveDownButton.addActionListener(moveDownListener);
        this.moveDownButton.setToolTipText(Strings.moveDownTooltip.format(new String[0]));
        this.moveUpButton.setToolTipText(Strings.moveUpTooltip.format(new String[0]));
        // Mnemonics are S for refresh and C for cancel; Alt+Up and Alt+Down are taken by the move
        // bindings.
        this.refreshButton.setMnemonic('S');
        this.refreshButton.addActionListener(new RefreshListener(this));
        final MoveUpListener moveUpListener = new MoveUpListener(this);
        this.moveUpButton.addActionListener(moveUpListener);
        wmt.common.gui.utilities.WindowUtils.bindKeyStroke(this.displayComponent(), KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_DOWN_MASK), moveUpListener);
        this.mainPanel.add(panel3, "South");
        // Must come after every control it receives has been created; initialize relies on this
        // field being set.
        this.rowActions = new RowActionController(this, this.configView, this.table, this.sourceBundle, this.primaryDropdown, this.moveDownButton, this.selectButton, this.moveUpButton, this.refreshButton, this.secondaryDropdown, this.topTablePanel, this.bottomTablePanel, this.selectionPublisher);
        this.mainPanel.add(this.table.getEditorComponent(), "Center");
        this.mainPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        // Selection changes in the grid are reported through SelectionChangeListener.
        this.table.getTable().getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
    }
    
    /**
     * Static so it can run before the panel's fields exist; the constructor uses it for
     * statusCell, decoding the scope's ModelStatus with a ChannelValueExtractor for the given port
     * group type.
     */
    public static portal.publishers.ValueCell buildCircuitPublisher(final Scope scope, final wmt.common.framework.PortGroupType portGroupType) {
        return new portal.publishers.PublishedEncodedScalar(new ModelStatus(scope), new ChannelValueExtractor(portGroupType));
    }
    
    /**
     * Wraps the scope's primary lookup cell in an OperationNode that applies ValueOperation, with
     * that same cell as its only input.
     */
    public static portal.publishers.ValueCell buildOperation(final Scope scope) {
        final portal.publishers.ValueCell lookupPrimary = PublisherUtil.lookupPrimary(scope);
        return new portal.publishers.OperationNode(new ValueOperation(lookupPrimary), lookupPrimary);
    }
    
    /**
     * Returns mainPanel in both modes, whereas displayComponent may return the config view's
     * editor.
     */
    public final Component getComponent() {
        return this.mainPanel;
    }
    
    /**
     * Target for key bindings and helper subscriptions: the config view's editor in free mode, or
     * mainPanel in fixed mode.
     */
    private JComponent displayComponent() {
        if (this.connectionInfo == null) {
            return this.configView.getEditorComponent();
        }
        return this.mainPanel;
    }
    
    /**
     * Binds the panel to one table and connectable. The notice card shows only when the
     * sub-connectable is Ethernet TDM and the circuit type is ETHERNET_TDM; if either check fails,
     * "DPP" is shown. The grid, row actions, progress counts, etched panel and dialog button are
     * then bound, the dialog launcher together with AllTrueCombiner.allOfTwo of selectionPublisher
     * and the lifted choices.
     */
    public final void initialize(final Scope scope, final portal.publishers.Table currentTable, final BundleConnectable bundleConnectable) {
        this.currentTable = currentTable;
        final boolean showNotice = bundleConnectable.getSubConnectable().isEthernetTdm() && bundleConnectable.getCircuitType() == wmt.common.framework.PortGroupType.ETHERNET_TDM;
        this.cardLayout.showCard(this.cardPanel, showNotice ? AlarmCircuitPanel.layoutKey : "DPP");
        this.table.setDataPublisher(currentTable);
        this.rowActions.setSelection(currentTable);
        this.widgetHelper.attachAll(new portal.publishers.Subscribable[] { currentTable, this.sourceBundle }, this.mainPanel, this.rowActions);
        final portal.publishers.ValueCell range = ModuleCircuitTable.rangeOf(currentTable);
        // Scope narrowed to the bundle's context id; the build publisher, settings source and
        // condition resolver use it, while the shared bases use the outer scope.
        final Scope contextScope = scope.withFramework(bundleConnectable.getContextId());
        final portal.publishers.ValueCell side = ModuleCircuitTable.createSide(scope, bundleConnectable);
        final portal.publishers.ValueCell buildPublisher = bundleConnectable.buildPublisher(contextScope);
        final portal.publishers.ValueCell buildSharedBase = PublisherUtil.buildSharedBase(scope);
        this.progressPanel.bindCounts(range, side, buildSharedBase, buildPublisher);
        final portal.publishers.ValueCell buildSource = SettingsPanel3.buildSource(contextScope, bundleConnectable.getSubConnectable());
        final ConditionResolver resolver = ConditionResolver.forScope(contextScope);
        // A second shared base from the same scope; this one feeds sharedBaseNode, while the first
        // goes to the progress panel and the dialog launcher.
        final portal.publishers.ValueCell buildSharedBase2 = PublisherUtil.buildSharedBase(scope);
        final portal.publishers.OperationNode sharedBaseNode = new portal.publishers.OperationNode(new ValueOperator(this, bundleConnectable, buildSharedBase2), buildSharedBase2);
        final ComposedOperator composedOperator = new ComposedOperator(this, new ConverterOperator(this, bundleConnectable, resolver, sharedBaseNode), resolver.getConditionPublisher(), sharedBaseNode);
        final portal.publishers.OperationNode operationNode = new portal.publishers.OperationNode(new LookupOperator(this, resolver, bundleConnectable), resolver.getLookupPublisher());
        final portal.publishers.OperationNode operationNode2 = new portal.publishers.OperationNode(new ValuesCollector(this, currentTable), currentTable);
        final EtchedPublisherPanel etchedPanel = this.etchedPanel;
        final portal.publishers.OperationNode operationNode3 = new portal.publishers.OperationNode(new DefaultLongOperator(this, bundleConnectable, resolver), resolver.getDefaultPublisher());
        // The etched panel receives the lookup, table values, shared base, composed, source and
        // default publishers, in that order.
        etchedPanel.bindPublishers(operationNode, operationNode2, sharedBaseNode, composedOperator, buildSource, operationNode3);
        final portal.publishers.ValueCell choices = new ConnectableChoices(this.mainCircuits, this.sourceCell, this.auxCircuits, this.combinedCell).getChoices();
        final portal.publishers.ValueCell lookupPrimary = PublisherUtil.lookupPrimary(scope);
        final portal.publishers.ValueCell connections = ModuleCircuitTable.createSource(scope, new portal.publishers.OperationNode(new ConnectableOperation(this), this.sourceCell));
        final portal.publishers.ValueCell create = MissingSetOperator.create(scope);
        this.iconButton.bindSourceTo(new DialogLauncher(this, choices, lookupPrimary, connections, create, buildSharedBase), AllTrueCombiner.allOfTwo(this.selectionPublisher, PublisherOps.liftHigh(choices)));
    }
    
    /**
     * Row indexes 0 to rowCount-1 of the table, or an empty array while the table is unsettled;
     * for three settled rows the result is {0, 1, 2}.
     */
    public static int[] indexRange(final portal.publishers.Table table) {
        final int[] array = new int[table.isSettled() ? table.getRowCount() : 0];
        for (int i = 0; i < array.length; ++i) {
            array[i] = i;
        }
        return array;
    }
    
    /**
     * The rows the circuit grouping looks at: every row of the table (see indexRange).
     */
    static int[] groupsOf(final portal.publishers.Table table) {
        return indexRange(table);
    }

    /**
     * Gives the same result as indexRange.
     */
    static int[] circuitGroupsOf(final portal.publishers.Table table) {
        return indexRange(table);
    }
    
    /**
     * True only when sourceCell has settled and its value, read as a ConnectionInfo, holds a
     * connectable that CircuitConfigView counts as a primary circuit.
     */
    public final boolean isEnabled() {
        return this.sourceCell.isSettled() && CircuitConfigView.isPrimaryCircuit(((ConnectionInfo)this.sourceCell.getValue()).getConnectable());
    }
    
    /**
     * Returns the ComponentPublisher created at construction, the same instance on every call.
     */
    public final ConnectionCallback getModel() {
        return this.connectionCallback;
    }

    // the single selected row of the current table, or null
    static portal.publishers.TableRow selectedRow(final AlarmCircuitPanel panel) {
        final JTable table = panel.table.getTable();
        final int selectedRowCount = table.getSelectedRowCount();
        final int selectedRow = table.getSelectedRow();
        // Requires exactly one selected row whose index is still below the table's row count, so a
        // selection left over from a longer table yields null rather than a row past the end.
        if (selectedRowCount == 1 && selectedRow < panel.currentTable.getRowCount()) {
            return new portal.publishers.TableRow(panel.currentTable, selectedRow);
        }
        return null;
    }
}
