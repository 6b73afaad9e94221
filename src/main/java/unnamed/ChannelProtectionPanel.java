package unnamed;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.MapMerger;
import portal.publishers.PublisherWrapper;
import portal.publishers.SubscriptionPublisher;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import syviza.definition.MibDefinitions;

/**
 * The channel protection of a port: a choice of the port's protected channel among the ports of
 * the port key table, held on the terminal as the channel's position in that table (0 for none).
 */
public final class ChannelProtectionPanel
{
    private final JPanel panel = PanelFactory.createBorderPanel();
    private final ComboWidget channelChoice;

    /**
     * The channel key of every flagged slot, sorted by context id.
     */
    final ValueCell channelKeys;

    public ChannelProtectionPanel(Scope scope)
    {
        final CePortAndChannelTable.PortKeyTable portKeys = EthernetPortPublishers.portKeys(scope);
        final SubscriptionPublisher position = new SubscriptionPublisher(scope, scope.getFramework(),
            MibDefinitions.protectedChannelValue);
        // The position read and written as the port it stands for.
        final ValueCell protectedPort = new PublisherWrapper(new PortOperands2(this, position, portKeys));
        // Every port of the table, offered as a channel with the scope's protection roles.
        final ValueCell channels = ProtectedChannel.wrapPublisher(scope,
            MapMerger.project(portKeys, portKeys.port()));
        final ValueCell selected = new PublisherWrapper(new ProtectedPortOperation(protectedPort, channels));
        channelKeys = ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new KeyResolver(this));
        channelChoice = new ComboWidget(Strings.CHANNEL_LABEL.format(new String[0]), channels, selected);
        channelChoice.setRenderer(new NameCellRenderer(this));
        panel.setOpaque(false);
        panel.add(channelChoice.getComponent());
    }

    public final JComponent getComponent()
    {
        return panel;
    }
}
