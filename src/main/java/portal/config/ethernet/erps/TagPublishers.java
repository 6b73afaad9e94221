/*
 * Builds publishers over the port rows of a Scope. createWithOptions assembles the base table: the
 * VLAN port table, optionally wrapped in a conditional table, combined with the scope's port
 * filter and overlaid with a MinValueConstraint on the group column. Most other factories feed
 * that table, or cells derived from it, into an OperationNode. They usually pass the same objects
 * both to the operation and as the node's inputs. createFieldSource and singleRangeMin stand
 * apart, and the class holds no state and cannot be instantiated.
 */
package portal.config.ethernet.erps;

import java.util.SortedSet;

import portal.publishers.BoundListView;
import portal.publishers.Checkable;
import portal.publishers.ExtendedRows;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.PortGroup;
import unnamed.AccountSource;
import unnamed.IntegerRange;
import unnamed.ProtectionModeController;
import unnamed.TableJoiner;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.TrunkType;

public final class TagPublishers
{
    /**
     * The group column of VlanPortConfig, which is the column the overlay in createWithOptions
     * puts its minimum-value rule on.
     */
    public static final Checkable defaultKey = VlanPortConfig.groupKey;

    public static Table create(Scope scope)
    {
        // Same as createWithOptions with both flags false.
        final Table packages = createWithOptions(scope, false, false);

        return packages;
    }

    public static Table createWithOptions(
            Scope scope,
            boolean use3Lines,
            boolean showChecked)
    {
        // PortTables.createPortTable(scope, flag) read as VlanPortConfig.createTable(scope, flag): the
        // port rows with the port and group (defaultKey) columns that the operations here read.
        final Table checkBoxTable = VlanPortConfig.createTable(scope, use3Lines);

        // With showChecked the VLAN table is wrapped in a conditional table over the port and
        // index columns; otherwise it is used as is.
        final Table currentTable = (showChecked)
                ? EthernetPortPublishers.conditionalTable(
                scope,
                true,
                checkBoxTable,
                new Checkable[] { EthernetPortPublishers.portColumn, MibDefinitions.indexKey })
                : checkBoxTable;

        final Table table =
                TableJoiner.intersect(currentTable, PortTables.createPortFilter(scope));

        // The overlay is what callers get, so every table from here carries the MinValueConstraint
        // rule on defaultKey.
        final OverlayTable overlayTable = new OverlayTable(table);

        overlayTable.putCellRule(defaultKey, new MinValueConstraint());

        return overlayTable;
    }

    private TagPublishers()
    {
    }

    /**
     * Creates a publisher of the ports flagged active in the port table.
     *
     * @param scope The scope containing the config managed units
     * @return Publisher returning the active ports.
     */

    public static ValueCell createMapping(Scope scope)
    {
        // Reads the base table built with both flags false through its activeFlag and port
        // columns.
        return ActivePortList.create(
                TagPublishers.createWithOptions(scope, false, false),
                MibDefinitions.activeFlag,
                EthernetPortPublishers.portColumn);
    }

    /**
     * Creates a publisher of the channel ports for the given trunk type.
     *
     * @param scope The scope containing the config managed units.
     * @param trunkType The Trunk Type.
     * @return The publisher holding the ports.
     */

    public static ValueCell createTrunk(
            Scope scope,
            TrunkType trunkType)
    {
        // The same base table is read by ChannelPortsOperation and registered as a node input,
        // next to the field list view.
        final Table portPublisher =
                TagPublishers.createWithOptions(
                        scope,
                        false,
                        false);

        final BoundListView listView = createFieldSource(scope);

        return OperationNode.of(
                new ChannelPortsOperation(
                        listView,
                        trunkType,
                        portPublisher),
                        portPublisher,
                        listView);
    }

    public static ValueCell createNamed(Scope scope)
    {
        return createPortPair(
                createWithOptions(scope, false, false),
                EthernetPortPublishers.wrappedPorts(scope));
    }

    public static ValueCell createChecked(Scope scope, boolean use3Lines, boolean showChecked)
    {
        // Pairs the conditional base table, with use3Lines as given, with the wrapped ports
        // through createPortPair.
        return createPortPair(
                createWithOptions(
                        scope,
                        use3Lines,
                        true),
                        EthernetPortPublishers.wrappedPorts(scope));
    }

    public static ValueCell createKeyed(Scope scope)
    {
        final ValueCell listPublisher =
                TagPublishers.createMapping(scope);

        final CePortAndChannelTable.PortKeyTable mappingTable =
                EthernetPortPublishers.portKeys(scope);

        // Two stages: the first node runs PortSingletonsOperation over the active-port list and
        // the port-key table, and the second feeds that node and the wrapped ports to
        // PortSetDifferenceOperation.
        final OperationNode first =
                new OperationNode(
                        new PortSingletonsOperation(
                                listPublisher,
                                mappingTable,
                                false),
                        mappingTable,
                        listPublisher);

        final ValueCell second =
                EthernetPortPublishers.wrappedPorts(scope);

        return new OperationNode(
                new PortSetDifferenceOperation(first, second),
                first,
                second);
    }

    public static ValueCell createCombined(Scope scope)
    {
        final ValueCell accountWarnings =
                TagPublishers.createMapping(scope);

        final CePortAndChannelTable.PortKeyTable portDisplayTable =
                EthernetPortPublishers.portKeys(scope);

        final ValueCell namePublisher =
                ErpsUtil.buildErpsState(scope);

        final ValueCell accountGroups =
                AccountSource.forDefault(scope);

        final ValueCell uniquePorts =
                EthernetPortPublishers.portConfigs(scope);

        // The operation takes the five inputs in its own order, while the node lists the same five
        // starting with the port-key table.
        return new OperationNode(
                new GroupPartitionOperation(
                        accountWarnings,
                        namePublisher,
                        portDisplayTable,
                        uniquePorts,
                        accountGroups),
                portDisplayTable,
                accountWarnings,
                namePublisher,
                accountGroups,
                uniquePorts);
    }

    private static ValueCell createPortPair(Table table, ValueCell userPorts)
    {
        // Shared by createNamed and createChecked: the table and the user ports are both handed to
        // the operation and registered as node inputs.
        return new OperationNode(
                new PortsByIndexOperation(table, userPorts),
                table,
                userPorts);
    }

    public static ValueCell createLinked(Scope scope)
    {
        // Uses the VLAN table directly, without the conditional wrapping, port filter or overlay
        // of createWithOptions, next to the active-port mapping.
        final Table config2 = VlanPortConfig.createTable(scope, false);

        final ValueCell confictTable = createMapping(scope);

        final OperationNode config3 =
                new OperationNode(new ResetOperation(
                        config2,
                        confictTable),
                config2,
                confictTable);

        return config3;
    }

    /**
     * Returns the Field Source.
     *
     * @param scope The Scope containing the Information Source.
     * @return The Field Source.
     */

    public static BoundListView createFieldSource(Scope scope)
    {
        // Reads the listKey and listValue columns over the whole root of the scope; the view is
        // keyed by listKey.
        final ExtendedRows fieldsList = scope
                .root().tableAll(new ObjectDef[] {
                        MibDefinitions.listKey,
                        MibDefinitions.listValue
                });

        return new BoundListView(fieldsList, MibDefinitions.listKey);
    }

    /**
     * Returns the tag publisher combining all port group information.
     *
     * @param scope    scope to use.
     * @return the table publisher.
     */
    public static ValueCell createAll(Scope scope)
    {
        // A multi-scope turns on both the three-line layout and the checked display in the
        // operation, while the base table is always built with its conditional wrapping.
        final boolean showChecked = scope.isMultiScope();
        final boolean use3Lines = showChecked;
        final ValueCell configValueCell = createChecked(scope,use3Lines,true);
        final CePortAndChannelTable.PortKeyTable configTable = EthernetPortPublishers.portKeyTableFor(scope, true);
        final ValueCell usedPorts = EthernetPortPublishers.wrappedPorts(scope);
        final ValueCell accountSource = AccountSource.forDefault(scope);
        final ValueCell groupName = PortGroup.createGroupToName(scope);
        final ValueCell hostNames = EthernetPortPublishers.portConfigWrapper(scope, true);
        final ValueCell mode = ProtectionModeController.createSelectedPublisher(scope);
        final ValueCell warnings = EthernetPortPublishers.fallbackPorts(scope);

        // The mode cell is given to the node as an input but not to PortGroupsOperation.
        return new OperationNode(
                new PortGroupsOperation(
                        usedPorts,
                        configValueCell,
                        accountSource,
                        groupName,
                        configTable,
                        warnings,
                        hostNames,
                        showChecked),
                configTable,
                configValueCell,
                usedPorts,
                accountSource,
                groupName,
                hostNames , mode, warnings);
    }

    /**
     * Returns the minimum of the only range in the set, or 0 if the set does not hold exactly one range.
     */
    static int singleRangeMin(SortedSet ranges)
    {
        // A set holding only the range 5 to 10 gives 5, while an empty set or a set of two ranges
        // gives 0.
        if (ranges.size() == 1) {
            return ((IntegerRange) ranges.first()).getMin();
        }
        return 0;
    }
}
