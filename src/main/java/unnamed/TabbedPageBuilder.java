/*
 * Builds the list of FieldSpec tabs for one scope. The constructor resolves the shared cells: link
 * status, the shared base, the range table and the summary. buildTabs asks the ProtocolRouter
 * whether each feature group is allowed. For each allowed group it creates widgets bound to value
 * cells, ties components to condition cells through ComponentGroupBinder, and appends the specs in
 * a fixed order: summary, environment, modulation, actions, feature, settings and level, then
 * SynceART. The summary and splitPane fields are set only by buildTabs.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import portal.publishers.BindingAction;
import portal.publishers.Checkable;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.RecordSource;
import portal.publishers.StringConcatOperation;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.DropdownPopup;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.FieldSpec;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;
import syviza.definition.SynceArtMode;
import syviza.definition.SynceArtOutput;
import syviza.definition.SynceArtSource;

public final class TabbedPageBuilder {
  /**
   * Stays null until buildTabs runs with the bandwidth definition allowed.
   */
  private ConnectionGridPanel summary;
  private final ProtocolRouter services;
  private final Scope userContext;
  private final JComponent container;
  private final ComboWidget detailPanel = new ComboWidget();
  private final ComponentGroupBinder detailBinder = new ComponentGroupBinder();
  /**
   * Set together with summary in buildTabs; it pairs the grid's editor with the summary header.
   */
  DropdownPopup splitPane;
  final ReportPresenter sectionFactory;
  final ValueCell statusPublisher;
  final ValueCell primaryPublisher;
  final Table listModel;
  ValueCell summaryPublisher;

  /**
   * The modulation types offered by the modulation combo, in this order.
   */
  private static final ModulationType[] SUPPORTED_TYPES = new ModulationType[] {
    ModulationType.qpsk, ModulationType.qam16, ModulationType.qam64};
  /**
   * Each key is used twice: once to fill the overlay cells and once to pick the row-view columns.
   * Using the same instance in both places is what links a cell to its column.
   */
  private static final Checkable NAME_FILTER =
    new NamedColumn(Strings.NAME_COLUMN.text(new String[0]), false);
  private static final Checkable TITLE_FILTER =
    new NamedColumn(Strings.TITLE_COLUMN.text(new String[0]), false);

  public TabbedPageBuilder(ProtocolRouter managed, Scope scope, JComponent parent) {
    this.services = managed;
    this.userContext = scope;
    this.sectionFactory = new ReportPresenter(this.services, this.userContext);
    this.summaryPublisher = OperandSet.summaryFor( this.userContext );
    this.container = parent;
    // The link status cell defaults to Decimal.ZERO. It enables the action view and is subscribed
    // to by the row view.
    this.statusPublisher =
      this.services.resolveByDefinition(this.userContext, MibDefinitions.linkStatus, Decimal.ZERO);
    this.primaryPublisher = PublisherUtil.buildSharedBase(this.userContext);
    this.listModel = PublisherUtil.buildRange(this.userContext);
  }

  private ValueCell combinePublishers(ValueCell allowed, ValueCell publisher, Object required) {
    // The filter and both input cells go into one OperationNode; the allowed cell, the list cell
    // and the required value are all handed to ListFilter.
    ListFilter op = new ListFilter(this, allowed, publisher, required);
    return OperationNode.create(op, allowed, publisher);
  }

  private JPanel buildLabeledPanel(ComboWidget widget, ValueCell enabled) {
    // The widget's panel sits on the west, the suffix label is added beside it, and the whole
    // panel is tied to the enabled cell inside the container.
    JPanel panel = PanelFactory.createBorderPanel();
    panel.add(widget.getPanel(), BorderLayout.WEST);
    panel.add(new JLabel(Strings.FIELD_SUFFIX.text(new String[0])));
    new ComponentGroupBinder(enabled, this.container, panel);
    return panel;
  }

  private FieldSpec buildSettingsTab() {
    CheckBoxField checkTheForce = new CheckBoxField((String) null, (String) null);
    // PublisherWrapper.wrap(cell, cell, Object, Object) read as BindingAction.newBinding (same shape:
    // the port control's value; writing false also clears the capability checkbox).
    ValueCell portControl = BindingAction.newBinding(
      PortConfigFilter.buildPortPair(
        this.userContext, Strings.PORT_CONTROL,
        this.services.resolveByDefinition(this.userContext, MibDefinitions.forceEnable, DisplayFlags.box(false)),
        PortConfigFilter.buildTable(this.userContext),
        // ConfigItem.PORT read as the DAC-GE group IDU300-GE-20x (the DPP port-mode table is a GE port table; cf. TypeLabelProvider dacGe).
        ConfigItem.IDU300_GE_20X
        ),
      CapabilityPanel.createCombinedScalar(this.userContext),
      DisplayFlags.box(false),
      DisplayFlags.box(false));

    // The gate cell is one half of the check box's enabling condition and also one of the two
    // cells that drive the colour updater.
    ValueCell whetherTheForceIsEnabled = PortPricing.createGate(this.userContext);
    ValueCell protection = ModelStatus.createAlertPublisher(this.userContext);
    ValueCell modulationType = CircuitPlanner.createEndpointSource(
      this.userContext, PortAllocationModel.DEFAULT_KEY, ConnectionType.CHANNEL_0);
    // This chooses between the modulation endpoint source and the constant FALSE, depending on the
    // protection alert cell.
    ValueCell canChangeModulationType = ConditionalValue.conditional(
      protection,
      modulationType,
      ConstantBinding.FALSE);
    // The warning text switches between the active and inactive strings as canChangeModulationType
    // changes.
    ValueCell warning = ConditionalValue.matchValue(
      canChangeModulationType,
      Strings.WARNING_ACTIVE.text(new String[0]),
      Strings.WARNING_INACTIVE.text(new String[0]));

    // The second cell passed is true only when the gate is true and canChangeModulationType is
    // false.
    checkTheForce.bindWithFlag(
      portControl,
      AllTrueCombiner.allOfTwo(
        whetherTheForceIsEnabled,
        NegationOperator.negate(
          canChangeModulationType)),
      warning,
      true);

    // This is read before the updater is attached, so it holds the check box's initial colour for
    // StatusColorUpdater to use.
    Color defaultForeground = checkTheForce.getCheckBox().getForeground();
    WidgetUpdateHelper widgetHelper = new WidgetUpdateHelper();
    // The colour updater runs whenever the gate or the port control cell changes.
    widgetHelper.attachAll(new Subscribable[] {whetherTheForceIsEnabled, portControl},
                         checkTheForce.getEditorComponent(),
                         new StatusColorUpdater(this, defaultForeground,
                                    whetherTheForceIsEnabled, checkTheForce, portControl));
    ValueCell iconPublisher = StatusPanel.buildStateSource(this.userContext, true);
    LabelWidget2 badge = new LabelWidget2(iconPublisher);
    badge.setLabelIcon(Icons.INFO.getIcon());
    JPanel panel = PanelFactory.createRowPanel(new Component[] {
      checkTheForce.getEditorComponent(),
      badge.getEditorComponent()});
    // The click action goes on every JLabel found under the badge's editor component, not only on
    // the top component.
    Iterator i = ComponentUtils.getAllComponents(badge.getEditorComponent()).iterator();
    while (i.hasNext()) {
      Component c = (Component) i.next();
      if (c instanceof JLabel) {
        ShapePanel.bindClickAction((JLabel) c, new LicensingRegistrar(this), 1);
      }
    }
    // The whole row follows a fresh status publisher. The badge is also tied separately to the
    // decoded icon cell, so it can be hidden while the check box stays.
    new ComponentGroupBinder(createStatusPublisher(), this.container, panel);
    new ComponentGroupBinder(
      ByteDecoder.decodeStream(iconPublisher),
      this.container,
      badge.getEditorComponent());
    // The check box is passed as the spec's component, alongside the row panel.
    return new FieldSpec(Strings.SETTINGS_TAB.text(new String[0]), 0, panel, checkTheForce.getCheckBox());
  }

  private ValueCell createStatusPublisher() {
    // When all child protection severities equal MessageLevel.unknown, the result comes from a
    // ManagedSource. Otherwise it is the statusOverride definition, which defaults to false.
    ValueCell severities = SlotProtectionManager.getChildProtections(this.userContext);
    ValueCell severityCondition =
      AllEqualCondition.matchesConstant(MessageLevel.unknown, severities);
    ValueCell ifSevere =
      ManagedSource.create(this.userContext, true, new ValueExtractor4(this));
    Boolean disabled = DisplayFlags.box(false);
    new HasFlagFilter();
    ValueCell ifOk =
      this.services.resolveByDefinition(this.userContext, MibDefinitions.statusOverride, disabled);
    // Each call builds a new chain of cells, so the settings, feature and level tabs each get
    // their own instance.
    return ConditionalValue.conditional(severityCondition, ifSevere, ifOk);
  }

  public final List buildTabs() {
    // Each group is collected in its own list and then appended, so a group that is not allowed
    // adds nothing and the order of the other groups is kept.
    List brush = new ArrayList();

    ArrayList summaryTabs = new ArrayList();
    // The summary group and the environment group are both gated on the unityRmConfigBandwidth
    // definition.
    if (this.services.isAllowed(this.userContext, MibDefinitions.unityRmConfigBandwidth)) {
      JPanel header = new JPanel(new BorderLayout());
      header.setBackground(Color.WHITE);
      JLabel titleLabel = new JLabel();
      JLabel valueLabel = new JLabel();
      header.add(titleLabel, BorderLayout.CENTER);
      header.add(valueLabel, BorderLayout.EAST);
      // 2 is SwingConstants.LEFT, so the title text sits to the left of any icon.
      titleLabel.setHorizontalTextPosition(2);
      WidgetUpdateHelper labelHelper = new WidgetUpdateHelper();
      MutableTable status = this.sectionFactory.getStatusRecord();
      SlotProtectionManager protection = SlotProtectionManager.getInstance(this.userContext);
      ValueCell bandwidth = ReportPresenter.bandwidthFor(this.sectionFactory.getScope());
      ValueCell alarms = EnvironmentModel.alarmsFor(this.userContext);
      // LabelRefresher updates the title and value labels when any of the twelve listed cells
      // changes. It also receives the helper itself.
      labelHelper.attachAll(new Subscribable[] {status, this.primaryPublisher, this.summaryPublisher,
                              this.listModel, protection, this.sectionFactory.getAdminState(),
                              this.sectionFactory.getModulationType(), this.sectionFactory.getOperState(),
                              this.sectionFactory.getSignalQuality(), this.sectionFactory.getBandwidth(),
                              bandwidth, alarms},
                            titleLabel,
                            new LabelRefresher(this, titleLabel, valueLabel, labelHelper, status,
                                                    alarms, bandwidth));
      // The header background follows the status record and the shared base cell.
      BackgroundBinder.bind(header, status, this.primaryPublisher);
      header.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
        BorderFactory.createEmptyBorder(0, 3, 0, 3)));
      // The grid enables its adaptive-modulation controls with this flag and names that licence
      // when it is off (ConnectionGridPanel), so it is the terminal's adaptive-modulation licence.
      ValueCell license = new FieldPublisherFactory(this.userContext)
        .licensedFlag(FeatureLicenseKind.ADAPTIVE_MODULATION);
      Scope scope = this.userContext;
      // The grid's info text joins two optional parts. The first is BANDWIDTH_INFO, which depends
      // on the protection alert cell combined with the channel 0 or channel 1 endpoint source. The
      // second is the bandwidth value prefixed by BANDWIDTH_FIELD.
      this.summary = new ConnectionGridPanel(this.sectionFactory, this.primaryPublisher, license,
        this.summaryPublisher, this.listModel, SlotProtectionManager.getInstance(this.userContext),
        OptionalText.joined(
          OptionalText.prefixed(
            ConditionalValue.conditional(
              ModelStatus.createAlertPublisher(scope),
              PublisherOps.zipOr(
                CircuitPlanner.createEndpointSource(scope, PortAllocationModel.DEFAULT_KEY, ConnectionType.CHANNEL_0),
                CircuitPlanner.createEndpointSource(scope, PortAllocationModel.DEFAULT_KEY, ConnectionType.CHANNEL_1)),
              ConstantBinding.FALSE),
            Strings.BANDWIDTH_INFO.text(new String[0])),
          OptionalText.prefixed(ReportPresenter.bandwidthFor(this.userContext), ConnectionGridPanel.BANDWIDTH_FIELD)),
        EnvironmentModel.alarmsFor(this.userContext));
      this.splitPane = new DropdownPopup(this.summary.getEditorComponent(), header);
      ToggleGroupPanel summaryPanel = new ToggleGroupPanel(new FormLayout());
      // A single capability cell controls the summary panel, the popup content and the header
      // together.
      new ComponentGroupBinder(this.sectionFactory.getCapabilityPublisher(), summaryPanel,
                               this.splitPane.getContent(), header);
      this.summary.addListener(new PanelRefresher2(this));
      // The header goes in grid cell (0,0), anchored west, and the popup content goes in (1,0),
      // anchored east.
      summaryPanel.add(header, new GridBagBuilder(0, 0, (byte) 0).anchorWest().build());
      summaryPanel.add(this.splitPane.getContent(), new GridBagBuilder(1, 0, (byte) 0).anchorEast().build());
      summaryTabs.add(new FieldSpec(Strings.SUMMARY_TAB.text(new String[0]), 78, summaryPanel,
                                    this.splitPane.getContent()));
    }
    brush.addAll(summaryTabs);

    ArrayList environmentTabs = new ArrayList();
    if (this.services.isAllowed(this.userContext, MibDefinitions.unityRmConfigBandwidth)) {
      // The environment combo reads its options, value, info and enabled state from the enclosing
      // scope, not from userContext.
      Scope parent = this.userContext.enclosing();
      this.detailPanel.bindReadOnly(EnvironmentModel.optionsFor(parent), EnvironmentModel.valueFor(parent),
                                    EnvironmentModel.infoFor(parent));
      ValueCell environmentEnabled = EnvironmentModel.enabledFor(parent);
      // detailPanel and detailBinder are fields, so each call to buildTabs binds the same combo
      // widget again.
      this.detailBinder.bind(environmentEnabled, this.container, this.detailPanel.getPanel());
      environmentTabs.add(new FieldSpec(Strings.ENVIRONMENT_TAB.label(new String[0]), 0,
                                        this.detailPanel.getPanel(), this.detailPanel.getComboBox()));
    }
    brush.addAll(environmentTabs);

    ArrayList modulationTabs = new ArrayList();
    if (this.services.isAllowed(this.userContext, MibDefinitions.modulationType)) {
      ValueCell modulation =
        this.services.resolveByDefinition(this.userContext, MibDefinitions.modulationType, ModulationType.none);
      // The combo offers only the SUPPORTED_TYPES list; the selected value is read from and
      // written to the modulationType definition.
      ConstantBinding choices = new ConstantBinding(Arrays.asList(SUPPORTED_TYPES), (byte) 0);
      ComboWidget modulationWidget = new ComboWidget(null, choices, modulation);
      // The modulation panel is tied to whether the section's modulation type equals
      // ModulationType.AUTO.
      new ComponentGroupBinder().bind(
        EqualityCondition.equalTo(this.sectionFactory.getModulationType(), ModulationType.AUTO),
        this.container, modulationWidget.getPanel());
      modulationTabs.add(new FieldSpec(Strings.MODULATION_TAB.text(new String[0]), 85,
                                       modulationWidget.getPanel(), modulationWidget.getComboBox()));
    }
    brush.addAll(modulationTabs);

    ArrayList actionTabs = new ArrayList();
    // The actions group is checked with areAllowed using a one-element array that holds
    // actionTable.
    if (this.services.areAllowed(this.userContext, new ObjectDef[] {MibDefinitions.actionTable})) {
      ResultGrid actionView = new ResultGrid(this.sectionFactory.getActionTable(), false);
      JTable table = actionView.getTable();
      // The button column is labelled with the name header and bound to actionTrigger; clicks go
      // to ActionButtonHandler.
      CellButtonEditor actionColumn = new CellButtonEditor(Strings.NAME_HEADER.text(new String[0]),
                                            MibDefinitions.actionTrigger);
      actionColumn.addButtonListener(new ActionButtonHandler(this));
      actionView.addColumn(actionColumn);
      // The action table takes the container's background and shows no grid lines, no row
      // selection and no focus, so it looks like plain buttons.
      table.setBackground(this.container.getBackground());
      table.setShowHorizontalLines(false);
      table.setShowVerticalLines(false);
      table.setRowSelectionAllowed(false);
      table.setFocusable(false);
      actionView.getScrollPane().setBorder(BorderFactory.createEtchedBorder());
      // The action view follows the link status cell.
      actionView.setEnabledSource(this.statusPublisher);
      JPanel actionPanel = new JPanel(new FormLayout());
      actionPanel.add(actionView.getScrollPane(), new GridBagBuilder(0, 0, (byte) 0).anchorWest().build());
      // The overlay adds name and title cells to each action row, derived from actionTrigger by
      // the two property functions.
      OverlayTable rows = new OverlayTable(this.sectionFactory.getActionRows());
      rows.setCellFrom(NAME_FILTER, MibDefinitions.actionTrigger, new PropertyValueFunction(this));
      rows.setCellFrom(TITLE_FILTER, MibDefinitions.actionTrigger, new SecondaryPropertyFunction(this));
      ResultGrid rowView = new ResultGrid(rows, true);
      // The row view has four columns: the state switch, name, title, and the feature value
      // labelled with units.
      rowView.addColumn(new SwitchPublisher(Strings.STATE_HEADER, ContextRowPublisher.TRUE_COLUMN, true));
      rowView.addColumn(new ConfigurableTable(Strings.NAME_HEADER.format(new String[0]), NAME_FILTER));
      rowView.addColumn(new ConfigurableTable(Strings.TITLE_HEADER.format(new String[0]), TITLE_FILTER));
      rowView.addColumn(new ConfigurableTable(Strings.UNITS.format(new String[0]), ReportPresenter.FEATURE_VALUE, false, 4));
      rowView.getTable().setRowSelectionAllowed(false);
      rowView.addPublishers(new Subscribable[] {this.statusPublisher});
      rowView.setRowListener(new ActivationFilter(this));
      // The popup pairs the row view's scroll pane with the action view's scroll pane, and the
      // actions tab points at its content.
      DropdownPopup popup = new DropdownPopup(rowView.getScrollPane(), actionView.getScrollPane(), true);
      actionPanel.add(popup.getContent(), new GridBagBuilder(1, 0, (byte) 0).fillHorizontalExpand().build());
      actionTabs.add(new FieldSpec(Strings.ACTIONS_TAB.text(new String[0]), 85, actionPanel, popup.getContent()));
      ComboWidget selectionWidget = new ComboWidget();
      Table actionRows = this.sectionFactory.getActionRows();
      // The selection combo offers the distinct, sorted values from the action rows and is bound
      // to the selected action.
      selectionWidget.bindValues(new OperationNode(new DistinctSortedValues(this, actionRows), actionRows),
                                 this.sectionFactory.getSelectedAction());
      actionTabs.add(new FieldSpec(Strings.ACTION_SELECTION_TAB.text(new String[0]), 0,
                                   selectionWidget.getPanel(), selectionWidget.getComboBox()));
      // The action panel and the selection panel both follow the FEATURE_ENABLED column of the
      // feature record.
      new ComponentGroupBinder().bindAll(
        new PublishedTableScalar(this.sectionFactory.getFeatureRecord(), ReportPresenter.FEATURE_ENABLED),
        this.container, new Component[] {actionPanel, selectionWidget.getPanel()});
      PublisherUtil.buildSharedBase(this.userContext);
    }
    brush.addAll(actionTabs);

    ArrayList featureTabs = new ArrayList();
    // The feature group and the settings tab are both gated on the forceEnable definition.
    if (this.services.isAllowed(this.userContext, MibDefinitions.forceEnable)) {
      MutableTable feature = this.sectionFactory.getFeatureRecord();
      PublishedTableScalar licensed = new PublishedTableScalar(feature, MibDefinitions.featureLicensed);
      PublishedTableScalar installed = new PublishedTableScalar(feature, MibDefinitions.featureInstalled);
      PublishedTableScalar inUse = new PublishedTableScalar(feature, MibDefinitions.featureInUse);
      // The feature status is worked out from the licensed, installed and in-use columns of the
      // same feature record.
      ValueCell featureStatus =
        OperationNode.create(new FeatureStatusOperation(this.userContext, licensed, installed, inUse), licensed, installed, inUse);
      JComponent statusLabel =
        new LabelWidget2(OperationNode.create(new FeatureTextOperation(featureStatus, inUse), featureStatus, inUse)).getEditorComponent();
      PublishedTableScalar value =
        new PublishedTableScalar(this.sectionFactory.getFeatureRecord(), ReportPresenter.FEATURE_VALUE);
      // Shows the feature value, a space, and then the units text.
      JComponent valueLabel =
        new LabelWidget2(StringConcatOperation.concat(value, " ", Strings.UNITS.text(new String[0])))
          .getEditorComponent();
      // These two specs use the two-argument FieldSpec form, with just a label and a component.
      featureTabs.add(new FieldSpec(Strings.FEATURE_TAB.label(new String[0]), statusLabel));
      featureTabs.add(new FieldSpec(Strings.FEATURE_VALUE_TAB.label(new String[0]), valueLabel));
      // Both labels share one fresh status publisher.
      new ComponentGroupBinder().bindAll(this.createStatusPublisher(), this.container,
                                         new Component[] {statusLabel, valueLabel});
    }
    brush.addAll(featureTabs);

    ArrayList extraTabs = new ArrayList();
    if (this.services.isAllowed(this.userContext, MibDefinitions.forceEnable)) {
      extraTabs.add(buildSettingsTab());
    }
    // The level tab is gated on levelValue. Its spinner runs from 0 to 255 in steps of 1, and
    // values pass through ByteSignConverter.
    if (this.services.isAllowed(this.userContext, MibDefinitions.levelValue)) {
      NumberFieldWidget field = new NumberFieldWidget();
      ValueCell enabled = ModelStatus.createUnitPublisher(this.userContext);
      // The port cell reads forceEnable, defaulting to false, which is the same definition the
      // settings tab uses.
      ValueCell port =
        this.services.resolveByDefinition(this.userContext, MibDefinitions.forceEnable, DisplayFlags.box(false));
      ValueCell low = ConstantBinding.ZERO;
      ConstantBinding high = new ConstantBinding(255);
      ValueCell step = ConstantBinding.ONE;
      ValueCell current =
        this.services.resolveByDefinition(this.userContext, MibDefinitions.levelValue, Decimal.ZERO);
      field.configure(low, high, step,
                        new PublishedEncodedScalar(current, new ByteSignConverter()),
                         port, ConstantBinding.EMPTY_STRING);
      // The field is bound to a cell that is true only when the unit publisher is false and a
      // fresh status publisher is true.
      ValueCell renderCondition =
        AllTrueCombiner.allOfTwo(NegationOperator.negate(enabled), this.createStatusPublisher());
      new ComponentGroupBinder(renderCondition, this.container, field.getPanel());
      extraTabs.add(new FieldSpec(Strings.LEVEL_TAB.text(new String[0]), 0, field.getPanel(), field.getSpinner()));
    }

    brush.addAll(extraTabs);
    ArrayList newTabs = new ArrayList();
    // The SynceART group is gated on synceArtMode and adds three tabs.
    if (this.services.isAllowed(this.userContext, MibDefinitions.synceArtMode)) {
      ComboWidget mainWidget = new ComboWidget();
      ValueCell fullValue =
        this.services.resolveByDefinition(this.userContext, MibDefinitions.synceArtMode, SynceArtMode.OFF);
      ValueCell info = OptionalText.prefixed(this.sectionFactory.getInfoPublisher(),
                                             Strings.MODE_INFO.text(new String[0]));
      ValueCell severities = SlotProtectionManager.getChildProtections(this.userContext);
      // The warning cell is true when all child protection severities equal MessageLevel.warning.
      ValueCell warning =
        AllEqualCondition.matchesConstant(MessageLevel.warning, severities);
      OperationNode warningText =
        new OperationNode(new WarningMessageOperation(this, warning, fullValue), warning, fullValue);
      ValueCell fixedInfo = OptionalText.joined(warningText, info);
      // Depending on the warning cell, the mode combo offers either just OFF or every SynceArtMode
      // value.
      ValueCell SynceART =
        ConditionalValue.matchList(
          warning,
          Arrays.asList(new SynceArtMode[] {SynceArtMode.OFF}),
          new ArrayList(SynceArtMode.SYNCE_ART_MODE_TYPE.valueList()));
      mainWidget.bindReadOnly(SynceART, fullValue, fixedInfo);
      ValueCell detectedSlot =
        CachingDatabase.getCapablityScalar(this.userContext, new PublisherAdapter(this), new BooleanAndCombiner());
      JPanel desanPanel = this.buildLabeledPanel(mainWidget, detectedSlot);
      ComboWidget txWidget = new ComboWidget();
      ComboWidget rxWidget = new ComboWidget();
      ValueCell transmitCells = ReportPresenter.cellsFor(this.userContext, MibDefinitions.synceArtSources);
      // The transmit and receive choices are each filtered by ListFilter against the current mode,
      // with DPP as the required entry.
      ValueCell transmitChoices = this.combinePublishers(fullValue, transmitCells, SynceArtSource.DPP);
      ValueCell receiveCells = ReportPresenter.cellsFor(this.userContext, MibDefinitions.synceArtOutputs);
      ValueCell receiveChoices = this.combinePublishers(fullValue, receiveCells, SynceArtOutput.dpp);
      // The source panel's enabling cell combines detectedSlot, the rendered info text, the
      // current mode against TRANSMIT and SSM_AUTO, and the transmit cells; the output panel below
      // does the same with RECEIVE.
      ValueCell listen =
        ConditionalValue.ifElse(
          ConditionalValue.ifTrue(detectedSlot, OptionalText.rendered(fixedInfo)),
          PublisherOps.zipConcat(
            fullValue,
            ConstantBinding.ofList(
              new SynceArtMode[] {SynceArtMode.TRANSMIT, SynceArtMode.SSM_AUTO})),
          PublisherOps.repeat(transmitCells, 2));
      JPanel variablePanel = this.buildLabeledPanel(txWidget, listen);

      ValueCell channel =
        ConditionalValue.ifElse(
          ConditionalValue.ifTrue(detectedSlot, OptionalText.rendered(fixedInfo)),
          PublisherOps.zipConcat(
            fullValue,
            ConstantBinding.ofList(
              new SynceArtMode[] {SynceArtMode.RECEIVE, SynceArtMode.SSM_AUTO})),
            PublisherOps.repeat(receiveCells, 2));
      JPanel debugPanel = this.buildLabeledPanel(rxWidget, channel);
      // The source combo writes synceArtSource, defaulting to ART_BUS; the output combo writes
      // synceArtOutput, defaulting to artBus.
      txWidget.bindValues(
        transmitChoices,
        this.services.resolveByDefinition(
          this.userContext, MibDefinitions.synceArtSource,
          SynceArtSource.ART_BUS));
      rxWidget.bindValues(
        receiveChoices,
        this.services.resolveByDefinition(
          this.userContext, MibDefinitions.synceArtOutput,
          SynceArtOutput.artBus));
      ArrayList coEntries = new ArrayList();
      // The tabs are added in the order mode, output, source, so the receive panel comes before
      // the transmit panel.
      coEntries.add(new FieldSpec(Strings.MODE_TAB.label(new String[0]), 69, desanPanel, mainWidget.getComboBox()));
      coEntries.add(new FieldSpec(Strings.OUTPUT_TAB.label(new String[0]), 0, debugPanel, rxWidget.getComboBox()));
      coEntries.add(new FieldSpec(Strings.SOURCE_TAB.label(new String[0]), 0, variablePanel, txWidget.getComboBox()));
      newTabs.addAll(coEntries);
    }

    brush.addAll(newTabs);
    return brush;
  }


  public final ValueCell getOverviewPublisher() {
    // This is the same capability cell that controls the summary panel.
    return this.sectionFactory.getCapabilityPublisher();
  }
  public static boolean isSupportedType(ModulationType type) {
    // True only for AUTO and AUTO_HIGH.
    return
      (type == ModulationType.AUTO || type == ModulationType.AUTO_HIGH);
  }

}
