package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.help.TopicPanel;
import portal.publishers.ChoosableTable;
import portal.publishers.OperationNode;
import portal.publishers.RowValues;
import portal.publishers.ValidatedString;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;

import unnamed.ChannelPanel;
import unnamed.ConfigurableTable;
import unnamed.DisplayOptions;
import unnamed.EthernetTableBinding;
import unnamed.IntegerRange;
import unnamed.Messages;
import unnamed.NumberUtil;
import unnamed.PanelFactory;
import unnamed.PortGroup;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.VerticalStackLayout2;
import unnamed.ZeroCheck;

import syviza.definition.MibDefinitions;

/**
 * The isolation VLAN tab: the port VLAN settings above the table of VLAN groups, each a label, its
 * VLAN ranges and the ports it holds. A new group gets the lowest VLAN that no group uses.
 */
public final class IsolationVlanPanel implements HelpTopicSource, ComponentHolder
{
    /** VLAN ids run from 1 to 4095, as VlanGroupBuilder validates them. */
    private static final int FIRST_VLAN = 1;
    private static final int LAST_VLAN = 4095;

    private final TopicPanel helpView;
    private final ChannelPanel groupTable;
    private final HelpTopic helpTopic;

    public IsolationVlanPanel(Scope scope, PortVlanEditor navigator, HelpTopic topic)
    {
        helpTopic = topic;
        helpView = new TopicPanel(new BorderLayout(), helpTopic);
        ValueCell allPortGroups = PortGroup.createAllPortGroups(scope);
        ValueCell ports = EthernetPortPublishers.portConfigs(scope);
        // The group factory is rebuilt whenever the port groups or the port names change.
        groupTable = new ChannelPanel(OperationNode.of(new IsolationRowFactoryProvider(this, allPortGroups, ports), allPortGroups, ports), null, DisplayOptions.compact());
        ChoosableTable groups = VlanGroupBuilder.create(scope);
        groupTable.addColumn(new ConfigurableTable(Messages.groupLabel.format(), VlanGroupBuilder.labelKey, true));
        groupTable.addColumn(new CharsetTextField(Messages.vlanRangesColumnTitle, VlanGroupBuilder.vlanKey, MibDefinitions.vlanGroupRanges.getSize(), VlanRangeFormat.CHARSET));
        EthernetTableBinding portsBinding = new EthernetTableBinding(Strings.ports, VlanGroupBuilder.portSetKey, groupTable.getTable(), groups, true, true);
        groupTable.addColumn(portsBinding.getSelection());
        groupTable.addColumn(portsBinding.getModel());
        groupTable.bind(groups);
        JPanel mainPanel = new JPanel(new VerticalStackLayout2(6));
        mainPanel.add(navigator.getEditorComponent(), new ZeroCheck(10));
        mainPanel.add(groupTable.getEditorComponent(), new ZeroCheck(50));
        helpView.add(mainPanel, "Center");
        helpView.setBorder(PanelFactory.createEmptyMarginBorder());
    }

    /**
     * The lowest VLAN that none of the group rows lists in its ranges, or null when every VLAN is
     * taken.
     */
    static Integer findFreeVlan(List rows)
    {
        SortedSet used = new TreeSet();
        for (Iterator i = rows.iterator(); i.hasNext();)
        {
            ValidatedString vlans = (ValidatedString) ((RowValues) i.next()).getValue2(VlanGroupBuilder.vlanKey);
            if (vlans != null)
            {
                used.addAll(IntegerRange.createRanges(vlans.getValue(), 0));
            }
        }
        for (int vlan = FIRST_VLAN; vlan <= LAST_VLAN; vlan++)
        {
            if (!isUsed(used, vlan))
            {
                return NumberUtil.boxInt(vlan);
            }
        }
        return null;
    }

    private static boolean isUsed(SortedSet ranges, int vlan)
    {
        for (Iterator i = ranges.iterator(); i.hasNext();)
        {
            if (((IntegerRange) i.next()).contains(vlan))
            {
                return true;
            }
        }
        return false;
    }

    public final JComponent getComponent()
    {
        return helpView;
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
