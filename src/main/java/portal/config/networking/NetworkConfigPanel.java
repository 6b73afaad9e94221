/*
 * Builds the static-route editor for one IP version: a grid over the routing table with
 * destination, interface, next-hop and status columns, and five buttons below it. Each button is
 * bound to a task object that is given this panel and reads its package-visible table,
 * routingTable and selectedIndexes fields, so these must be set before the bindings are made.
 * selectedIndexes holds one stored row, copied from the first selected row by RoutingListUpdater
 * or updateSelection and written back at the selected indexes by IndexRemovalTask. For IPv6 a cell
 * from forLicense joins every button's enable condition except remove's and also feeds the grid's
 * sort source.
 */
package portal.config.networking;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.NullableValue;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;

import portal.status.ip.IpStatusFactory;

import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.AllTrueCombiner;
import unnamed.ButtonPublisher;
import unnamed.CellEditorRenderer2;
import unnamed.ChoiceColumn;
import unnamed.FieldPublisherFactory;
import unnamed.FilteredCollectionAppender;
import unnamed.GreaterEqualOperation;
import unnamed.IpAddressType;
import unnamed.MatchRule;
import unnamed.MnemonicRegistry;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.PublisherOps;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.IpSettingsPanel;

public final class NetworkConfigPanel implements ComponentHolder {
    private final JPanel panel = PanelFactory.createBorderPanel();
    /**
     * Package-visible so that the button tasks can read its selected indexes.
     */
    ResultGrid table;
    private final IconButton addButton = new IconButton(Strings.addLabel, 'a');
    private final IconButton removeButton = new IconButton(Strings.removeLabel, 'r');
    private final IconButton editButton = new IconButton(Strings.editLabel, 'u');
    private final IconButton clearButton = new IconButton(Strings.clearLabel, 'y');
    private final IconButton pingButton = new IconButton(Strings.pingLabel, 'p');
    private final WidgetUpdateHelper selectionManager = new WidgetUpdateHelper();
    private static Checkable destinationColumn;
    private static Checkable nextHopColumn;
    private ValueCell interfaceSource = ConstantBinding.TRUE;
    /**
     * Starts as NullableValue(null), so the ping button's isNotNull condition stays false until a
     * row has been stored.
     */
    CompositePublisher2 selectedIndexes = new CompositePublisher2(new NullableValue(null));
    final StaticRouting.RoutingTable routingTable;
    final IpAddressType ipVersion;
    /**
     * For IPv6 this is the forLicense cell; for any other type it is OptionalText.EMPTY.
     */
    private final ValueCell ipVersionSource;
    private static boolean assertionsDisabled;
    // Cached class object used to look up the assertion status
    private static Class componentClass;

    static {
        if (NetworkConfigPanel.componentClass == null) {
            Class componentType = new NetworkConfigPanel[0].getClass().getComponentType();
            NetworkConfigPanel.componentClass = componentType;
        }
        // True when assertions are off for this class; the constructor checks it before building
        // the panel.
        NetworkConfigPanel.assertionsDisabled = (NetworkConfigPanel.componentClass.desiredAssertionStatus() ^ true);
        // The destination and next-hop column keys come from the shared static routing sample, so
        // every panel uses the same two keys.
        NetworkConfigPanel.destinationColumn = RoutingTableBuilder.staticRoutingTableSample.dest();
        NetworkConfigPanel.nextHopColumn = RoutingTableBuilder.staticRoutingTableSample.nextHop();
    }

    public NetworkConfigPanel(Scope scope, IpAddressType type) {
        ipVersion = type;
        // Routes are read from the root of the scope, not from the scope itself, and only for the
        // given address type.
        routingTable = RoutingTableBuilder.fetchRoutingTable(scope.root(), type);
        ipVersionSource = ((ipVersion == IpAddressType.ipV6) ? new FieldPublisherFactory(scope).forLicense(IpSettingsPanel.DEFAULT_DISPLAY_TYPE) : OptionalText.EMPTY);
        Scope scope2 = scope;
        NetworkConfigPanel networkConfigPanel = this;
        networkConfigPanel.table = new ResultGrid();
        // The interface column offers the current interface set of the given scope as its choices.
        ValueCell valueCellLiftCurrent = PublisherOps.liftCurrent(IpStatusFactory.interfaceSet(scope2));
        // The routing table is added as a publisher here, and becomes the grid's rows below, once
        // the columns and the cell listener are in place.
        networkConfigPanel.table.addPublishers(networkConfigPanel.routingTable);
        networkConfigPanel.table.attachLabel(new MnemonicRegistry());
        networkConfigPanel.table.addColumn(new CellEditorRenderer2(Strings.destinationLabel, NetworkConfigPanel.destinationColumn, true, networkConfigPanel.ipVersion));
        networkConfigPanel.table.addColumn(new ChoiceColumn(Strings.interfaceLabel.format(new String[0]), networkConfigPanel.routingTable.ipInterface(), valueCellLiftCurrent));
        networkConfigPanel.table.addColumn(new ButtonPublisher(Strings.nextHopLabel.format(new String[0]), NetworkConfigPanel.nextHopColumn, true, MatchRule.IP_VALIDITY_CHECK));
        networkConfigPanel.table.addColumn(new SwitchPublisher(Strings.statusLabel, networkConfigPanel.routingTable.ok(), false, Icons.okIcon.getIcon(), Strings.okText, Icons.errorIcon.getIcon(), Strings.errorText, SwitchPublisher.defaultStyle));
        networkConfigPanel.table.addModelColumn(networkConfigPanel.routingTable.ipInterface());
        networkConfigPanel.table.addModelColumn(networkConfigPanel.routingTable.ipRow());
        networkConfigPanel.table.wrapCellListener(new NextHopFilter(networkConfigPanel));
        networkConfigPanel.table.setHeaderListener(new RouteVersionValidator(networkConfigPanel));
        // The body runs unless assertions are enabled and interfaceSource is null; because
        // interfaceSource starts as ConstantBinding.TRUE, the AssertionError below is reached only
        // if that field is null.
        if (!(!NetworkConfigPanel.assertionsDisabled && networkConfigPanel.interfaceSource == null)) {
            NetworkConfigPanel networkConfigPanel2 = this;
            networkConfigPanel2.table.setDataPublisher(networkConfigPanel2.routingTable);
            networkConfigPanel2.table.setSortPublisher(OptionalText.rendered(networkConfigPanel2.ipVersionSource));
            networkConfigPanel2.panel.add(networkConfigPanel2.table.getEditorComponent(), "Center");
            // The remove button appears in both arrays passed to createSplitPanel.
            networkConfigPanel2.panel.add(PanelFactory.createSplitPanel(new JComponent[] { networkConfigPanel2.addButton.getEditorComponent(), networkConfigPanel2.removeButton.getEditorComponent(), networkConfigPanel2.editButton.getEditorComponent(), networkConfigPanel2.clearButton.getEditorComponent(), networkConfigPanel2.pingButton.getEditorComponent() }, new JComponent[] { networkConfigPanel2.removeButton.getEditorComponent() }), "South");
            NetworkConfigPanel networkConfigPanel3 = networkConfigPanel2;
            ValueCell bo2 = FilteredCollectionAppender.fromNode(networkConfigPanel3.routingTable);
            // bo3 applies atLeast to the routing table's fromPortMap and fromNode cells; it gates
            // both the add and ping buttons.
            ValueCell bo3 = GreaterEqualOperation.atLeast(FilteredCollectionAppender.fromPortMap(networkConfigPanel3.routingTable), bo2);
            networkConfigPanel3.addButton.bindSources(new RouteRefresher(networkConfigPanel3), OptionalText.joinWith(bo3, networkConfigPanel3.ipVersionSource));
            // Edit and clear are enabled only when the selected-values cell, lifted with liftHigh,
            // allows it, joined with the IP version cell.
            networkConfigPanel3.editButton.bindSources(new RoutingListUpdater(networkConfigPanel3), OptionalText.joinWith(PublisherOps.liftHigh(networkConfigPanel3.table.getSelectedValues()), networkConfigPanel3.ipVersionSource));
            networkConfigPanel3.clearButton.bindSources(new TrapListRefresher(networkConfigPanel3), OptionalText.joinWith(PublisherOps.liftHigh(networkConfigPanel3.table.getSelectedValues()), networkConfigPanel3.ipVersionSource));
            // Ping also needs a row stored in selectedIndexes, since IndexRemovalTask has nothing
            // to write without one.
            networkConfigPanel3.pingButton.bindSources(new IndexRemovalTask(networkConfigPanel3), OptionalText.joinWith(AllTrueCombiner.allOfPair(bo3, NullableValue.isNotNull(networkConfigPanel3.selectedIndexes)), networkConfigPanel3.ipVersionSource));
            // Remove uses bindSourceTo and only the selection condition, without the IP version
            // cell.
            networkConfigPanel3.removeButton.bindSourceTo(new DataSourceRefresher(networkConfigPanel3), PublisherOps.liftHigh(networkConfigPanel3.table.getSelectedValues()));
            // The selection manager is attached last, after every button is bound, and watches the
            // routing table together with the panel.
            selectionManager.attach(routingTable, panel, new NoOpAction(this));
            return;
        }
        throw new AssertionError();
    }

    @Override
    public final JComponent getEditorComponent() {
        return panel;
    }

    public final JComponent getTable() {
        return table.getTable();
    }

    /**
     * Stores a copy of the first selected row in selectedIndexes, leaving the table as it is; an
     * empty selection keeps the stored row.
     */
    static void updateSelection(final NetworkConfigPanel panel, final List list) {
        // Only the first index counts when several rows are selected; RoutingListUpdater.run
        // stores a row in the same way before it deletes the selection.
        if (list.size() > 0) {
            panel.selectedIndexes.setValueOrClear(new NullableValue(RowValues.fromEditableRow(panel.routingTable, ((Integer) list.get(0)).intValue())));
        }
    }
}
