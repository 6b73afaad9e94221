/*
 * Builds the Swing panel for editing a module's multicast circuit connections: a connectable
 * combo, a progress panel, a message/detail card area, a grid with local port, direction, remote,
 * remote port and name columns, and a button row. The constructor wires a chain of publishers:
 * connectables are filtered into filteredSource, merged into mergedSource and read back as
 * selectedState, while model status and the source bundle combine into sourceStream.
 * connectionEnabled joins sourceStream with the selection and gates the port and remote editors.
 * initialize must follow construction to hand the grid its data table and to bind the progress and
 * detail panels to one connectable. Helper objects receive this panel and read its package-visible
 * fields.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import portal.config.circuits.table.MultiCastCircuitModuleTable;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;

public final class ModuleTablePanel implements ComponentView {
    /**
     * Card name shared by the constructor and initialize; both must use the same value for
     * showCard to find the message card.
     */
    private static final String MESSAGE_CARD = Strings.MESSAGE_CARD_NAME.format();
    /**
     * Grid assigned at the end of the constructor; initialize later gives it its data.
     */
    final ResultGrid moduleWindow;
    /** The grid's scroll pane: its watermark shows while the module cannot be edited. */
    final WatermarkScrollPane session;
    private final wmt.common.gui.views.MessagePanel messagePanel = new wmt.common.gui.views.MessagePanel();
    private final CardLayoutManager cardLayout = new CardLayoutManager();
    private final JPanel cardPanel = new JPanel(cardLayout);
    /**
     * Its action and enabling check are bound in initialize to the grid's selected row.
     */
    final portal.ui.widgets.IconButton enableToggle = new portal.ui.widgets.IconButton(Strings.COMMIT_LABEL, '\0');
    private final JButton closeButton = new JButton(Strings.CLOSE_LABEL.format());
    private portal.ui.widgets.ProgressPanel progressPanel = new portal.ui.widgets.ProgressPanel(Strings.PROGRESS_TITLE);
    final JPanel mainPanel = PanelFactory.createBorderPanel();
    /**
     * Gate shared by the local port and remote column editors.
     */
    private portal.publishers.ValueCell connectionEnabled;
    JLabel statusLabel = new JLabel();
    private final EtchedPublisherPanel detailPanel = new EtchedPublisherPanel();
    private portal.ui.widgets.WidgetUpdateHelper refreshHelper = new portal.ui.widgets.WidgetUpdateHelper();
    private final portal.ui.widgets.ComboWidget connectableCombo = new portal.ui.widgets.ComboWidget(Strings.MODULE_LABEL.format());
    /**
     * Connectables passed through UnconnectedFilter; feeds both the combo list and the remote
     * column choices.
     */
    final portal.publishers.ValueCell filteredSource;
    final Scope context;
    portal.publishers.ValueCell selectedState;
    portal.publishers.ScalarListAdaptor mergedSource;
    private final portal.ui.widgets.WidgetUpdateHelper visibilityHelper = new portal.ui.widgets.WidgetUpdateHelper();
    /**
     * Result of AllTrueCombiner.allOfTwo over the transformed model status and the negated source
     * bundle; it drives enabling and the visibility updater.
     */
    final portal.publishers.ValueCell sourceStream;
    private final portal.ui.widgets.WidgetUpdateHelper enableHelper = new portal.ui.widgets.WidgetUpdateHelper();
    final CircuitConfigView view;
    MultiCastCircuitModuleTable moduleTable;
    private final ConnectionInfo fixedConnectable;
    /**
     * Returned by getModel.
     */
    final ConnectionCallback changeHandler = new ConnectionHandler(this);
    private final portal.publishers.ValueCell sourceBundle;

    public ModuleTablePanel(CircuitConfigView view, Scope scope, portal.publishers.ValueCell connectables,
            portal.publishers.ValueCell extraSource, ConnectionInfo connectable) {
        // Built first, because sourceStream negates it.
        sourceBundle = CircuitEditPanel.createSourceBundle(scope);
        this.view = view;
        fixedConnectable = null;
        ModelStatus status = new ModelStatus(scope);
        sourceStream = AllTrueCombiner.allOfTwo(new portal.publishers.PublishedEncodedScalar(status, new ValueTransform(this, view)), NegationOperator.negate(sourceBundle));
        connectableCombo.getLabel().setDisplayedMnemonic('u');
        this.context = scope;
        filteredSource = portal.publishers.DivideOperation.divideBy(connectables, new UnconnectedFilter(this));
        JPanel topPanel = new JPanel(new BorderLayout(6, 6));
        JComponent comboComponent = connectableCombo.getEditorComponent();
        ConnectableCellRenderer renderer = new ConnectableCellRenderer();
        if (fixedConnectable != null)
            connectableCombo.setEnabledFlag(false);
        connectableCombo.getComboBox().setRenderer(renderer);
        // Combo docked at the top on the west, progress panel on the east.
        topPanel.add(PanelFactory.createDockedPanel(comboComponent, "North"), "West");
        topPanel.add(PanelFactory.createDockedPanel(progressPanel.getEditorComponent(), "North"), "East");
        // The card area is only laid out for non-auxiliary views; initialize still switches cards
        // either way.
        if (!view.isAuxiliary()) {
            messagePanel.setFont(PortalLookAndFeel.getPlainFont());
            messagePanel.setMessage(Strings.SUMMARY_TEXT.format());
            messagePanel.setOpaque(false);
            JPanel messageBox;
            (messageBox = PanelFactory.createCenteredPanel(messagePanel, 6)).add(new JLabel(Icons.LOADER.loadIcon()), "West");
            cardPanel.add(messageBox, MESSAGE_CARD);
            cardPanel.add(detailPanel.getEditorComponent(), "DPP");
            topPanel.add(cardPanel, "Center");
        }
        mainPanel.add(topPanel, "North");
        // The store is cached so the combo and selectedState read the same indexed list.
        mergedSource = new portal.publishers.ScalarListAdaptor(portal.publishers.DivideOperation.divide2(filteredSource, AlarmCircuitPanel.buildOperation(scope)));
        if (fixedConnectable == null)
            selectedState = new portal.publishers.ListScalarPublisher(mergedSource);
        else
            selectedState = new portal.publishers.ConstantBinding(fixedConnectable, (byte) 0);
        // connectionEnabled depends on both sourceStream and the current selection, and is shared by
        // the local port and remote column editors.
        connectionEnabled = new portal.publishers.OperationNode(new ConnectionEnabledOperation(this), sourceStream, selectedState);
        // Attached with a no-op callback, so nothing on this panel reacts to connectionEnabled
        // directly.
        enableHelper.attach(connectionEnabled, hostComponent(), new portal.publishers.NoopCallback());
        if (fixedConnectable == null)
            refreshHelper.attach(selectedState, hostComponent(), new RefreshHandler2(this));
        // The combo lists mergedSource and writes its choice into selectedState.
        connectableCombo.bindFromWrapper(mergedSource, selectedState);
        SelectionController log;
        (log = view.getLog()).addChangeListener(new ApplicableCircuitSelector(this, log));
        ResultGrid grid = new ResultGrid(null, true, -1);
        // The proxy is never given data here; its accessors such as localPort, direction and
        // remote supply column keys for the grid's columns and filters.
        MultiCastCircuitModuleTable table = (MultiCastCircuitModuleTable) portal.publishers.TableProxy.createProxy(MultiCastCircuitModuleTable.class);
        grid.prepare();
        grid.addRowHandler(new DirectionFilter(table));
        grid.setHeaderListener(new ValidityFilter(table));
        grid.setRowListener(new CircuitDirectionFilter(table));
        assert connectionEnabled != null;
        grid.setSortable(false);
        grid.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // Editable only while connectionEnabled holds; the same editor instance is reused by the
        // RangeMatcher row filter below.
        RangeTableCellEditor localPortEditor = new RangeTableCellEditor(Strings.LOCAL_PORT_HEADER.format(), table.localPort(), grid.getTable(), connectionEnabled, false);
        // The cells of every column show the row's validity set.
        ColumnFilterFactory cellStyle = new ColumnFilterFactory(table);
        grid.addFilter(cellStyle);
        // Rows are grouped by direction, and sorting is turned off above.
        grid.setGroupColumn(table.direction());
        grid.addColumn(localPortEditor);
        // Direction choices are limited to BACKWARD and FORWARD.
        grid.addColumn(new ChoiceColumn((RowSource) null, Strings.DIRECTION_HEADER.format(), table.direction(), null,
                new Object[]{ConnectionDirection.BACKWARD, ConnectionDirection.FORWARD}, portal.publishers.ConstantBinding.EMPTY, true, true)
                .sorted(30, false));
        grid.setRowFilter(new RangeMatcher(localPortEditor));
        // Per-code TDM group types; registered as a grid dependency below alongside extraSource.
        portal.publishers.ValueCell groupTypeSource = PublisherUtil.buildPerCode(scope, wmt.common.framework.PortGroupType.TDM);
        // Remote choices draw on the filtered connectables, the current selection, the extra
        // source and the group types, with the invalid context and connectable columns passed in;
        // editing is gated by connectionEnabled.
        grid.addColumn(new ChoiceColumn(new ConnectableChoices(filteredSource, selectedState, extraSource, groupTypeSource,
                table.invalidContexts(), table.invalidConnectables(), null, table.remote()), Strings.REMOTE_HEADER.format(), table.remote(),
                new Object[0], connectionEnabled));
        grid.addDependencies(groupTypeSource);
        grid.addDependencies(extraSource);
        grid.addColumn(new RangeTableCellEditor(Strings.REMOTE_PORT_HEADER.format(), table.remotePort(), grid.getTable(), true, false));
        // The name column appears twice: as a plain text column and as a button column whose
        // clicks go to ChangeBoxAction.
        CellButtonEditor nameEditor;
        (nameEditor = new CellButtonEditor(table.name())).addActionListener(new ChangeBoxAction(grid, nameEditor));
        grid.addColumn(new TableColumnSpec(Strings.NAME_HEADER.format(), table.name()));
        grid.addColumn(nameEditor);
        moduleWindow = grid;
        // Kept separately so the scroll pane's watermark can be reached.
        session = grid.scrollPane;
        JPanel buttonPanel = new JPanel(new DualSideLayout(6));
        if (fixedConnectable == null)
            buttonPanel.add(enableToggle.getEditorComponent(), HorizontalSide.right);
        else
            buttonPanel.add(closeButton, HorizontalSide.right);
        // Hidden at first; VisibilityUpdater5 reacts to sourceStream on the main panel together
        // with the button panel.
        statusLabel.setText(Strings.STATUS_TEXT.format(view.getCircuitType().getLabel()));
        statusLabel.setIcon(Icons.LOADER.loadIconFor(this, false));
        statusLabel.setFont(PortalLookAndFeel.getUserTextFont());
        statusLabel.setVisible(false);
        buttonPanel.add(statusLabel, "Center");
        visibilityHelper.attach(sourceStream, mainPanel, new VisibilityUpdater5(this, buttonPanel));
        closeButton.setMnemonic('C');
        CloseWindowListener closeListener = new CloseWindowListener(this);
        closeButton.addActionListener(closeListener);
        // Changes to the toggle go to CommitAction.
        enableToggle.setChangeListener(new CommitAction(this));
        if (fixedConnectable != null)
            WindowUtils.bindKey(hostComponent(), 10, closeListener);
        mainPanel.add(buttonPanel, "South");
        mainPanel.add(moduleWindow.getEditorComponent(), "Center");
        mainPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    }
    
    public final Component getComponent() {
        return mainPanel;
    }
    
    private JComponent hostComponent() {
        if (fixedConnectable == null)
            return view.getEditorComponent();
        else
            return mainPanel;
    }

    /**
     * True only when the selection has settled and its connectable is a primary circuit; the value
     * is cast to ConnectionInfo.
     */
    public final boolean isEnabled() {
        return selectedState.isSettled() && CircuitConfigView.isPrimaryCircuit(((ConnectionInfo) selectedState.getValue()).getConnectable());
    }

    public final ConnectionCallback getModel() {
        return changeHandler;
    }
    
    /**
     * Binds this panel to one data table and connectable. It must run after construction, because
     * moduleWindow and the card panel already exist then.
     */
    public final void initialize(Scope scope, portal.publishers.Table data, BundleConnectable connectable) {
        // Typed reference to the data table for helpers that read it.
        moduleTable = (MultiCastCircuitModuleTable) data;
        // A fresh proxy again supplies only column keys.
        MultiCastCircuitModuleTable table = (MultiCastCircuitModuleTable) portal.publishers.TableProxy.createProxy(MultiCastCircuitModuleTable.class);
        portal.publishers.ValueCell selection = moduleWindow.getSelectedPublisher();
        // Recomputed on every change of the grid's selection; it decides whether the toggle's
        // selected-row action applies.
        portal.publishers.OperationNode selectionCheck = new portal.publishers.OperationNode(new RemoteConnectedCheck(this, selection, table), selection);
        enableToggle.bindSourceTo(new SelectedRowAction(this, selection), selectionCheck);
        // Ethernet TDM connectables show the message card instead of the detail panel
        boolean showMessage = connectable.getSubConnectable().isEthernetTdm() && connectable.getCircuitType() == wmt.common.framework.PortGroupType.ETHERNET_TDM;
        // Otherwise the detail card "DPP" shows. Both conditions must hold for the message card:
        // an Ethernet TDM sub-connectable and an ETHERNET_TDM circuit type.
        cardLayout.showCard(cardPanel, showMessage ? MESSAGE_CARD : "DPP");
        moduleWindow.setDataPublisher(data);
        portal.publishers.ValueCell link = ModuleCircuitTable.createLink(data, table.localPort(), table.remote());
        // The connectable's own context scope serves the connectable publisher, settings and
        // resolver; side and shared base use the outer scope.
        Scope connectableScope = scope.withFramework(connectable.getContextId());
        portal.publishers.ValueCell side = ModuleCircuitTable.createSide(scope, connectable);
        portal.publishers.ValueCell connectablePublisher = connectable.buildPublisher(connectableScope);
        portal.publishers.ValueCell sharedBase = PublisherUtil.buildSharedBase(scope);
        // Progress counts follow the link, side, shared base and connectable publishers.
        progressPanel.bindCounts(link, side, sharedBase, connectablePublisher);
        portal.publishers.ValueCell settings = SettingsPanel3.buildSource(connectableScope, connectable.getSubConnectable());
        ConditionResolver resolver = ConditionResolver.create(connectableScope);
        // A second shared base cell, this one for the mapping chain.
        portal.publishers.ValueCell sharedValue = PublisherUtil.buildSharedBase(scope);
        portal.publishers.OperationNode mapped = new portal.publishers.OperationNode(new ValueMapper2(this, connectable, sharedValue), sharedValue);
        CombinedPublisher combined = new CombinedPublisher(this, new ConverterOperation(this, connectable, resolver, mapped), resolver.getConnectionSource(), mapped);
        portal.publishers.OperationNode defaultLookup = new portal.publishers.OperationNode(new LookupOpOperation(this, resolver, connectable), resolver.getDefaultKey());
        // Recomputed whenever the data table changes.
        portal.publishers.OperationNode rangeValues = new portal.publishers.OperationNode(new RangeValuesOperation(this, data, table), data);
        portal.publishers.OperationNode longLookup = new portal.publishers.OperationNode(new LookupLongOperation(this, connectable, resolver), resolver.getLongKey());
        // Each lookup node is keyed by a resolver key, so the detail panel updates when those keys
        // change.
        detailPanel.bindPublishers(defaultLookup, rangeValues, mapped, combined, settings, longLookup);
    }
}
