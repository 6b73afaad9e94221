package portal.config.ethernet.erps;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.help.TopicPanel;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ComponentHolder;
import unnamed.ChoiceColumn;
import unnamed.ConfigurableTable;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.DisplayOptions;
import unnamed.EditableColumn;
import unnamed.NullValidator2;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.TableJoiner;
import unnamed.WrappedHeaderRenderer;
import wmt.common.gui.utilities.Icons;

import syviza.definition.MibDefinitions;

/**
 * The Ethernet port QoS panel: one row a port with its name, its capacity limit, the queue
 * scheduler (edited in a popup) and the default queue. A warning shows while more ports hold a
 * capacity limit than the terminal allows.
 */
public final class EthernetConfigPanel4 implements HelpTopicSource, ComponentHolder
{
    private final TopicPanel helpView;
    private final HelpTopic helpTopic;
    private final ResultGrid portTable = new ResultGrid(DisplayOptions.compact());
    private final PopupCellEditor schedulerEditor;

    public EthernetConfigPanel4(Scope scope, HelpTopic topic)
    {
        helpTopic = topic;
        helpView = new TopicPanel(new BorderLayout(), topic);
        CePortAndChannelTable.CePortConfigTable ports = EthernetPortPublishers.portConfigTable(scope);
        // The port rows with their scheduler and default queue, joined on the shared port joiner.
        Table rows = TableJoiner.intersect(ports, scope.outer().joinTable(EthernetPortPublishers.joinerBinding(), MibDefinitions.qosSchedulerConfig, MibDefinitions.priorityQueue));

        // The ports that hold a capacity limit, with the most the terminal allows.
        Table limitedPorts = FilteredTable.filter(ports, ports.hasMaxCapacity(), DisplayFlags.box(true));
        ValueCell portLimit = scope.scalarAll(MibDefinitions.ceConfigPortMaxSetCapacity);
        ValueCell limited = OperationNode.of(new SnapshotOperation(limitedPorts, ports.port(), portLimit), limitedPorts, portLimit);

        schedulerEditor = new PopupCellEditor(Strings.QUEUE_LABEL.format(new String[0]), MibDefinitions.qosSchedulerConfig, null, null, null, new EthernetConfigPanel(), portTable.getTable(), rows);

        // Queues 0 to 7, shown as Q0 to Q7.
        Decimal[] queues = new Decimal[QueueConfig.QUEUE_COUNT];
        for (int i = 0; i < queues.length; i++)
        {
            queues[i] = new Decimal(i);
        }

        portTable.addColumn(new EditableColumn(EthernetPortPublishers.portColumn).withWidth(0, false));
        portTable.addColumn(new ConfigurableTable(Strings.nameLabel.format(new String[0]), EthernetPortPublishers.namedPortColumn, true, new NullValidator2()));
        portTable.addColumn(new SwitchPublisher(Strings.CAPACITY_LABEL, ports.hasMaxCapacity()));
        portTable.addColumn(new NumericColumn(Strings.CAPACITY_LABEL.format(new String[0]), ports.maxCapacity()));
        portTable.addColumn(schedulerEditor.getValueField());
        portTable.addColumn(ChoiceColumn.create(Strings.QUEUE_LABEL.format(new String[0]), MibDefinitions.priorityQueue, ConstantBinding.ofList(queues), new QueueCellRenderer(this)));
        portTable.setCellListener(new ProtectedPortFilter(this, schedulerEditor, limited));
        WrappedHeaderRenderer.install(portTable.getTable());
        portTable.setDataPublisher(rows);

        JLabel limitWarning = new JLabel(Strings.capacityLimitWarning.format(new String[0]), Icons.WARNING.icon(), JLabel.LEFT);
        (new ComponentGroupBinder()).bind(OperationNode.of(new LimitedCheckOperation(limited), limited), helpView, limitWarning);
        helpView.add(PanelFactory.createWestPanel(limitWarning), "North");
        helpView.add(portTable.getEditorComponent(), "Center");
        helpView.setBorder(PanelFactory.createEmptyMarginBorder());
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
