/*
 * Builds a Swing form for a bus and channel configuration screen and, once its four models are
 * supplied, binds its widgets to live publishers. The constructor only creates and lays out
 * components: it hides the warnings and leaves the shared componentGroup disabled. unsubscribe
 * then looks up the models named in keys, builds a Scope over the publisher database, binds
 * spinners, check boxes, combos and visibility binders to value cells derived from it, and stores
 * the model and selector. After that, onItemChanged enables or disables the group according to the
 * model's validity, and for events from the selector it adds or removes the configuration tab and
 * refreshes its contents. Static helpers build the publishers and captions that these bindings and
 * the listener classes use.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import portal.publishers.BinaryToggle;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ActionCallbacks;
import unnamed.LinkAggregationMode;
import unnamed.BaseContainerPanel;
import unnamed.ViewModelFactory;
import unnamed.VlanOperator;
import unnamed.Scope;
import unnamed.VcCapacityPanel;
import unnamed.ModePanel;
import unnamed.FailureDetectionMode;
import unnamed.Strings;
import unnamed.PanelProvider;
import unnamed.CircuitPublisher;
import unnamed.HexCodec;
import unnamed.AllEqualCondition;
import unnamed.PortSelectionModel;
import unnamed.PublisherUtil;
import unnamed.TableCache;
import unnamed.CounterSeries;
import unnamed.CharacterCache;
import unnamed.NegationOperator;
import unnamed.FormLayout;
import unnamed.ConfigurablePanel;
import unnamed.CircuitType;
import unnamed.LocalizedText;
import unnamed.AdTree;
import unnamed.ProtectionType;
import unnamed.ChannelConfigTable;
import unnamed.PublisherOps;
import unnamed.ViewModelType;
import unnamed.ModelStatus;
import unnamed.LayoutSpec;
import unnamed.AllTrueCombiner;
import unnamed.PublisherDatabase;
import unnamed.ScreenPanel;
import unnamed.StatusPublishers;
import unnamed.ThroughputPanel;
import unnamed.CeMasterSlave;
import unnamed.PanelFactory;
import unnamed.ProtectionType2;
import unnamed.ProtectionModeController;
import unnamed.ValidityGroup;
import unnamed.DecimalSpinner;
import unnamed.ModeView;
import unnamed.MnemonicRegistry;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.OptionalText;
import unnamed.Decimal;
import unnamed.MainPanel2;
import unnamed.Checks;
import unnamed.ComponentBinder;
import unnamed.PortPublishers;
import unnamed.ControlPanel2;
import unnamed.EmptyPanel;
import unnamed.LinkRestoreTimerPanel;
import unnamed.FirstElement;
import unnamed.ValidatedValueCellRenderer;
import unnamed.ValueMatcher;

import wmt.common.components.ComponentModel;
import wmt.common.components.SensorComponent;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.BusInfo;
import wmt.common.framework.Level2;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import syviza.definition.MibDefinitions;

/**
 * Form panel that is also its own PanelProvider: getPanel returns this instance, so the same
 * object is both the provider and the component placed on screen.
 */
public final class BusConfigurationPanel
        extends ConfigurablePanel
        implements PanelProvider {

    /**
     * Group model from the registry; it stays null until unsubscribe stores it, so onItemChanged,
     * which calls isModelValid on it, depends on unsubscribe having run first.
     */
    private ComponentModel model = null;
    /**
     * Attaches the six cells that drive VisibilityUpdater in unsubscribe; unlike most binders it
     * is created in its field initializer rather than in the constructor.
     */
    private WidgetUpdateHelper statusBinder = new WidgetUpdateHelper();
    /**
     * Sensor component found under the lookup identifier; onItemChanged compares the event source
     * with it by reference to decide whether the configuration tab must change.
     */
    private SensorComponent selector = null;
    VcCapacityPanel summaryPanel;
    ThroughputPanel bottomPanel;
    /**
     * Collects the components that are enabled, disabled, shown or validated together; the
     * constructor fills it and disables it, and onItemChanged re-enables it when the model reports
     * itself valid.
     */
    private final ValidityGroup componentGroup;
    private static final ModelIdentifier groupModel = new ModelIdentifier(ViewModelType.ethernetLinkAggGroupModel, ProtectionType2.DEFAULT);
    private static final ModelIdentifier lookup = new ModelIdentifier(ViewModelType.ethernetRstpViewModel, ProtectionType2.DEFAULT);
    /**
     * Returned by createComponents; unsubscribe looks up exactly these four identifiers and casts
     * each result, so the order and content here must match the casts there.
     */
    private static final ModelIdentifier keys[] = {
        groupModel, lookup, ScreenPanel.SECONDARY_IDENTIFIER, ScreenPanel.PRIMARY_IDENTIFIER
    };

    protected static final String title = Strings.PANEL_TITLE.format(new String[0]);
    /**
     * Shared by every instance of this panel because it is static; unsubscribe passes it to
     * channelList.bind.
     */
    private static final BaseContainerPanel defaults = new BaseContainerPanel();
    private final MnemonicRegistry labelLayout;
    private final JLabel bufferLabel;
    final JLabel rateLabel;
    private final WidgetUpdateHelper publishBinder;
    private final NumberFieldWidget bufferSpinner;
    final NumberFieldWidget rateSpinner;
    private final ComboWidget bufferDetail;
    private final ComboWidget rateDetail;
    /**
     * Holds two entries; index 0 belongs to the buffer row and index 1 to the rate row, and the
     * channel loop in unsubscribe relies on this length of 2.
     */
    final CheckBoxField channelButtons[];
    final JPanel tabsContainer;
    private final WidgetUpdateHelper busBinder;
    private final JLabel busLabel;
    private final ControlPanel2 busModeField;
    private final CeMasterSlave channelSelector;
    private final ToggleGroupPanel configPanel;
    private final JLabel modelLabel;
    private final JLabel valueLabel;
    private final JLabel descriptionLabel;
    private final DecimalSpinner modelTable;
    private final ComboWidget targetField;
    private final JLabel zeroCapacityWarning;
    private final ComponentGroupBinder sizeSelector;
    final JLabel incompatibleBusWarning;
    private final NumberFieldWidget rxSpinner;
    private final NumberFieldWidget txSpinner;
    private final CheckBoxField primaryCheckBox;
    private final CheckBoxField secondaryCheckBox;
    private final CheckBoxField optionCheckBox;
    private final ComponentGroupBinder optionBinder;
    private final JPanel rightPanel;
    final JPanel bufferPanel;
    private final LabelWidget2 bufferIndicator;
    final LabelWidget2 rateIndicator;
    private final ToggleGroupPanel leftPanel;
    private final ToggleGroupPanel rightSummary;
    private final JPanel lowerPanel;
    private final ComponentGroupBinder lowerBinder;
    private final JPanel extraPanel;
    private final ValidatedValueCellRenderer sideInfo;
    private final ToggleGroupPanel centerPanel;
    JTabbedPane tabs;
    JPanel tabContent;
    private final WidgetUpdateHelper tabBinder;
    JPanel pageBar;
    /**
     * Replaced with a new LinkRestoreTimerPanel on each call to unsubscribe; pageBar is emptied
     * first so only the newest one is shown.
     */
    private LinkRestoreTimerPanel pageSelector;
    private final WidgetUpdateHelper pageBinder;
    private final CheckBoxField extendedBufferCheck;
    private ComponentGroupBinder extendedBufferBinder;
    private final ComponentBinder channelList;
    private ComponentGroupBinder modeBinder;
    private ComponentGroupBinder statusBinder2;
    private ComponentGroupBinder detailBinder;
    private ComponentGroupBinder limitBinder;
    private final JLabel unitLabel;
    private final JLabel helpLabel;
    private final ComponentGroupBinder warningBinder;

    /**
     * Creates every widget and builds the static layout; nothing here reads a model or publisher,
     * so all data-dependent text, visibility and bindings are left for unsubscribe.
     */
    public BusConfigurationPanel() {
        super();
        componentGroup = new ValidityGroup();
        labelLayout = new MnemonicRegistry();
        bufferLabel = new JLabel();
        rateLabel = new JLabel();
        publishBinder = new WidgetUpdateHelper();
        bufferSpinner = new NumberFieldWidget();
        rateSpinner = new NumberFieldWidget();
        bufferDetail = new ComboWidget(Strings.DETAIL_CAPTION.formatPlain(new String[0]));
        rateDetail = new ComboWidget(Strings.DETAIL_CAPTION.formatPlain(new String[0]));
        channelButtons = (new CheckBoxField[] {
            new CheckBoxField(Strings.CHANNEL_ENABLED.format(new String[0]), ""), new CheckBoxField(Strings.CHANNEL_ENABLED.format(new String[0]), "")
        });
        tabsContainer = new JPanel(new BorderLayout());
        busBinder = new WidgetUpdateHelper();
        busLabel = new JLabel();
        busModeField = new ControlPanel2();
        channelSelector = new CeMasterSlave(false);
        configPanel = new ToggleGroupPanel();
        modelLabel = new JLabel();
        valueLabel = new JLabel();
        descriptionLabel = new JLabel(Strings.DESCRIPTION_CAPTION.format(new String[0]));
        modelTable = new DecimalSpinner();
        targetField = new ComboWidget(Strings.FAILURE_DETECTION_CAPTION);
        zeroCapacityWarning = new JLabel();
        sizeSelector = new ComponentGroupBinder();
        incompatibleBusWarning = new JLabel();
        rxSpinner = new NumberFieldWidget(Strings.RX_CAPTION, CharacterCache.valueOf('z'), 0);
        txSpinner = new NumberFieldWidget(Strings.TX_CAPTION, CharacterCache.valueOf('m'), 0);
        primaryCheckBox = new CheckBoxField(Strings.PRIMARY_OPTION.format(new String[0]), CharacterCache.valueOf('W'));
        secondaryCheckBox = new CheckBoxField(Strings.SECONDARY_OPTION.format(new String[0]), CharacterCache.valueOf('G'));
        optionCheckBox = new CheckBoxField(Strings.EXTRA_OPTION.format(new String[0]), CharacterCache.valueOf('k'));
        optionBinder = new ComponentGroupBinder();
        rightPanel = new JPanel();
        bufferPanel = new JPanel();
        bufferIndicator = new LabelWidget2();
        rateIndicator = new LabelWidget2();
        leftPanel = new ToggleGroupPanel(new BorderLayout());
        rightSummary = new ToggleGroupPanel(new BorderLayout());
        lowerPanel = new JPanel(new FormLayout());
        lowerBinder = new ComponentGroupBinder();
        extraPanel = new JPanel();
        sideInfo = new ValidatedValueCellRenderer();
        centerPanel = new ToggleGroupPanel();
        tabs = new JTabbedPane();
        tabContent = new JPanel(new BorderLayout());
        tabBinder = new WidgetUpdateHelper();
        pageBar = new JPanel(new FlowLayout());
        pageBinder = new WidgetUpdateHelper();
        extendedBufferCheck = new CheckBoxField("Extended Packet Buffer", "<html>Enables a larger packet buffer for transport<br>channels. This improves handling of traffic<br>bursts but may affect latency and QOS.</html>");
        extendedBufferBinder = new ComponentGroupBinder();
        channelList = new ComponentBinder();
        modeBinder = new ComponentGroupBinder();
        statusBinder2 = new ComponentGroupBinder();
        detailBinder = new ComponentGroupBinder();
        limitBinder = new ComponentGroupBinder();
        // Uses the non-compact form of the note, so its HTML line breaks are kept; createLabel
        // shows what the compact form changes.
        unitLabel = createLabel(false);
        helpLabel = new JLabel(Strings.EXTENDED_BUFFER_NOTE.format(new String[0]), Icons.WARNING.getIcon(), 2);
        warningBinder = new ComponentGroupBinder();
        // Must run before the mnemonic registry is copied for the summary panel and the mode
        // panel, so that those copies start with the registered mnemonics.
        initLabelLayout();
        summaryPanel = new VcCapacityPanel();
        bottomPanel = new ThroughputPanel();
        // Everything added to componentGroup from here on is disabled by the setEnabled(false)
        // call below and stays disabled until onItemChanged finds a valid model.
        componentGroup.add(channelButtons[0].getEditorComponent());
        componentGroup.add(channelButtons[1].getEditorComponent());
        componentGroup.add(sideInfo);
        componentGroup.add(leftPanel);
        componentGroup.add(rightSummary);
        componentGroup.add(bufferLabel);
        componentGroup.add(rateLabel);
        componentGroup.add(bufferDetail.getLabel());
        componentGroup.add(rateDetail.getLabel());
        componentGroup.add(busLabel);
        componentGroup.add(configPanel);
        componentGroup.add(zeroCapacityWarning);
        componentGroup.add(incompatibleBusWarning);
        componentGroup.add(summaryPanel.getEditorComponent());
        componentGroup.add(bottomPanel.getEditorComponent());
        componentGroup.add(rightPanel);
        componentGroup.setEnabled(false);
        // The transmit spinner and its label start hidden; warningBinder later bound to the
        // TX_ENABLED scalar controls these same two components.
        txSpinner.getField().setVisible(false);
        txSpinner.getDescriptionLabel().setVisible(false);
        bufferLabel.setText(Strings.BUFFER_CAPTION.format(new String[0]));
        // Points the label at the first child of the spinner's editor, the component that receives
        // focus when the label's mnemonic is used; setupChannel sets this again after configuring
        // the spinner.
        bufferLabel.setLabelFor(bufferSpinner.getSpinner().getEditor().getComponent(0));
        labelLayout.setLabelMnemonic(bufferLabel, 78);
        rateLabel.setText(Strings.RATE_CAPTION.format(new String[0]));
        rateLabel.setLabelFor(rateSpinner.getSpinner().getEditor().getComponent(0));
        labelLayout.setLabelMnemonic(rateLabel, 76);
        busLabel.setText(Strings.BUS_CAPTION.format(new String[0]));
        busLabel.setLabelFor(busModeField.getEditorComponent());
        labelLayout.setLabelMnemonic(busLabel, 80);
        // Both warnings start hidden: sizeSelector later controls the zero-capacity label, and
        // showBusCompatibility sets the text and visibility of the incompatible-bus label.
        zeroCapacityWarning.setVisible(false);
        zeroCapacityWarning.setIcon(Icons.WARNING.loadIconFor(this, false));
        zeroCapacityWarning.setText(Strings.ZERO_CAPACITY_WARNING.format(new String[0]));
        zeroCapacityWarning.setName("zeroCapacityWarningLabel");
        incompatibleBusWarning.setVisible(false);
        incompatibleBusWarning.setIcon(Icons.WARNING.loadIconFor(this, false));
        incompatibleBusWarning.setName("incompatibleBusConfiguationLabel");
        modelLabel.setText(Strings.MODEL_CAPTION.format(new String[0]));
        // Hidden at start; the summary panel is shown only through the componentGroup visibility
        // handled in onStateChanged.
        summaryPanel.getEditorComponent().setVisible(false);
        summaryPanel.addLabelTo(new MnemonicRegistry(labelLayout));
        new MnemonicRegistry(labelLayout);
        configPanel.setLayout(new FormLayout());
        configPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Strings.CONFIG_TITLE.format(new String[0])), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
        configPanel.setSize(200, 200);
        // Two-by-two grid: the model caption and the value text set in onItemChanged fill the
        // first row, and the description caption and modelTable fill the second.
        configPanel.add(modelLabel, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(6, 6, 3, 3), 0, 0));
        configPanel.add(valueLabel, new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(6, 3, 3, 6), 0, 0));
        configPanel.add(descriptionLabel, new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(3, 6, 6, 3), 0, 0));
        configPanel.add(modelTable, new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(3, 3, 6, 6), 0, 0));
        centerPanel.setLayout(new FormLayout());
        centerPanel.add(channelSelector.getComponent(), (new GridBagBuilder(0, 0, (byte) 0)).setGridPosition(2, 2).fillHorizontalExpand().getConstraints());
        centerPanel.add(configPanel, (new GridBagBuilder(2, 0, (byte) 0)).getConstraints());
        tabs.setBorder(BorderFactory.createEmptyBorder());
        // Tab 0 is the bus mode editor and tab 1 the configuration panel; onItemChanged reinserts
        // the configuration tab at index 1 so this order is restored after it was removed.
        tabs.addTab(Strings.BUS_TAB.format(new String[0]), busModeField.getEditorComponent());
        tabs.addTab(Strings.CONFIG_TAB.format(new String[0]), centerPanel);
        bufferPanel.setLayout(new FormLayout());
        // The incompatible-bus warning spans three columns on row 0, above the channel rows that
        // addRow places from row 1 onward.
        bufferPanel.add(incompatibleBusWarning, new LayoutSpec(0, 0, 3, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 6, 12, 0), 0, 0));
        bufferPanel.setBorder(BorderFactory.createTitledBorder(Strings.CHANNELS_TITLE.format(new String[0])));
        bufferPanel.add(channelButtons[1].getEditorComponent());
        // Each addRow call fills one grid row and returns that row plus 2, so the buffer row goes
        // to row 1 and returns 3, and the rate row goes to row 3 and returns 5, leaving
        // bufferPanelRow at 5.
        int bufferPanelRow = addRow(addRow(1, bufferLabel, bufferSpinner, bufferIndicator, channelButtons[0].getEditorComponent(), bufferDetail), rateLabel, rateSpinner, rateIndicator, channelButtons[1].getEditorComponent(), rateDetail);
        // The post-increments place the zero-capacity warning on row 5 and the unit label on row
        // 6, which leaves bufferPanelRow at 7 for extraPanel.
        bufferPanel.add(zeroCapacityWarning, new LayoutSpec(0, bufferPanelRow++, 0, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 6, 12, 0), 0, 0));
        bufferPanel.add(unitLabel, new LayoutSpec(0, bufferPanelRow++, 0, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 6, 12, 0), 0, 0));
        bufferPanel.add(extraPanel, new LayoutSpec(3, bufferPanelRow, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 140, 0));
        // The failure-detection caption and combo are stacked in one column: the caption on row 0
        // and the field on row 1.
        lowerPanel.add(targetField.getLabel(), (new GridBagBuilder(0, 0, (byte) 0)).setDefaultInsets().getConstraints());
        lowerPanel.add(targetField.getField(), (new GridBagBuilder(0, 1, (byte) 0)).setInsetsValues(0, 12, 0, 6).getConstraints());
        rightPanel.setLayout(new FormLayout());
        // rightPanel row 1 holds the three option check boxes and the receive spinner; row 2 holds
        // the page bar and the transmit spinner; row 3 holds the extended-buffer check box and its
        // warning note.
        rightPanel.add(rxSpinner.getDescriptionLabel(), new LayoutSpec(4, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(6, 0, 0, 12), 0, 0));
        rightPanel.add(rxSpinner.getField(), new LayoutSpec(5, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(6, 0, 0, 12), 0, 0));
        rightPanel.add(primaryCheckBox.getEditorComponent(), new LayoutSpec(0, 1, 2, 1, 1.0D, 0.0D, 17, 2, new Insets(6, 0, 0, 24), 0, 0));
        rightPanel.add(secondaryCheckBox.getEditorComponent(), new LayoutSpec(2, 1, 2, 1, 1.0D, 0.0D, 17, 2, new Insets(6, 0, 0, 24), 0, 0));
        rightPanel.add(optionCheckBox.getEditorComponent(), new LayoutSpec(6, 1, 2, 1, 1.0D, 0.0D, 17, 2, new Insets(6, 0, 0, 24), 0, 0));
        rightPanel.add(pageBar, new LayoutSpec(0, 2, 7, 1, 1.0D, 0.0D, 17, 0, new Insets(6, 4, 0, 0), 0, 0));
        rightPanel.add(txSpinner.getDescriptionLabel(), new LayoutSpec(4, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(6, 0, 0, 12), 0, 0));
        rightPanel.add(txSpinner.getField(), new LayoutSpec(5, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(6, 0, 0, 12), 0, 0));
        // The check box sits on the west side of the border panel and helpLabel takes the
        // remaining default area, so the note appears beside the check box.
        JPanel checkPanel = PanelFactory.createBorderPanel();
        checkPanel.add(extendedBufferCheck.getEditorComponent(), "West");
        checkPanel.add(helpLabel);
        rightPanel.add(checkPanel, new LayoutSpec(0, 3, 0, 1, 1.0D, 0.0D, 17, 0, new Insets(6, 0, 0, 0), 0, 0));
        // Main grid from top to bottom: mode panel and channel panel in column 0, summary views
        // and the failure-detection panel in column 2, then the bus caption, the tabs and
        // rightPanel across the full width.
        setLayout(new FormLayout());
        add(leftPanel, new LayoutSpec(0, 0, 1, 2, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 6, 12), 0, 0));
        add(bufferPanel, new LayoutSpec(0, 2, 1, 2, 0.5D, 0.0D, 18, 2, new Insets(0, 0, 6, 12), 0, 0));
        add(summaryPanel.getEditorComponent(), (new GridBagBuilder(2, 0, (byte) 0)).fillVertical().expandHorizontal().anchorCenter().setInsetsValues(0, 0, 6, 12).resetGridX().getConstraints());
        add(bottomPanel.getEditorComponent(), (new GridBagBuilder(2, 0, (byte) 0)).fillVertical().expandHorizontal().anchorCenter().setInsetsValues(0, 0, 6, 12).resetGridX().getConstraints());
        add(rightSummary, new LayoutSpec(2, 0, 1, 2, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 6, 12), 0, 0));
        add(lowerPanel, new LayoutSpec(2, 2, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 6, 12), 0, 0));
        add(busLabel, new LayoutSpec(0, 8, 3, 1, 1.0D, 0.0D, 18, 0, new Insets(0, 0, 6, 0), 0, 0));
        add(tabs, new LayoutSpec(0, 9, 3, 1, 1.0D, 0.0D, 18, 1, new Insets(0, 0, 6, 0), 0, 0));
        add(rightPanel, new LayoutSpec(0, 11, 3, 1, 1.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        add(new EmptyPanel(), new LayoutSpec(0, 11, 3, 1, 1.0D, 1.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        // The validated renderer shows the valid icon for valid values and the error icon for
        // Level2.LEVEL_0.
        sideInfo.setValidIcon(Icons.VALID.loadIconFor(this, false));
        sideInfo.setIconFor(Level2.LEVEL_0, Icons.ERROR.loadIconFor(this, false));
    }

    /**
     * Lists the model identifiers this panel needs; the same static array is returned on every
     * call.
     */
    protected final ModelIdentifier[] createComponents() {
        return keys;
    }

    /**
     * Binds the whole panel to data: it looks up the four models, checks that none is null,
     * derives all value cells from one Scope built over the primary callbacks' publisher database
     * and the secondary context's key, and finally stores the model references and dispatches the
     * registry.
     */
    public final void unsubscribe(final ModelRegistry registry) {
        final ComponentModel model = (ComponentModel) registry.find(groupModel);
        final SensorComponent component = (SensorComponent) registry.find(lookup);
        final ActionCallbacks callbacks = (ActionCallbacks) registry.find(ScreenPanel.PRIMARY_IDENTIFIER);
        final LogicalComponent2 context = (LogicalComponent2) registry.find(ScreenPanel.SECONDARY_IDENTIFIER);
        // Fails before any binding is made if any of the four lookups returned null, so a missing
        // model never leaves the panel half bound.
        Checks.requireNonNullElements(new Object[] {
            model, component, callbacks, context
        });
        final PublisherDatabase db = callbacks.getPublisherSource();
        final AdTree key = ValueMatcher.keyFor(context);
        // The same scope object feeds almost every cell below, so live and cached reads
        // (scope.cached()) refer to the same database and key.
        final Scope scope = new Scope(db, key);
        final ValueCell element = PortPublishers.buildDisplaySource(scope);
        final ValueCell element1 = VlanOperator.buildVlanInput(scope);
        final ValueCell element2 = PortPublishers.buildEnabledSource(scope);
        // Combines the VLAN input and the enabled source through MaxSizeOperator into one cell
        // that changes when either input changes; it becomes the second bound of rxSpinner and is
        // also compared with the display source below.
        final ValueCell element3 = OperationNode.of(new MaxSizeOperator(this, element1, element2), element1, element2);
        rxSpinner.setFieldWidth(5);
        // The zero-capacity warning is tied to whether the combined counts of the scope equal
        // Decimal.ZERO, through AllEqualCondition.matchesConstant.
        sizeSelector.bind(AllEqualCondition.matchesConstant(Decimal.ZERO, CounterSeries.combinedCounts(scope)), this, zeroCapacityWarning);
        final ValueCell element5 = VlanOperator.buildVlanInput(scope);
        final ViewModelFactory factory = ViewModelFactory.create(scope);
        final ValueCell element6 = factory.getSumStream();
        final ModelStatus element7 = new ModelStatus(scope);
        final ValueCell element8 = scope.scalarWithSpeed(MibDefinitions.LAYER_ONE_CAPABILITY, LinkAggregationMode.layerOneCapability);
        // Picks between the unit publisher and the protection-mode publisher through
        // ConditionalValue.select, with ProtectionType.SMALL as the selection value.
        final ValueCell element9 = ConditionalValue.select(ModelStatus.createUnitPublisher(scope), ProtectionModeController.createModePublisher(scope), ProtectionType.SMALL);
        final ValueCell element10 = scope.scalarAll(MibDefinitions.AGGREGATION_STATE);
        // All six cells are attached as one group, so VisibilityUpdater gets a callback when any
        // of them changes and reads all of them through the references it was given.
        statusBinder.attachAll(new Subscribable[] {
            element5, element6, element7, element8, element9, element10
        }, this, new VisibilityUpdater(this, element5, element6, element7, element9, element8, element10));
        final ValueCell element11 = ViewModelFactory.getNumbers(scope);
        // The shared base cell is mapped through GetValueMapper, and the result is compared with a
        // second sum stream in element14 before both drive PanelVisibilityUpdater.
        final ValueCell element12 = PublisherOps.mapLifted(PublisherUtil.buildSharedBase(scope), new GetValueMapper(this));
        final ViewModelFactory factory1 = ViewModelFactory.create(scope);
        final ValueCell element13 = factory1.getSumStream();
        final ValueCell element14 = AllEqualCondition.allOf(new ValueCell[] {
            element12, element13
        });
        publishBinder.attachAll(new Subscribable[] {
            element11, element12, element14
        }, this, new PanelVisibilityUpdater(this, element11, element14, element12));
        // Receive spinner: display source as value, the combined maximum as bound, no third cell,
        // and a counter built from the scope.
        rxSpinner.configure(element, element3, null, PortPublishers.buildCounter(scope));
        primaryCheckBox.bindValue(PortPublishers.buildIndexSource(scope));
        warningBinder.bind(scope.scalar(MibDefinitions.TX_ENABLED), this, new Component[] {
            txSpinner.getField(), txSpinner.getDescriptionLabel()
        });
        txSpinner.setFieldWidth(3);
        // Unlike the receive spinner, the transmit spinner is configured with constant bindings
        // (ONE, a decimal 100 and ONE) in place of scope values, and only its last argument comes
        // from the scope.
        txSpinner.configure(ConstantBinding.ONE, new ConstantBinding(new Decimal(100.0D), (byte) 0), ConstantBinding.ONE, PortPublishers.buildRangeValue(scope));
        summaryPanel.bindData(scope);
        // The throughput panel is given the raw database and key rather than the scope built
        // above.
        bottomPanel.update(db, key);
        // The negated comparison of the display source and the combined maximum controls whether
        // the receive spinner and its label are shown, through extendedBufferBinder.
        final ValueCell element15 = NegationOperator.negate(AllEqualCondition.allOf(new ValueCell[] {
            element, element3
        }));
        extendedBufferBinder.bind(element15, this, new Component[] {
            rxSpinner.getDescriptionLabel(), rxSpinner.getField()
        });
        secondaryCheckBox.bindValue(PortPublishers.buildSecondarySource(scope));
        optionCheckBox.bindValue(PortPublishers.buildFlagSource(scope));
        optionBinder.bind(PortPublishers.buildOperatingSource(scope), this, optionCheckBox.getEditorComponent());
        busModeField.addDataSource(scope);
        channelSelector.bind(scope);
        final ValueCell element16 = scope.scalar(MibDefinitions.TAB_ENABLED);
        // Both toggles wrap their scalars with BinaryToggle(1, 0), and the encoded flag goes
        // through BinaryToggle.wrap; AnyVisibleListener below reacts to all three.
        final PublishedEncodedScalar element17 = new PublishedEncodedScalar(scope.scalarAll(MibDefinitions.PRIMARY_TOGGLE), new BinaryToggle(1, 0));
        final PublishedEncodedScalar element18 = new PublishedEncodedScalar(scope.scalarAll(MibDefinitions.SECONDARY_TOGGLE), new BinaryToggle(1, 0));
        final ValueCell element19 = BinaryToggle.wrap(scope.scalarAll(MibDefinitions.ENCODED_FLAG));
        channelList.bind(scope, defaults, this, new PortSelectionModel(scope));
        tabBinder.attach(element16, this, new TabVisibilityListener(this, element16));
        // Emptied before adding, as are pageBar, leftPanel and rightSummary further down, so a
        // repeated call replaces the content instead of adding a second copy.
        tabContent.removeAll();
        tabContent.add(new MainPanel2(scope).getPanel(), "Center");
        pageBinder.attachAll(new Subscribable[] {
            element17, element18, element19
        }, this, new AnyVisibleListener(this, element17, element18, element19));
        final ValueCell element20 = scope.scalarAll(MibDefinitions.LINK_RESTORE_TIMER);
        pageSelector = new LinkRestoreTimerPanel(element20, new StringBuffer().append(Strings.PAGE_PREFIX.formatPlain(new String[0])).append(" ").toString());
        pageBar.removeAll();
        pageBar.add(pageSelector.getPanel());
        // Unlike most bindings, which use this panel as the second argument, the next three pass
        // rightPanel or bufferPanel, the containers that hold the components they control.
        modeBinder.bind(ModelStatus.createUnitPublisher(scope), rightPanel, extendedBufferCheck.getEditorComponent());
        // The help note is bound to a ConditionalValue.ifTrue over the count publisher and the
        // negated comparison of the live and cached EXTENDED_PACKET_BUFFER scalars.
        statusBinder2.bind(ConditionalValue.ifTrue(ModelStatus.createCountPublisher(scope), NegationOperator.negate(AllEqualCondition.allOf(new ValueCell[] {
            scope.scalarAll(MibDefinitions.EXTENDED_PACKET_BUFFER), scope.cached().scalarAll(MibDefinitions.EXTENDED_PACKET_BUFFER)
        }))), rightPanel, helpLabel);
        // buildConfigPublisher decides whether the unit label in the channel panel is shown.
        detailBinder.bind(buildConfigPublisher(scope), bufferPanel, unitLabel);
        final ValueCell element36 = PublisherUtil.buildSharedBase(scope);
        // The detail captions and fields of both channels depend on the pair of the latency stream
        // and a match of the shared base against CircuitType.CIRCUIT_5.
        limitBinder.bind(AllTrueCombiner.allOfTwo(ViewModelFactory.getLatencyStream(scope), AllEqualCondition.matchesConstant(CircuitType.CIRCUIT_5, element36)), bufferPanel, bufferDetail.getLabel(), bufferDetail.getField(), rateDetail.getLabel(), rateDetail.getField());
        extendedBufferCheck.bindValue(scope.scalarAll(MibDefinitions.EXTENDED_PACKET_BUFFER));
        // The table cache supplies both the compatibility cell for BusCompatibilityListener and
        // the per-channel cached cells that the channel check boxes bind to.
        final TableCache cache = new TableCache(db, key);
        final ValueCell element44 = cache.getPrimary();
        busBinder.attach(element44, bufferPanel, new BusCompatibilityListener(this, element44));
        final ValueCell element46 = PortPublishers.buildModeSource(scope);
        final ValueCell element47 = new PublisherWrapper(new ChoiceLink(this, element46, cache));
        // The failure-detection hint is assembled as an HTML table cell with a fixed width, naming
        // the NONE mode between two localized fragments, and the result of HexCodec.convert is
        // used as the suffix text of the combo.
        final String description = HexCodec.convert(new StringBuffer().append("<html><table><tr><td width=\"240\">").append(Strings.FAILURE_DETECTION_INFO.format(new String[0])).append(" ").append("'").append(FailureDetectionMode.NONE.getDisplayName()).append(Strings.FAILURE_DETECTION_INFO_MIDDLE.format(new String[0])).append(Strings.FAILURE_DETECTION_INFO_END.format(new String[0])).append("</td></tr></table></html>").toString());
        // The combo is read only and offers three fixed modes; its selected value comes from
        // ChoiceLink over the mode source and the table cache.
        targetField.bindReadOnly(ConstantBinding.ofValues(new FailureDetectionMode[] {
            FailureDetectionMode.NONE, FailureDetectionMode.RAPID, FailureDetectionMode.RAPID_PROTECTED
        }), element47, OptionalText.suffixed(ConstantBinding.TRUE, description));
        // Text prefixed with the protected-mode reason that applies only when the chosen
        // failure-detection mode is RAPID_PROTECTED; both channel check boxes receive it.
        final ValueCell element50 = OptionalText.prefixed(AllEqualCondition.matchesConstant(FailureDetectionMode.RAPID_PROTECTED, element47), new StringBuffer().append(Strings.PROTECTED_MODE_REASON.format(new String[0])).append(" ").append(FailureDetectionMode.RAPID_PROTECTED.getDisplayName()).toString());
        // The bound of 2 matches the two entries of channelButtons and the two cached channels of
        // the table cache.
        for (int channel = 0; channel < 2; channel++) {
            channelButtons[channel].bindInverseRange(cache.getCached(channel), element50);
        }
        // The channel factory is built on a new Scope over the same database and key, not on the
        // scope used above.
        final ViewModelFactory factory3 = ViewModelFactory.create(new Scope(db, key));
        // Each channel passes its own index and the other channel's index, so channel 0 is set up
        // with 1 and channel 1 with 0.
        setupChannel(factory3, 0, bufferSpinner, bufferLabel, bufferIndicator, bufferDetail, 1, scope);
        setupChannel(factory3, 1, rateSpinner, rateLabel, rateIndicator, rateDetail, 0, scope);
        // The model and the selector are stored only after every binding exists, which is the
        // state that onItemChanged expects when it reads them.
        this.model = model;
        selector = component;
        leftPanel.removeAll();
        // The mode panel receives its own copy of the mnemonic registry, as the summary panel did
        // in the constructor.
        final MnemonicRegistry registry1 = new MnemonicRegistry(labelLayout);
        final ModePanel modePanel = new ModePanel(registry1, this.model, scope);
        leftPanel.add(modePanel.getPanel(), "Center");
        rightSummary.removeAll();
        // The mode panel's view goes into the right summary while the panel itself goes into the
        // left one, so both halves show the same ModePanel instance.
        final ModeView modeView = modePanel.getView();
        rightSummary.add(modeView.getComponent(), "Center");
        // IsEmptyOperator over the VLAN input is negated below, so the failure-detection panel
        // stays hidden while that input is empty.
        final ValueCell element60 = OperationNode.of(new IsEmptyOperator(this, element1), element1);
        final ValueCell element61 = AllTrueCombiner.allOfPair(FirstElement.of(ModelStatus.createCountPublisher(scope), PortPublishers.buildTimeSource(scope)), NegationOperator.negate(element60));
        lowerBinder.bind(element61, this, lowerPanel);
        // Called last, after all bindings are made and the model fields are set.
        dispatchEvent(registry);
    }

    /**
     * Builds the cell that shows the unit note: the count publisher is combined through
     * ConditionalValue.ifTrue with a cell that needs both the cached EXTENDED_PACKET_BUFFER scalar
     * and a difference between the live and cached buffer publishers.
     */
    public static ValueCell buildConfigPublisher(Scope scope) {
        final ValueCell bufferPublisher = NegationOperator.negate(AllEqualCondition.allOf(new ValueCell[] {
            BusConfigurationPanel.buildBufferPublisher(scope), BusConfigurationPanel.buildBufferPublisher(scope.cached())
        }));
        return ConditionalValue.ifTrue(ModelStatus.createCountPublisher(scope), AllTrueCombiner.allOfTwo(scope.cached().scalarAll(MibDefinitions.EXTENDED_PACKET_BUFFER), bufferPublisher));
    }

    /**
     * Builds a single-input operation node that applies HasEthernetPortOperator to the primary
     * list of the StatusPublishers for the given scope; buildConfigPublisher calls it once with
     * the live scope and once with the cached scope so the two results can be compared.
     */
    private static ValueCell buildBufferPublisher(final Scope scope) {
        final ValueCell rateSource = StatusPublishers.getInstance(scope).getPrimaryList();
        return new OperationNode(new HasEthernetPortOperator(rateSource), rateSource);
    }

    /**
     * Binds one channel row: the spinner gets its limits, circuit and description from the factory
     * and the scope, the indicator is computed from three factory streams, and the detail combo
     * shows an aggregate and a windowed value for this index paired with otherIndex.
     */
    private void setupChannel(final ViewModelFactory factory, final int index, final NumberFieldWidget spinner, final JLabel label, final LabelWidget2 indicator, final ComboWidget detail, final int otherIndex, final Scope scope) {
        final CircuitPublisher circuit = factory.createKw(index, new int[] { otherIndex });
        final ValueCell cellF = NegationOperator.negate(PublisherUtil.buildVoLookup(scope));
        final ValueCell cellE = ModelStatus.createCountPublisher(scope);
        // Chooses, according to cellF, between the empty-string constant and a text built from the
        // count publisher with the true and false count captions.
        final ValueCell bufferDescription = ConditionalValue.conditional(cellF, ConstantBinding.EMPTY_STRING, LocalizedText.combine(cellE, Strings.COUNT_TRUE_TEXT, Strings.COUNT_FALSE_TEXT));
        spinner.configureSix(ConstantBinding.ZERO, factory.getFlagStream(), factory.getRateStream(), circuit.getPublisher(), cellF, bufferDescription);
        // Done again after configureSix so that the label points at the spinner editor's first
        // child as it exists once the spinner is configured.
        label.setLabelFor(spinner.getSpinner().getEditor().getComponent(0));
        final ValueCell bufferThreshold = factory.getCachedSeries();
        final ValueCell bufferSize = factory.getLessStream();
        final ValueCell rate = factory.getCountStream();
        // EmptyStringOperator receives the cached series, the less stream and the count stream, so
        // the indicator text is recomputed when any of the three changes.
        indicator.bind(new OperationNode(new EmptyStringOperator(this), bufferThreshold, bufferSize, rate));
        detail.bindReadOnly(ViewModelFactory.createAggregate(scope, index, new int[] { otherIndex }), ViewModelFactory.createWindowed(scope, index, otherIndex), OptionalText.suffixed(ConstantBinding.TRUE, Strings.DETAIL_HINT.format(new String[0])));
    }

    // Registers the mnemonics '1' to '6'.
    private void initLabelLayout() {
        for (int i = 0; i < 6; i++) {
            // Adding 49 turns the loop index into the code passed to addMnemonic, for example 49
            // when i is 0 and 54 when i is 5.
            labelLayout.addMnemonic(i + 49);
        }
    }

    /**
     * Validates the grouped components before the superclass closes the panel.
     */
    public final void close() {
        componentGroup.validate();
        super.close();
    }

    /**
     * Runs for each model change: the group's enabled state always follows isModelValid, and the
     * configuration tab is only touched when the event comes from the stored selector.
     */
    public final void onItemChanged(final ModelChangeNotifier key, final AttributeEvent event) {
        final boolean enabled = this.model.isModelValid();
        componentGroup.setEnabled(enabled);
        if (key == selector) {
            if (selector.isActive()) {
                // JTabbedPane.indexOfTab returns -1 when no tab has this title, so the tab is
                // reinserted at index 1 only when it is absent, which keeps it from being added
                // twice.
                if (tabs.indexOfTab(Strings.CONFIG_TAB.format(new String[0])) == -1) {
                    tabs.insertTab(Strings.CONFIG_TAB.format(new String[0]), null, centerPanel, null, 1);
                }
                // The value label shows the selector's settings in the form produced by
                // toMacString.
                valueLabel.setText(selector.getSettings().toMacString());
                modelTable.setExtraText(ChannelConfigTable.formatRange(true));
                // Reference comparison, so setModel runs only when the selector supplies a
                // different source object.
                if (modelTable.getModel() != selector.getSource()) {
                    modelTable.setModel(selector.getSource());
                }
            } else {
                tabs.remove(centerPanel);
            }
        }
    }

    /**
     * Shows or hides the grouped components together with the panel's own state after the
     * superclass has handled it.
     */
    protected final void onStateChanged(final boolean enabled) {
        super.onStateChanged(enabled);
        componentGroup.setVisible(enabled);
    }

    /**
     * Places one channel row on bufferPanel across columns 0 to 4 and returns row + 2, which the
     * constructor uses as the row for the next call; both the spinner and the combo field get the
     * spinner's preferred size for 3.
     */
    private int addRow(int row, JLabel label, final NumberFieldWidget spinner, final LabelWidget2 indicator, final JComponent component, final ComboWidget combo) {
        spinner.getSpinner().setPreferredSize(spinner.getSpinner().getPreferredSizeFor(3));
        combo.getField().setPreferredSize(spinner.getSpinner().getPreferredSizeFor(3));
        bufferPanel.add(label, new LayoutSpec(0, row, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 6, 6, 6), 0, 0));
        bufferPanel.add(spinner.getField(), new LayoutSpec(1, row, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 6, 0), 0, 0));
        bufferPanel.add(indicator.getEditorComponent(), new LayoutSpec(2, row, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 6, 6, 0), 0, 0));
        bufferPanel.add(combo.getLabel(), new LayoutSpec(3, row, 1, 1, 0.0D, 0.0D, 12, 0, new Insets(0, 6, 6, 0), 0, 0));
        bufferPanel.add(combo.getField(), new LayoutSpec(4, row, 1, 1, 1.0D, 0.0D, 17, 2, new Insets(0, 6, 6, 6), 0, 0));
        // The check box component shares column 4 of the row with the combo field.
        bufferPanel.add(component, new LayoutSpec(4, row, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 6, 6, 0), 0, 0));
        bufferPanel.add(new EmptyPanel(), (new GridBagBuilder(4, row, (byte) 0)).fillVerticalExpand().getConstraints());
        final int rowCount = row + 2;
        return rowCount;
    }

    /**
     * Returns this panel itself, so the provider and the displayed component are the same object.
     */
    public final JPanel getPanel() {
        return this;
    }

    /**
     * Names the tributary that the rate counts (the transmission rate of the terminal's circuit
     * type) in the rate caption; the caption is greyed while the flag is off.
     */
    static void updateRate(BusConfigurationPanel panel, boolean enabled, wmt.common.framework.TransmissionRate rate) {
        // The caption becomes the plain rate caption followed by the rate's display name in
        // parentheses, rebuilt in full each time so repeated calls do not stack suffixes.
        panel.rateLabel.setText(new StringBuffer().append(Strings.RATE_CAPTION.format(new String[0])).append(" (").append(rate.getDisplayName()).append(")").toString());
        panel.rateLabel.setEnabled(enabled);
    }

    // Shows the incompatible bus warning with the bus name when the configuration is not compatible.
    static void showBusCompatibility(BusConfigurationPanel panel, boolean compatible, BusInfo bus) {
        // The text is changed only when the bus is incompatible, so while the warning is hidden it
        // keeps the last text it showed.
        if (!compatible) {
            panel.incompatibleBusWarning.setText(new StringBuffer().append(bus.getDisplayName()).append(Strings.INCOMPATIBLE_BUS_SUFFIX.format(new String[0])).toString());
        }
        panel.incompatibleBusWarning.setVisible(!compatible);
    }

    /**
     * Creates the configuration note label with the warning icon; the constructor uses the
     * non-compact form for unitLabel.
     */
    public static JLabel createLabel(boolean isCompact) {
        String text = Strings.CONFIGURATION_NOTE.format(new String[0]);
        if (isCompact) {
            // In compact form each HTML line break becomes a space, so the note flows as a single
            // line of text.
            text = text.replaceAll("<br>", " ");
        }
        JLabel help = new JLabel(text, Icons.WARNING.getIcon(), 2);
        return help;
    }
}
