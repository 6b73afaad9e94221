package portal.config.ethernet.erps;

import portal.publishers.CombinedTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.PublisherHelper;
import unnamed.RadioPublishedTableModel;
import unnamed.Scope;

import syviza.definition.MibDefinitions;

/**
 * The radio selection model over the VLAN port settings of the ports (the settings columns of
 * PortTable), beside the three models of GevModel.
 */
final class Key2
{
    private Key2()
    {
    }

    // Read from GevSettingsPanel (a fourth radio model beside GevModel's three, only kept live) and
    // EthernetPortConfigurator (its table is queued just before PortTable's): the VLAN port
    // settings of PortTable, in a model built the way EthernetPortPublishers.radioTableAlt builds
    // its own.
    static RadioPublishedTableModel fieldModel(final Scope scope)
    {
        final ValueCell groups = EthernetPortPublishers.groupRows(scope, false);
        final Table rows = PortTable.buildTable(scope);
        return new RadioPublishedTableModel(EthernetPortPublishers.pifColumn, EthernetPortPublishers.groupPortSet(scope), rows, EthernetPortPublishers.newList(), new PublisherHelper(EthernetPortPublishers.namedPortColumn), groups, MibDefinitions.PORT_SETTING_1, MibDefinitions.PORT_SETTING_2, MibDefinitions.PORT_SETTING_3, MibDefinitions.PORT_SETTING_4, MibDefinitions.PORT_SETTING_5, MibDefinitions.PORT_SETTING_6, MibDefinitions.PORT_SETTING_7, MibDefinitions.PORT_SETTING_8, MibDefinitions.PORT_SETTING_9);
    }

    /**
     * The model's rows as a table, for the configurator's load queue.
     */
    static Table create(final Scope scope)
    {
        return new CombinedTable(fieldModel(scope));
    }
}
