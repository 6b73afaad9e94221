package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.help.TopicPanel;
import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.ProgressPanel;

import unnamed.ChannelPanel;
import unnamed.ConfigurableTable;
import unnamed.ChoiceColumn;
import unnamed.DisplayOptions;
import unnamed.Decimal;
import unnamed.EmptySetFilter;
import unnamed.EthernetTableBinding;
import unnamed.IconColumn2;
import unnamed.NegationOperator;
import unnamed.NumericColumn;
import unnamed.OptionalText;
import unnamed.RangeInputFilter;
import unnamed.PanelFactory;
import unnamed.PortGroup;
import unnamed.ResultGrid;
import unnamed.RowTableSource;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.ValueTable;
import unnamed.VlanRangeField;
import unnamed.VerticalStackLayout2;
import unnamed.ZeroCheck;
import unnamed.AlwaysAppliesFilter;

import wmt.common.app.BrandingConfig;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.MibDefinitions;
import syviza.definition.PolicerAction;
import syviza.definition.Tables;

/**
 * Builds the policer editor: a table of named policer profiles on top, the rule table below, and
 * the remark grid with the enable checkbox in the north strip.
 */
public final class PolicerPanel implements HelpTopicSource, ComponentHolder
{
    private final TopicPanel helpView;
    private final IconButton headerWidget = new IconButton(Icons.policer.get(), null);
    private final ChannelPanel portGroupPanel;
    private final ChannelPanel policerTable = new ChannelPanel(new PolicerNameCreator(this), null, DisplayOptions.compact());
    private final ProgressPanel enabledCheckBox = new ProgressPanel(Strings.ruleUsage, true, true);
    private final ResultGrid remarkPanel;
    private final ValueCell publisher;
    private final CheckBoxField scheduleSelector = new CheckBoxField(Strings.scheduleOption.format(), (String) null);
    private HelpTopic helpTopic;

    public PolicerPanel(Scope scope, HelpTopic topic)
    {
        helpTopic = topic;
        helpView = new TopicPanel(new BorderLayout(), helpTopic);
        // Every binding for this panel hangs off a child scope, so the policer publishers stay
        // apart from the caller's scope.
        Scope policerScope = scope.unwrapped();
        headerWidget.setText(Strings.policerHeader.format(BrandingConfig.getApplicationShortName()));
        ValueCell mibBinding = PolicerBindings.mibBinding(policerScope);
        (new ComponentGroupBinder()).bind(mibBinding, helpView, headerWidget.getEditorComponent());
        headerWidget.bindSource(PolicerBindings.mibNode(policerScope));
        EthernetPortPublishers.portKeys(policerScope);
        ValueCell allPortGroups = PortGroup.createAllPortGroups(policerScope);
        ValueCell ports = EthernetPortPublishers.portConfigs(policerScope);
        // The rule factory is rebuilt whenever the port groups or the port list change, since it
        // depends on both.
        portGroupPanel = new ChannelPanel(OperationNode.of(new PolicerRuleFactoryProvider(this, allPortGroups, ports), allPortGroups, ports), null, DisplayOptions.compact());
        (new ComponentGroupBinder()).bind(NegationOperator.negate(mibBinding), helpView, portGroupPanel.getEditorComponent());
        JPanel mainPanel = new JPanel(new VerticalStackLayout2(6));
        policerTable.getEditorComponent().setBorder(PortalLookAndFeel.createTitledBorder(Strings.policerTable.format()));
        mainPanel.add(policerTable.getEditorComponent(), new ZeroCheck(50));
        JPanel rulesPanel = new JPanel();
        rulesPanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.rulesPanel.format()));
        // The split panel built here is never added to a container; the layout actually shown
        // comes from the next two lines.
        PanelFactory.createSplitPanel(new JComponent[] { PanelFactory.createRowPanelWithGaps(new Component[] { rulesPanel, headerWidget.getEditorComponent() }) }, new JComponent[] { enabledCheckBox.getEditorComponent() });
        JPanel rulesHeader = PanelFactory.createEastSplitPanel(rulesPanel, enabledCheckBox.getEditorComponent());
        JPanel rulesSection = PanelFactory.createNorthCenterPanel(rulesHeader, portGroupPanel.getEditorComponent());
        enabledCheckBox.getEditorComponent().setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
        mainPanel.add(rulesSection, new ZeroCheck(65));
        helpView.add(mainPanel, "Center");
        publisher = PolicerBindings.mibBinding(policerScope);
        ValueCell policerEnabled = policerScope.scalar(MibDefinitions.policerEnabled);
        scheduleSelector.bind(policerEnabled);
        remarkPanel = createRemarkPanel(policerScope, policerEnabled);
        JPanel northPanel = PanelFactory.createNorthCenterPanel(PanelFactory.createWestPanel(scheduleSelector.getEditorComponent()), remarkPanel.getEditorComponent());
        helpView.add(northPanel, "North");
        CeSimplePolicer.PolicerRules rules = PolicerBindings.loadPolicerRules(policerScope);
        ValueCell ruleCount = OperationNode.of(new PolicerCountCalculator(this, rules), rules);
        // Shows the rule count against a fixed limit of 256, for example "12 of 256".
        enabledCheckBox.bindStatus(ruleCount, ConstantBinding.ofInt(256), Strings.countOfMax.formatValues(ruleCount, ConstantBinding.ofInt(256)), ConstantBinding.EMPTY_STRING);
        CeSimplePolicer.PolicerScheduleTableAndName schedules = PolicerBindings.loadScheduleAndName(policerScope);
        EthernetTableBinding portsBinding = new EthernetTableBinding(Strings.ports, rules.ethPorts(), portGroupPanel.getTable(), rules, true, true);
        portGroupPanel.addColumn((new ConfigurableTable("#", rules.id())).sorted(0, false));
        portGroupPanel.addColumn(portsBinding.getSelection());
        portGroupPanel.addColumn(portsBinding.getModel());
        ConfigurableTable vlanColumn = new ConfigurableTable(Strings.vlan.format(), rules.vlan(), true, ConfigurableTable.rowHeightFor(MibDefinitions.policerVlan), new RangeInputFilter(), new VlanRangeFormat(true), VlanRangeFormat.CHARSET).withToolTip(VlanRangeField.buildToolTip());
        // Repeats the tooltip already set in the constructor chain just above.
        vlanColumn.withToolTip(VlanRangeField.buildToolTip());
        // Rows are identified by the rule id column, so edits and selection follow the id rather
        // than the row position.
        portGroupPanel.getTableHelper().addSelectionListener(rules.id());
        portGroupPanel.getTableHelper().setRowSelector(new PolicerIdFilter(this, rules));
        portGroupPanel.addColumn(vlanColumn);
        OperationNode scheduleChooser = new OperationNode(new ScheduleTableChooser(this, schedules), schedules);
        portGroupPanel.addColumn(ChoiceColumn.create(Strings.policer.format(), rules.policer(), PolicerBindings.scheduleBinding(policerScope), scheduleChooser, new PairCellRenderer(this)));
        portGroupPanel.addColumn(new IconColumn2("", rules.info(), (byte) 0));
        // Burst sizes run from 1520 to 2000000000 and CIR from 1 to 1000000; PIR is checked
        // against CIR with the same upper bound.
        short minBurstSize = 1520;
        int maxRate = 1000000;
        int maxBurstSize = 2000000000;
        policerTable.addColumn(new ConfigurableTable(Strings.policerName.format(), schedules.name(), true, MibDefinitions.policerName.maxLength()));
        policerTable.addColumn(new NumericColumn(Strings.cir.format(), schedules.trTcmCir(), 1, maxRate));
        policerTable.addColumn(new NumericColumn(Strings.cbs.format(), schedules.trTcmCbs(), minBurstSize, maxBurstSize));
        // Each action column is paired with the other colour's action column through the matcher,
        // so the yellow and red choices are checked against each other.
        policerTable.addColumn(ChoiceColumn.create(Strings.yellowAction.format(), schedules.yellowCmd(), ConstantBinding.ofList(PolicerAction.policerCmdType.valueArray()), new PortGroupMatcher(this, schedules.redCmd())));
        policerTable.addColumn(new NumericColumn(Strings.pir.format(), schedules.trTcmPir(), schedules, schedules.trTcmCir(), new Decimal(maxRate), 0));
        policerTable.addColumn(new NumericColumn(Strings.pbs.format(), schedules.trTcmPbs(), minBurstSize, maxBurstSize));
        policerTable.addColumn(ChoiceColumn.create(Strings.redAction.format(), schedules.redCmd(), ConstantBinding.ofList(PolicerAction.policerCmdType.valueArray()), new PortGroupMatcher(this, schedules.yellowCmd())));
        policerTable.addColumn(new ValueTable(PolicerBindings.policerTypeSpec, Strings.rulesPanel));
        // Both tables also refresh when the policer publisher changes, not only when their own
        // rows change.
        portGroupPanel.getTableHelper().addPublishers(new Subscribable[] { publisher });
        policerTable.addEntry(publisher);
        // Rule validation depends on both the schedules and the rules, so it runs again when
        // either one changes.
        OperationNode scheduleValidator = new OperationNode(new ScheduleValidator(this, schedules), schedules, rules);
        policerTable.bindFull(schedules, OptionalText.transformed(policerEnabled), OptionalText.EMPTY, OptionalText.EMPTY, new EmptySetFilter(PolicerBindings.policerTypeSpec));
        portGroupPanel.bindFull(rules, OptionalText.transformed(policerEnabled), scheduleValidator, OptionalText.EMPTY, new AlwaysAppliesFilter());
        helpView.setBorder(PanelFactory.createEmptyMarginBorder());
    }

    /**
     * Builds the remark grid: one numeric column per queue Q0 to Q7, each holding a value from 0
     * to 7, with rows for the yellow and red index.
     */
    private static ResultGrid createRemarkPanel(Scope scope, ValueCell sortPublisher)
    {
        Tables.PolicerRemarkTable remarkTable = (Tables.PolicerRemarkTable)scope.columns(Tables.PolicerRemarkTable.class);
        ResultGrid grid = new ResultGrid(DisplayOptions.compact());
        Checkable[] queueColumns = new Checkable[8];
        String[] queueNames = new String[queueColumns.length];

        for (int queue = 0; queue < queueNames.length; ++queue)
        {
            queueColumns[queue] = new NamedColumn(true);
            queueNames[queue] = "Q" + queue;
        }

        Checkable yellowIndex = remarkTable.yellowIndex();
        Checkable redIndex = remarkTable.redIndex();
        Checkable[] indexColumns = { yellowIndex, redIndex };
        String[] indexLabels = { Strings.yellowIndex.format(), Strings.redIndex.format() };
        // The queue and index arrays line up position by position, so index labels must keep the
        // same order as the index columns.
        Table remarkRows = RowTableSource.create(remarkTable, queueColumns, indexColumns, indexLabels);
        grid.addColumn(new ConfigurableTable("", RowTableSource.PLACEHOLDER));

        // Queue columns are listed from the highest queue down.
        for (int queue = queueColumns.length - 1; queue >= 0; --queue)
        {
            grid.addColumn(new NumericColumn(queueNames[queue], queueColumns[queue], 0, 7));
        }

        grid.setDataPublisher(remarkRows);
        grid.setSortPublisher(sortPublisher);
        return grid;
    }

    public JComponent getEditorComponent()
    {
        return helpView;
    }

    public HelpTopic getTopicSource()
    {
        return helpTopic;
    }
}
