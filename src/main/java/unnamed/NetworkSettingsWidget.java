/*
 * Editor for a table of interface settings whose rows hold an Ethernet interface, an address, a
 * netmask and a flag column. The constructor builds the panel with the default-row factory and an
 * accept-all filter. configure must then run with a scope: it binds the publishers, adds the four
 * columns and creates combined, which both the interface column and the default-row factory read.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.BoundListView;
import portal.publishers.ChoosableTable;
import portal.publishers.DelegatingCursor;
import portal.publishers.ConstantBinding;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;

public final class NetworkSettingsWidget implements ComponentHolder
{
    /**
     * These are the values ActionParamsFactory gives every new row: an all-zero IPv4 address and a
     * 24-bit mask.
     */
    protected static final IpAddress defaultIp = new IpAddress("0.0.0.0", IpAddressType.ipV4);
    protected static final IpAddress defaultNetmask = new IpAddress("255.255.255.0", IpAddressType.ipV4);
    private final ChannelPanel panel;
    private ChoosableTable source;
    private DelegatingCursor table;
    /**
     * Package-visible so ActionParamsFactory can read it; it stays null until configure runs.
     */
    ValueCell combined;

    public NetworkSettingsWidget()
    {
        ActionParamsFactory creator = new ActionParamsFactory(this);
        panel = new ChannelPanel(creator, new AlwaysTrueFilter(this));
    }

    public final void configure(Scope scope)
    {
        source = RecordColumns.buildColumnPublisher(scope);
        table = ReportQueryBuilders.buildRowPublisher(scope);
        ValueCell fixedList = ConstantBinding.ofList(new EthInterface[] {EthInterface.PRIMARY, EthInterface.SECONDARY});
        BoundListView boundList = new BoundListView(table, ReportQueryBuilders.ifdKey);
        // combined is derived from the fixed PRIMARY and SECONDARY list and a view of the row
        // publisher under the ifd key, and it feeds the interface choices.
        combined = PublisherOps.zipAnd(fixedList, boundList);
        panel.bind(source);
        panel.getTableHelper().addPublishers(new Subscribable[] {combined});
        // The interface column lists combined and filters the choices through ListUniquenessCheck.
        ChoiceColumn spec = ChoiceColumn.create(Strings.interfaceHeader.format(new String[0]), RecordColumns.interfaceColumn, combined, new ListUniquenessCheck(this));
        spec.getEditorComponent();
        panel.addColumn(spec);
        panel.addColumn(new ButtonPublisher(Strings.addressHeader.format(new String[0]), RecordColumns.nameColumn, true, MatchRule.IP_VALIDITY_CHECK));
        panel.addColumn(new ButtonPublisher("Netmask", RecordColumns.valueColumn, true, MatchRule.IP_MASK));
        panel.addColumn(new IconToggleColumn(Strings.okLabel.format(new String[0]), RecordColumns.keyColumn, false));
    }

    public final JComponent getEditorComponent()
    {
        JComponent jcComponent = panel.getEditorComponent();
        jcComponent.setSize(10, 10);
        return jcComponent;
    }
}
