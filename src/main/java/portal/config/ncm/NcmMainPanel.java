/*
 * Builds the trib configuration screen: a header row with a trib selector and a CircuitConfigPanel
 * toolbar, and below it a ResultGrid over trib rows merged with active-alarm status and with each
 * trib's current port mapping. The constructor wires everything to publishers derived from one
 * Scope. The selector value (connectionSource) feeds the statistics publishers that supply the
 * column choices, and several columns are shown only while a condition cell holds. The dataSource
 * field is shared with the helper objects that receive this panel, and applyChoices writes back
 * into it. A WidgetUpdateHelper refreshes the view when the selector, the table or the lookup
 * statistics change.
 */
package portal.config.ncm;

import java.awt.Insets;
import java.util.List;

import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.RowListPublisher;
import portal.publishers.OperationNode;
import portal.publishers.ConstantBinding;
import portal.publishers.OverlayTable;
import portal.publishers.NamedColumn;
import portal.publishers.Subscribable;
import portal.publishers.UnionTable2;
import portal.ui.widgets.WidgetUpdateHelper;
import portal.ui.widgets.ComboWidget;

import unnamed.ActiveAlarmsTable;
import portal.config.dac.smx.BasicTribTableLoader;
import unnamed.Decimal;
import unnamed.ChoiceColumn;
import unnamed.CircuitConfigPanel;
import unnamed.ConfigurableTable;
import unnamed.ConnectionType;
import unnamed.DacPluginConfLoader;
import unnamed.DelegatingColumnModel;
import unnamed.DisplaySettings;
import unnamed.EmptyPanel;
import unnamed.EnumerationSetCellRenderer;
import unnamed.EventFilterPublisher;
import unnamed.EventOidMap;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.LookupTable;
import unnamed.NullValidator2;
import unnamed.NumericColumn;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.PassThroughFormat;
import unnamed.PublisherOps;
import unnamed.PublisherUtil;
import unnamed.RendererColumn;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.StatisticsPublisher;
import unnamed.Strings;
import unnamed.SwitchPublisher;

import wmt.common.framework.RingState;
import wmt.common.framework.LinkStatusIcon;
import wmt.common.framework.LineCoding;

import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

public final class NcmMainPanel
    implements PanelProvider
{

    /**
     * Column key whose cells the overlay table fills through a ChannelIndexIncrementer; it is
     * shown as the narrow numeric first grid column.
     */
    private static Checkable flagColumn = new NamedColumn(false);
    /**
     * Public alias of the line-encoding MIB column; the grid uses it as the key of the
     * line-encoding choice column.
     */
    public static final Checkable nameColumn = MibDefinitions.tribConfigLineEncoding;
    /**
     * Public alias of the impedance MIB column, used as the key of the impedance choice column.
     */
    public static final Checkable statusColumn = MibDefinitions.tribConfigImpedance;
    private final ComboWidget headerLabel;
    private final ResultGrid grid;
    private final JPanel mainPanel;
    private final CircuitConfigPanel toolbar;
    /**
     * Package-visible so that applyChoices and the helpers handed this panel can read and write
     * grid rows; it is set once in the constructor from createLinkedRows.
     */
    final Table dataSource;

    public NcmMainPanel(Scope scope)
    {
        headerLabel = new ComboWidget(Strings.TRIB_LABEL);
        mainPanel = PanelFactory.createBorderPanel();
        PassThroughFormat format = new PassThroughFormat();
        Strings.FORMAT_TEXT.format(new String[0]);
        toolbar = new CircuitConfigPanel(format, true);
        JPanel labelRow;
        PanelFactory.addLabeled(labelRow = PanelFactory.createRow(), headerLabel.getLabel(), headerLabel.getEditor(), 0);
        ValueCell statusSource = PublisherUtil.buildSharedBase(scope);
        ValueCell connectionSource = NcmPortOperator.createPortSource(scope);
        // Passed as the default argument to every statistics build call below.
        ConstantBinding defaultBinding = new ConstantBinding(Decimal.ZERO, (byte)0);
        StatisticsPublisher statistics;
        // Both values derive from the selector value; they feed the grid as extra publishers and,
        // through PairValueProvider, the setting column.
        ValueCell primaryValue = (statistics = new StatisticsPublisher(scope)).buildFirst(connectionSource, defaultBinding);
        ValueCell secondaryValue = statistics.buildSecond(connectionSource, defaultBinding);
        toolbar.bindStatus(connectionSource, statusSource, OptionalText.EMPTY, headerLabel.getEditor());
        // The toolbar error text comes from StatusTextOperation, with statusSource as the node's
        // input.
        OperationNode action = new OperationNode(new StatusTextOperation(this, statusSource), statusSource);
        toolbar.setError(action);
        JPanel northPanel;
        (northPanel = new JPanel(new FormLayout())).add(labelRow, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(6, 12, 6, 6), 0, 0));
        northPanel.add(toolbar.getComponent(), new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(6, 6, 12, 12), 0, 0));
        northPanel.add(new EmptyPanel(), new wmt.common.gui.utilities.ConstraintsBuilder(2, 0, (byte)0).fillRemaining().build());
        mainPanel.add(northPanel, "North");
        // Trib key-to-value lookup; its statistics supply the selector's choices as well as the
        // impedance and line-encoding choices.
        LookupTable lookup = new LookupTable(scope.tableAll(MibDefinitions.tribLookupKey, MibDefinitions.tribLookupValue), MibDefinitions.tribLookupKey, MibDefinitions.tribLookupValue);
        StatisticsPublisher lookupStatistics = new StatisticsPublisher(lookup);
        headerLabel.bindValues(lookupStatistics.wrapPublisher(), connectionSource);
        headerLabel.getLabel().setDisplayedMnemonic('T');
        Scope currentScope = scope;
        // The same limit cell goes to the trib row list and to every alarm filter.
        ConstantBinding rowLimit = new ConstantBinding(8);
        boolean dualChannel = currentScope.isMultiScope();
        Tables.BasicTribTable basicTable = BasicTribTableLoader.load(currentScope, false);
        Tables.DacPluginConfTable pluginTable = DacPluginConfLoader.loadDacPluginConf(currentScope, false);
        // Trib rows combine the basic trib table with the plugin configuration table, limited by
        // rowLimit.
        RowListPublisher tribRows = new RowListPublisher(new UnionTable2(basicTable, pluginTable), rowLimit);
        OverlayTable overlay;
        // With two scopes, each half gets its own alarm table, filtered into its own status
        // column; the single-scope branch writes one STATUS column instead. The status grid
        // columns added later test isMultiScope again, so the two choices must stay in step.
        if(dualChannel)
        {
            Table alarms = EventFilterPublisher.filter(rowLimit, new ActiveAlarmsTable(currentScope.first(), (byte)0), EventOidMap.DEFAULT, EventFilterPublisher.FIRST_CHANNEL_STATUS);
            Table secondAlarms = EventFilterPublisher.filter(rowLimit, new ActiveAlarmsTable(currentScope.second(), (byte)0), EventOidMap.DEFAULT, EventFilterPublisher.SECOND_CHANNEL_STATUS);
            overlay = new OverlayTable(new UnionTable2(tribRows, alarms, secondAlarms));
        } else
        {
            Table alarms = EventFilterPublisher.filter(rowLimit, new ActiveAlarmsTable(currentScope, (byte)0), EventOidMap.DEFAULT, EventFilterPublisher.STATUS);
            overlay = new OverlayTable(new UnionTable2(tribRows, alarms));
        }
        overlay.setColumnHandler(flagColumn, new ChannelIndexIncrementer());
        // Adds activeColumn to each row, holding the PortReference that the trib is linked to
        // under CHANNEL_TWO; edits to that column are written back to the port map table by
        // PortAssignmentSource.filterRows.
        dataSource = NcmMappings.createLinkedRows(currentScope, overlay, ConnectionType.CHANNEL_TWO, NcmMappings.activeColumn);
        grid = new ResultGrid(dataSource);
        NumericColumn flagGridColumn;
        (flagGridColumn = new NumericColumn(Strings.FLAG_COLUMN.format(new String[0]), flagColumn)).setWidth(20, false);
        grid.addColumn(flagGridColumn);
        SwitchPublisher switchColumn;
        (switchColumn = new SwitchPublisher(Strings.SWITCH_COLUMN, MibDefinitions.tribConfigSwitch)).setWidth(20, false);
        grid.addColumn(switchColumn);
        grid.addColumn(new ConfigurableTable(Strings.CONFIG_COLUMN.format(new String[0]), MibDefinitions.tribConfigLabel, true, new NullValidator2()));
        ValueCell lineEncodings;
        // Line encodings are the fourth statistics value, with LineCoding.NONE added by
        // withConstant; this column, and the setting column below, appear only while that cell is
        // not empty.
        ValueCell lineEncodingsVisible = PublisherOps.isNotEmpty(lineEncodings = PublisherOps.withConstant(lookupStatistics.buildFourth(connectionSource, defaultBinding), LineCoding.NONE));
        grid.addColumnAt(new DelegatingColumnModel(new ChoiceColumn(Strings.LINE_ENCODING_COLUMN.format(new String[0]), nameColumn, lineEncodings)), 50, lineEncodingsVisible);
        ValueCell impedances = lookupStatistics.buildThird(connectionSource, defaultBinding);
        // Impedance choices are shown only while the third statistics value, combined with
        // RingState.NONE, is not empty.
        grid.addColumnAt(new DelegatingColumnModel(new ChoiceColumn(Strings.IMPEDANCE_COLUMN.format(new String[0]), statusColumn, impedances)), 50, PublisherOps.isNotEmpty(PublisherOps.withConstant(impedances, RingState.NONE)));
        grid.addPublishers(new Subscribable[] {
            primaryValue, secondaryValue
        });
        // The setting column gets its value through PairValueProvider over the two statistics
        // values and uses the same visibility condition as the line-encoding column.
        grid.addColumnAt(new DelegatingColumnModel(new NumericColumn(Strings.SETTING_COLUMN.format(new String[0]), MibDefinitions.tribConfigSetting, true, new PairValueProvider(this, secondaryValue, primaryValue))), 60, lineEncodingsVisible);
        grid.setRowListener(new AlwaysApplicableFilter(this));
        // Tests the same condition as dualChannel, so the status columns match the columns that
        // the alarm filters produced.
        if(scope.isMultiScope())
        {
            grid.addColumnAt(new RendererColumn(Strings.FIRST_CHANNEL_STATUS_COLUMN.format(new String[0]), EventFilterPublisher.FIRST_CHANNEL_STATUS, new EnumerationSetCellRenderer(LinkStatusIcon.LINE_NORMAL, 5)), 20, ConstantBinding.ALWAYS);
            grid.addColumnAt(new RendererColumn(Strings.SECOND_CHANNEL_STATUS_COLUMN.format(new String[0]), EventFilterPublisher.SECOND_CHANNEL_STATUS, new EnumerationSetCellRenderer(LinkStatusIcon.LINE_NORMAL, 5)), 20, ConstantBinding.ALWAYS);
        } else
        {
            grid.addColumnAt(new RendererColumn(Strings.STATUS_COLUMN.format(new String[0]), EventFilterPublisher.STATUS, new EnumerationSetCellRenderer(LinkStatusIcon.LINE_NORMAL, 5)), 20, ConstantBinding.ALWAYS);
        }
        ValueCell currentReference = NcmMappings.currentPortReference(scope);
        ValueCell selection = ConstantBinding.of(new NonConnectableFilter(this));
        grid.setRowListener(new ExternalPortFilter());
        // The mapping column offers port references from currentPortReference, with
        // NonConnectableFilter as the selection cell, and appears only while the operating mode is
        // loopSwitch.
        grid.addColumnAt(ChoiceColumn.create(Strings.MAPPING_COLUMN.format(new String[0]), NcmMappings.activeColumn, currentReference, selection, new NcmListCellRenderer(), new DisplaySettings()), 150, NcmMappings.operatingModeMatches(scope));
        mainPanel.add(grid.getEditorComponent(), "Center");
        StatisticsPublisher refreshStatistics = lookupStatistics;
        ValueCell refreshSource = connectionSource;
        NcmMainPanel owner = this;
        WidgetUpdateHelper updater;
        (updater = new WidgetUpdateHelper()).attachAll(new Subscribable[] {
            refreshSource, owner.dataSource, refreshStatistics.getPublisher()
        }, owner.mainPanel, new ResultRefresher(owner, updater, refreshStatistics, refreshSource));
    }

    public final JPanel getPanel()
    {
        return mainPanel;
    }

    // Sets the fallback when no choices are left, otherwise replaces a fallback value by the first choice.
    static void applyChoices(NcmMainPanel panel, List choices, int row, Checkable column, Object fallback)
    {
        // With no choices, the cell is reset to fallback whatever it held.
        if(choices.isEmpty())
        {
            panel.dataSource.setValue(row, column, fallback);
            return;
        }
        // Compares by identity, not equals, so only that very fallback instance is replaced.
        // Example: with choices [A, B], a cell holding fallback becomes A, while a cell holding B
        // stays B.
        if(panel.dataSource.getValue(row, column) == fallback)
            panel.dataSource.setValue(row, column, choices.get(0));
    }

}
