/*
 * Builds the Synchronous Ethernet settings editor. It has three parts: an enable panel with the
 * holdover type and time and a source-port table, an SSM setup panel, and a result grid of sync
 * sources per port. The constructor binds every widget to cells from two scopes. The first scope
 * of ctx2 supplies the Sync Ethernet and SSM scalars, and the first scope of ctx supplies the
 * option mode, license, port, source and account cells. The static helpers build the grid's data
 * table: sourceValue gives the key cell, filterColumns unions the non-NONE source rows into the
 * config or status columns, and buildPortTable joins the result with port rows and adds marker
 * columns. statusTable runs the same pipeline for the status columns.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.help.TopicPanel;
import portal.publishers.BoundListView;
import portal.publishers.Checkable;
import portal.publishers.ColumnRow;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ExtendedRows;
import portal.publishers.FilteredTable;
import portal.publishers.FilteredTable2;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Table;
import portal.publishers.TableColumns;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.publishers.ValueList;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.TableWidget;

import unnamed.AccountSource;
import unnamed.AllEqualCondition;
import unnamed.AllTrueCombiner;
import unnamed.BindingTable;
import unnamed.ChoiceColumn;
import unnamed.ConfigurableTable;
import unnamed.EmptyPanel;
import unnamed.FieldPublisherFactory;
import unnamed.FilteredCollectionAppender;
import unnamed.ImageAnimator;
import unnamed.ModelStatus;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.Pair;
import unnamed.PublisherOps;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.TableJoiner;
import unnamed.VerticalStackLayout2;
import unnamed.ZeroCheck;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.FeatureLicenseKind;
import syviza.definition.MasterSlaveMode;
import syviza.definition.MibDefinitions;
import syviza.definition.NetSyncAisMode;
import syviza.definition.NetSyncClkSource;
import syviza.definition.NetSyncSourceSsmTransmit;
import syviza.definition.ObjectDef;
import syviza.definition.SsmOptionType;
import syviza.definition.SsmQualityLevel;
import syviza.definition.SyncPort;
import syviza.definition.Tables;

/**
 * Serves as a ComponentHolder whose component is the TopicPanel built in the constructor, and as a
 * HelpTopicSource that returns the topic it was given.
 */
public final class ConfigPanel implements HelpTopicSource, ComponentHolder {

    /**
     * scope (later aliased ctx3) is the settings scope and left (later aliased scope2) is the
     * source scope. When hasSyncEthernet is false, the enable check, SSM check, holdover row and
     * setup rows are left out of the layout, but every widget is still bound below.
     */
    public ConfigPanel(final Scope ctx, final Scope ctx2, boolean hasSyncEthernet, HelpTopic topicSource) {
        this.topicSource = topicSource;
        Scope left = ctx.first();
        Scope scope = ctx2.first();
        // Both suffixes are empty strings for a single scope, so labels and titles read unchanged.
        // For a multi-scope they add the apply-to-all or description text in parentheses.
        String applyTo = scope.isMultiScope() ? " (" + Strings.applyToAllSuffix.text() + ")" : "";
        String description = scope.isMultiScope() ? " (" + Strings.descriptionSuffix.text() + ")" : "";
        this.enableCheck = new CheckBoxField(Strings.syncEthernetLabel.text() + applyTo, (String) null);
        this.holdoverTimeField.setLabelText(Strings.timeUnitLabel);
        this.holdoverTimeField.setFieldWidth(4);
        JPanel enablePanel = PanelFactory.createGridBagPanel();
        JPanel setupPanel = PanelFactory.createGridBagPanel();
        TopicPanel topicPanel = new TopicPanel(new VerticalStackLayout2(), this.topicSource);
        // index is one row counter shared by enablePanel and setupPanel. With hasSyncEthernet, the
        // enable rows take 0 and 1, the holdover row takes 2, the table 3 and the eight setup rows
        // 4 to 11, so the filler lands at row 12. Without it, the table takes row 0 and the filler
        // row 1.
        int index = 0;
        enablePanel.setBorder(PanelFactory.createEmptyMarginBorder());
        setupPanel.setBorder(PanelFactory.createEmptyMarginBorder());
        if (hasSyncEthernet) {
            JComponent component = this.enableCheck.getEditorComponent();
            index++;
            PanelFactory.addFullRow(enablePanel, component, 0);
            // Gives the SSM checkbox a 5-pixel left inset in the row below the Sync Ethernet
            // checkbox.
            this.syncCheck.getEditorComponent().setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
            JComponent syncEnableComp = this.syncCheck.getEditorComponent();
            index++;
            PanelFactory.addFullRow(enablePanel, syncEnableComp, 1);
        }
        ValueCell syncEnable = scope.scalarAll(MibDefinitions.syncEthernetEnable);
        ValueCell holdoverTimeout = scope.scalarAll(MibDefinitions.holdoverTimeout);
        // The combo's value cell is derived from the timeout cell by HoldoverType.wrapOperand
        // rather than read from a separate scalar. Both the combo and the visibility rule below
        // read this same cell.
        ValueCell syncensrc = HoldoverType.wrapOperand(holdoverTimeout);
        this.portCombo.bindWithDefault(ConstantBinding.of(HoldoverType.holdoverType.valueArray()), syncensrc, syncEnable);
        // Passes 1 and 65534 as the first two bounds and no step. It gets the same syncEnable cell
        // as the holdover type combo.
        this.holdoverTimeField.configureSix(ConstantBinding.ONE, ConstantBinding.ofDecimal("65534"), null, holdoverTimeout, syncEnable, ConstantBinding.EMPTY_STRING);
        JComponent holdoverTimePanel = this.holdoverTimeField.getPanel();
        // the holdover time field is only shown for the delayed holdover type
        new ComponentGroupBinder().bindVisibility(AllEqualCondition.matchesConstant(HoldoverType.delayed, syncensrc), enablePanel, holdoverTimePanel);
        if (hasSyncEthernet) {
            // The holdover type combo and the time field share one row, which is added only when
            // the enable rows exist.
            enablePanel.add(PanelFactory.createSpacedPanel(new Component[] {this.portCombo.getComponent(), holdoverTimePanel}), new GridBagBuilder(0, index++, (byte) 0).fillVerticalExpand().resetGridX().getConstraints());
        }
        // The source table is added on every path, at row 3 or row 0 as traced above.
        enablePanel.add(this.tableWidget.getComponent(), new GridBagBuilder(0, index++, (byte) 0).resetGridX().fillHorizontalExpand().getConstraints());
        this.restoreTimeField.setLabelText(Strings.timeUnitLabel);
        this.holdoffTimeField.setLabelText(Strings.holdoffUnitLabel);
        if (hasSyncEthernet) {
            PanelFactory.addFullRow(setupPanel, this.statePanel, index++);
            PanelFactory.addFormPair(setupPanel, this.modeCombo.getLabel(), this.modeCombo.getComponent(), index++);
            PanelFactory.addFormPair(setupPanel, this.waitCombo.getLabel(), this.waitCombo.getComponent(), index++);
            PanelFactory.addFormPair(setupPanel, this.revertCombo.getLabel(), this.revertCombo.getComponent(), index++);
            PanelFactory.addFormPair(setupPanel, this.holdoffCombo.getLabel(), this.holdoffCombo.getComponent(), index++);
            PanelFactory.addFormPair(setupPanel, this.ageCombo.getLabel(), this.ageCombo.getComponent(), index++);
            PanelFactory.addFormPair(setupPanel, this.holdoffTimeField.getDescriptionLabel(), this.holdoffTimeField.getPanel(), index++);
            PanelFactory.addFormPair(setupPanel, this.restoreTimeField.getDescriptionLabel(), this.restoreTimeField.getPanel(), index++);
        }
        // Horizontal filler at column 1 on the row after the last setup row. index is not advanced
        // here.
        setupPanel.add(new EmptyPanel(), new GridBagBuilder(1, index, (byte) 0).fillHorizontalExpand().getConstraints());
        topicPanel.add(PanelFactory.createGridLine(enablePanel, setupPanel), new ZeroCheck(70));
        topicPanel.add(this.resultGrid.getEditorComponent(), new ZeroCheck(30));
        this.restoreTimeField.setFieldSize(5);
        this.holdoffTimeField.setFieldSize(5);
        // Grid selection is reported to this class's portColumn marker and to
        // EthernetPortPublishers.portColumn.
        this.resultGrid.addSelectionListener(portColumn);
        this.resultGrid.addSelectionListener(EthernetPortPublishers.portColumn);
        ResultGrid resultGrid = this.resultGrid;
        // The first column shows keyColumn, whose cells buildPortTable overlays with
        // SyncSourceLabel. sorted(0, false) applies to this column.
        ConfigurableTable table1 = new ConfigurableTable(Strings.sourceColumnLabel.text(), keyColumn);
        table1.sorted(0, false);
        resultGrid.addColumn(table1);
        // Class lookups are cached in static fields on first use. The component type of an empty
        // array is the class itself, so cls becomes NetSyncConfigAndSource.
        Class cls = configAndSourceClass;
        if (cls == null) {
            cls = new SynchEthWidget.NetSyncConfigAndSource[0].getClass().getComponentType();
            configAndSourceClass = cls;
        }
        // The proxy only supplies column handles for the grid's columns. The rows come from
        // zipTable, which is set as the data publisher further down.
        SynchEthWidget.NetSyncConfigAndSource syncconfigurationdata = (SynchEthWidget.NetSyncConfigAndSource) TableProxy.createProxy(cls);
        // Master/slave choices switch on syncEnable between the full MasterSlaveMode value list
        // and a list holding only AUTO.
        ValueCell filteredMaster = ConditionalValue.matchValue(syncEnable, new ArrayList(MasterSlaveMode.TYPE.valueList()), Arrays.asList(new MasterSlaveMode[] {MasterSlaveMode.AUTO}));
        ChoiceColumn col2 = ChoiceColumn.create(Strings.masterLabel.text() + "/" + Strings.slaveLabel.text(), MibDefinitions.sourceMode, filteredMaster).reset();
        this.resultGrid.addColumnAt(col2, 70, ConstantBinding.TRUE);
        // Clock-source choices are every netSyncClkSourceType value with NONE added through
        // withConstant.
        this.resultGrid.addColumnAt(new ChoiceColumn(Strings.clockSourceLabel.text(), syncconfigurationdata.sourceClkSourceType(), PublisherOps.withConstant(ConstantBinding.of(NetSyncClkSource.netSyncClkSourceType.valueArray()), NetSyncClkSource.NONE)), 1, ConstantBinding.TRUE);
        this.resultGrid.addColumn(new ChoiceColumn(Strings.ssmEnableLabel.text(), syncconfigurationdata.sourceSsmEnable(), NetSyncSourceSsmTransmit.netSyncSourceSsmTransmit));
        ValueCell operand2 = left.scalarAll(MibDefinitions.ssmOptionMode);
        // Forced-quality choices are computed by ListEligibleOperation from the left scope's SSM
        // option mode, which is the node's only operand.
        OperationNode operationNode = new OperationNode(new ListEligibleOperation(this, operand2), operand2);
        this.resultGrid.addColumn(ChoiceColumn.create(Strings.forcedQualityLabel.text(), syncconfigurationdata.sourceSsmForcedQl(), operationNode));
        this.topicPanel = topicPanel;
        // Same framework: the titles get no suffix and the table border is not set. Different
        // frameworks with hasSyncEthernet: the check and SSM titles get the apply-to-all suffix
        // and the table gets the description suffix. Without hasSyncEthernet, only the table is
        // titled.
        if (scope.getFramework() == left.getFramework()) {
            this.enableCheck.getEditorComponent().setBorder(PortalLookAndFeel.createTitledBorder(Strings.syncEthernetTitle.text()));
            this.statePanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.ssmTitle.text()));
        } else if (hasSyncEthernet) {
            this.enableCheck.getEditorComponent().setBorder(PortalLookAndFeel.createTitledBorder(Strings.syncEthernetTitle.text() + applyTo));
            this.tableWidget.getComponent().setBorder(PortalLookAndFeel.createTitledBorder(Strings.syncEthernetTitle.text() + description));
            this.statePanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.ssmTitle.text() + applyTo));
        } else {
            this.tableWidget.getComponent().setBorder(PortalLookAndFeel.createTitledBorder(Strings.syncEthernetTitle.text() + description));
        }
        // SourceTypeFilter wraps the grid's cell listener and uses the same column proxy as the
        // columns above.
        this.resultGrid.wrapCellListener(new SourceTypeFilter(this, syncconfigurationdata));
        // ctx3 and scope2 are aliases for scope and left, not new lookups.
        Scope ctx3 = scope;
        Scope scope2 = left;
        ValueCell syncEnable2 = ctx3.scalarAll(MibDefinitions.syncEthernetEnable);
        // feature is the synchronous Ethernet license cell. allConditionsPublisher requires both
        // syncEnable2 and the rendered license. It gates the table and the AIS combo directly, and
        // gates the SSM controls when combined with forceSsm.
        ValueCell feature = new FieldPublisherFactory(scope2).forLicense(FeatureLicenseKind.SYNCHRONOUS_ETHERNET);
        this.enableCheck.bindRange(syncEnable2, feature);
        ValueCell allConditionsPublisher = AllTrueCombiner.allOfTwo(syncEnable2, OptionalText.rendered(feature));
        // Candidate sync ports are every SyncPort except NONE and PORT_1588. In a multi-scope,
        // PORT_5 is also removed before selectRate reads the list.
        ValueList syncPorts = new ValueList(SyncPort.TYPE).without(SyncPort.NONE, new SyncPort[0]).without(SyncPort.PORT_1588, new SyncPort[0]);
        Table portRows = EthernetPortPublishers.activeOnly(EthernetPortPublishers.portConfigTable(scope2));
        cls = configClass;
        if (cls == null) {
            cls = new Tables.NetSyncConfig[0].getClass().getComponentType();
            configClass = cls;
        }
        // Config columns are requested with sourceValue(scope2) as their key cell. filterColumns
        // then unions in the source rows whose source is not NONE.
        Tables.NetSyncConfig syncConfig = (Tables.NetSyncConfig) scope2.columnsFor(cls, sourceValue(scope2));
        cls = configAndSourceClass;
        if (cls == null) {
            cls = new SynchEthWidget.NetSyncConfigAndSource[0].getClass().getComponentType();
            configAndSourceClass = cls;
        }
        SynchEthWidget.NetSyncConfigAndSource configAndSource = (SynchEthWidget.NetSyncConfigAndSource) filterColumns(scope2, syncConfig, cls);
        ValueCell forceSsm = ctx3.scalarAll(MibDefinitions.ssmEnable);
        // In zipTable, portColumn is bound to forceSsm AND syncEnable2, and statusColumn to the
        // default account source.
        Table zipTable = buildPortTable(portRows, configAndSource, AllTrueCombiner.allOfTwo(forceSsm, syncEnable2), AccountSource.forDefault(scope2));
        this.resultGrid.setDataPublisher(zipTable);
        if (scope2.isMultiScope()) {
            syncPorts = syncPorts.without(SyncPort.PORT_5, new SyncPort[0]);
        }
        // The syncSourcePort table feeds both port views, the appender and the state combo.
        ExtendedRows ethernetPortsTable = scope2.tableAll(new ObjectDef[] {MibDefinitions.syncSourcePort});
        ValueCell moduleIdRaw = ModelStatus.createUnitPublisher(scope2);
        BoundListView portColumnView = new BoundListView(ethernetPortsTable, MibDefinitions.syncSourcePort);
        // defaultRate and modeColumnCell are built from identical inputs and differ only in the
        // byName flag passed to LevelFilter.
        ValueCell defaultRate = this.selectRate(syncPorts, forceSsm, moduleIdRaw, portColumnView, false);
        ValueCell modeColumnCell = this.selectRate(syncPorts, forceSsm, moduleIdRaw, portColumnView, true);
        // This view keeps only rows whose syncSourcePort is not NONE.
        Table syncEnabledExtendedRows = FilteredTable.excludeEquals(ethernetPortsTable, MibDefinitions.syncSourcePort, SyncPort.NONE);
        BoundListView enabledPortColumnView = new BoundListView(syncEnabledExtendedRows, MibDefinitions.syncSourcePort);
        ValueCell portColumnEnabledView = OperationNode.of(new MapBuilderOperation(this, zipTable), zipTable);
        // The table is bound to the enabled view, the zipXor of defaultRate with that view, the
        // byName cell, the cell MapBuilderOperation derives from zipTable, and an appender over
        // ethernetPortsTable. All of it is gated by allConditionsPublisher.
        this.tableWidget.bind(enabledPortColumnView, PublisherOps.zipXor(defaultRate, enabledPortColumnView), modeColumnCell, portColumnEnabledView, FilteredCollectionAppender.fromNode(ethernetPortsTable), allConditionsPublisher);
        // The state combo offers defaultRate, reads syncSourcePort through PublishedTableScalar,
        // and is gated by syncEnable2.
        this.stateCombo.bindWithDefault(defaultRate, new PublishedTableScalar(ethernetPortsTable, 1, MibDefinitions.syncSourcePort), syncEnable2);
        ValueCell valueCell = OptionalText.prefixed(syncEnable2, Strings.ssmDisabledHint);
        // The SSM checkbox is bound inversely to forceSsm. Its second cell is the SSM-disabled
        // hint prefixed on syncEnable2.
        this.syncCheck.bindInverseRange(forceSsm, valueCell);
        // The combo's option mode is read from the settings scope, while operand2 above came from
        // the left scope.
        ValueCell forcedSsm = ctx3.scalarAll(MibDefinitions.ssmOptionMode);
        this.modeCombo.bindWithDefault(ConstantBinding.of(SsmOptionType.SSM_OPTION_TYPE), forcedSsm, AllTrueCombiner.allOfTwo(forceSsm, allConditionsPublisher));
        // Holdoff time gets bounds 300 and 1800 with step 1, and restore time gets 0 and 86400
        // with step 1. Both use the same forceSsm-and-conditions gate as the combos.
        this.holdoffTimeField.configureSix(ConstantBinding.ofDecimal("300"), ConstantBinding.ofDecimal("1800"), ConstantBinding.ONE, ctx3.scalarAll(MibDefinitions.ssmHoldoffTime), AllTrueCombiner.allOfTwo(forceSsm, allConditionsPublisher), ConstantBinding.EMPTY_STRING);
        this.restoreTimeField.configureSix(ConstantBinding.ZERO, ConstantBinding.ofDecimal("86400"), ConstantBinding.ONE, ctx3.scalarAll(MibDefinitions.ssmRestoreTime), AllTrueCombiner.allOfTwo(forceSsm, allConditionsPublisher), ConstantBinding.EMPTY_STRING);
        // Holdoff quality choices are fixed at sec, unknown and dnu, whatever the option mode.
        this.holdoffCombo.bindWithDefault(ConstantBinding.of(new SsmQualityLevel[] {SsmQualityLevel.sec, SsmQualityLevel.unknown, SsmQualityLevel.dnu}), ctx3.scalarAll(MibDefinitions.holdoffQualityLevel), AllTrueCombiner.allOfTwo(forceSsm, allConditionsPublisher));
        // Wait and revert quality choices switch on whether the option mode equals OPTION_I,
        // choosing between {sec, unknown, dnu} and {dus, st3, prov, smc}.
        this.waitCombo.bindWithDefault(ConditionalValue.matchValue(AllEqualCondition.matchesConstant(SsmOptionType.OPTION_I, forcedSsm), Arrays.asList(new SsmQualityLevel[] {SsmQualityLevel.sec, SsmQualityLevel.unknown, SsmQualityLevel.dnu}), Arrays.asList(new SsmQualityLevel[] {SsmQualityLevel.dus, SsmQualityLevel.st3, SsmQualityLevel.prov, SsmQualityLevel.smc})), ctx3.scalarAll(MibDefinitions.waitQualityLevel), AllTrueCombiner.allOfTwo(forceSsm, allConditionsPublisher));
        this.revertCombo.bindWithDefault(ConditionalValue.matchValue(AllEqualCondition.matchesConstant(SsmOptionType.OPTION_I, forcedSsm), Arrays.asList(new SsmQualityLevel[] {SsmQualityLevel.sec, SsmQualityLevel.unknown, SsmQualityLevel.dnu}), Arrays.asList(new SsmQualityLevel[] {SsmQualityLevel.dus, SsmQualityLevel.st3, SsmQualityLevel.prov, SsmQualityLevel.smc})), ctx3.scalarAll(MibDefinitions.revertQualityLevel), AllTrueCombiner.allOfTwo(forceSsm, allConditionsPublisher));
        // AIS mode is gated by allConditionsPublisher alone, so forceSsm does not affect it.
        this.ageCombo.bindWithDefault(ConstantBinding.of(NetSyncAisMode.TYPE.valueArray()), ctx3.scalarAll(MibDefinitions.aisMode), allConditionsPublisher);
    }

    /**
     * Builds two candidate lists from ports: one without MULTICAST_CLOCK_1 and MULTICAST_CLOCK_2,
     * and one without PORT_6 and RX_ART. Each is wrapped by checkedValue, and
     * ConditionalValue.conditional chooses between them on moduleId. As called, eligibleList is
     * the SSM enable cell and moduleIdCell is the syncSourcePort view.
     */
    private ValueCell selectRate(ValueList ports, ValueCell eligibleList, ValueCell moduleId, ValueCell moduleIdCell, boolean byName) {
        return ConditionalValue.conditional(
                moduleId,
                this.checkedValue(
                        ports.without(SyncPort.MULTICAST_CLOCK_1, new SyncPort[] {SyncPort.MULTICAST_CLOCK_2}).toValueCell(),
                        moduleIdCell, moduleId, eligibleList, byName),
                this.checkedValue(
                        ports
                                .without(SyncPort.PORT_6, new SyncPort[0])
                                .without(SyncPort.RX_ART, new SyncPort[0])
                                .toValueCell(),
                        moduleIdCell, moduleId, eligibleList, byName));
    }

    /**
     * Positionally, selectRate passes the port list, the port view, the unit cell and the SSM
     * enable cell. LevelFilter receives all four plus byName, and all four are listed as operands
     * of the node.
     */
    private ValueCell checkedValue(ValueCell eligibleList, ValueCell moduleIdCell, ValueCell moduleIdMap, ValueCell moduleId, boolean byName) {
        return OperationNode.of(new LevelFilter(this, moduleIdMap, moduleIdCell, eligibleList, byName, moduleId), eligibleList, moduleIdCell, moduleIdMap, moduleId);
    }

    /**
     * Source columns are requested with a constant JoinHandler on the source column, and rows
     * whose source is NONE are dropped. The rest are unioned with base, and TableProxy.getOrCreate
     * presents the result through cls's column interface.
     */
    private static TableColumns filterColumns(Scope scope, TableColumns base, Class cls) {
        Class cls2 = sourceClass;
        if (cls2 == null) {
            cls2 = new Tables.NetSyncSource[0].getClass().getComponentType();
            sourceClass = cls2;
        }
        Tables.NetSyncSource syncSourceXPort = (Tables.NetSyncSource) TableProxy.createProxy(cls2);
        cls2 = sourceClass;
        if (cls2 == null) {
            cls2 = new Tables.NetSyncSource[0].getClass().getComponentType();
            sourceClass = cls2;
        }
        ColumnRow src = syncSourceXPort.source();
        JoinHandler joinHandler = new JoinHandler(src);
        Table filteredExtendedRows = FilteredTable.excludeEquals(scope.columnsFor(cls2, ConstantBinding.constant(joinHandler)), syncSourceXPort.source(), SyncPort.NONE);
        return TableProxy.getOrCreate(TableJoiner.union(filteredExtendedRows, base), cls);
    }

    /**
     * Key cell for the config and status columns. It wraps a view of the source column of the
     * first scope's NetSyncSource table in a SourceListFactory node whose only operand is that
     * view.
     */
    private static ValueCell sourceValue(Scope ctx) {
        Scope right = ctx.first();
        Class cls = sourceClass;
        if (cls == null) {
            cls = new Tables.NetSyncSource[0].getClass().getComponentType();
            sourceClass = cls;
        }
        Tables.NetSyncSource netSyncSource = (Tables.NetSyncSource) right.columns(cls);
        BoundListView ranges = new BoundListView(netSyncSource, netSyncSource.source());
        return new OperationNode(new SourceListFactory(ranges), ranges);
    }

    /**
     * Joins the source-keyed table with the port rows through SyncKeyResolver. It binds portColumn
     * to enableCell and statusColumn to the cell passed as mode, then overlays keyColumn cells
     * with SyncSourceLabel. The editor passes forceSsm AND syncEnable2 as enableCell; statusTable
     * passes TRUE.
     */
    private static Table buildPortTable(Table portColumnEnabled, Tables.NetSyncSource netSyncSource, ValueCell enableCell, ValueCell mode) {
        Table preTable = TableJoiner.combine(new SyncKeyResolver(netSyncSource), false, netSyncSource, portColumnEnabled);
        Table withSyncEnable = BindingTable.withBinding(preTable, portColumn, enableCell);
        Table withStat = BindingTable.withBinding(withSyncEnable, statusColumn, mode);
        OverlayTable obj = new OverlayTable(withStat);
        obj.putCellRule(keyColumn, new SyncSourceLabel(netSyncSource));
        return obj;
    }

    /**
     * Delegates to ImageAnimator.rowChanges with the same three arguments in the same order.
     */
    public static Pair pairFor(Checkable publisher, MutableTable trueValue, MutableTable falseValue) {
        return ImageAnimator.rowChanges(publisher, trueValue, falseValue);
    }

    /**
     * Same pipeline as the editor's zipTable, but built from the active port keys and the
     * NetSyncStatus columns read with columnsAlt, with portColumn bound to a constant TRUE. ctx is
     * used directly here, while sourceValue(ctx) takes ctx.first().
     */
    public static Table statusTable(Scope ctx) {
        Table serviceTable = EthernetPortPublishers.activeOnly(EthernetPortPublishers.portKeys(ctx));
        Class cls = statusClass;
        if (cls == null) {
            cls = new Tables.NetSyncStatus[0].getClass().getComponentType();
            statusClass = cls;
        }
        Tables.NetSyncStatus netSyncStatusTable = (Tables.NetSyncStatus) ctx.columnsAlt(cls, sourceValue(ctx));
        cls = statusAndSourceClass;
        if (cls == null) {
            cls = new SynchEthWidget.NetSyncStatusAndSource[0].getClass().getComponentType();
            statusAndSourceClass = cls;
        }
        SynchEthWidget.NetSyncStatusAndSource roles = (SynchEthWidget.NetSyncStatusAndSource) filterColumns(ctx, netSyncStatusTable, cls);
        return buildPortTable(serviceTable, roles, ConstantBinding.TRUE, AccountSource.forDefault(ctx));
    }

    public final JComponent getEditorComponent() {
        return this.topicPanel;
    }

    public final HelpTopic getTopicSource() {
        return this.topicSource;
    }

    /**
     * Marker columns that buildPortTable binds or overlays. portColumn is also a grid selection
     * listener.
     */
    static final Checkable portColumn = new NamedColumn(false);
    public static final Checkable keyColumn = new NamedColumn(false);
    static final Checkable statusColumn = new NamedColumn(false);
    private final CheckBoxField enableCheck;
    private final TopicPanel topicPanel;
    private final ComboWidget portCombo = new ComboWidget(Strings.holdoverTypeLabel);
    private final NumberFieldWidget holdoverTimeField = new NumberFieldWidget();
    private final TableWidget tableWidget = new TableWidget();
    private final ComboWidget stateCombo = new ComboWidget(Strings.stateLabel.shortText());
    private final ResultGrid resultGrid = new ResultGrid();
    private final CheckBoxField syncCheck = new CheckBoxField(Strings.ssmEnableLabel.text(), (String) null);
    private final JPanel statePanel = new JPanel();
    private final ComboWidget modeCombo = new ComboWidget(Strings.ssmModeLabel);
    private final ComboWidget holdoffCombo = new ComboWidget(Strings.qualityLevelLabel);
    private final ComboWidget waitCombo = new ComboWidget(Strings.qualityLevelLabel);
    private final ComboWidget revertCombo = new ComboWidget(Strings.revertQualityLabel);
    private final ComboWidget ageCombo = new ComboWidget(Strings.aisModeLabel);
    private final NumberFieldWidget holdoffTimeField = new NumberFieldWidget(Strings.holdoffTimeLabel, null, 0);
    private final NumberFieldWidget restoreTimeField = new NumberFieldWidget(Strings.restoreTimeLabel, null, 0);
    private HelpTopic topicSource;
    /**
     * Lazily filled class caches, shared by all instances and the static helpers.
     */
    private static Class configAndSourceClass;
    private static Class statusClass;
    private static Class sourceClass;
    private static Class statusAndSourceClass;
    private static Class configClass;
}
