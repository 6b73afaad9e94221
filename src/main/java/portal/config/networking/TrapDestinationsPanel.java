/*
 * Builds the trap destinations view, with a status toolbar at the top right and an editable
 * destinations table below. The table creates rows with TrapDestinationRowFactory and identifies
 * them by instance through InstanceRowComparator. It is bound to the columns after its editors are
 * added. The toolbar status combines a row count from SizeOperator with a cell derived from the
 * columns.
 */
package portal.config.networking;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.ProgressPanel;

import unnamed.ButtonPublisher;
import unnamed.ChannelPanel;
import unnamed.ChoiceColumn;
import unnamed.FilteredCollectionAppender;
import unnamed.FormLayout;
import unnamed.MatchRule;
import unnamed.NumericColumn;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.TrapOperationMode;

import wmt.common.gui.utilities.GridBagBuilder;

public final class TrapDestinationsPanel implements PanelProvider
{
    private final JPanel panel;
    private final ChannelPanel table;
    final TrapDestinationsColumns columns;
    private ProgressPanel toolbar;

    public TrapDestinationsPanel(final Scope scope) {
        this.panel = new JPanel(new BorderLayout());
        this.toolbar = new ProgressPanel(Strings.trapDestinationsProgress, false, true);
        // columns is assigned before the table is built because InstanceRowComparator reads
        // panel.columns each time it compares rows.
        this.columns = TrapDestinationsFactory.createTrapDestinations(scope);
        (this.table = new ChannelPanel(new TrapDestinationRowFactory(), new InstanceRowComparator(this))).getTableHelper().addSelectionListener(this.columns.instance());
        final TrapDestinationsColumns trapDestinations = TrapDestinationsFactory.createTrapDestinations(scope);
        // The count uses a second table from the same factory, wrapped with SizeOperator in a node
        // that lists that table as its input.
        final OperationNode operationNode = new OperationNode(new SizeOperator(trapDestinations), trapDestinations);
        final ValueCell fromPortMap = FilteredCollectionAppender.fromPortMap(this.columns);
        // The count message is published from both the count node and the port map cell, and an
        // empty constant fills the last binding.
        this.toolbar.bindStatus(operationNode, fromPortMap, Strings.trapDestinationsCount.publish(new ValueCell[] { operationNode, fromPortMap }), new ConstantBinding("", (byte)0));
        // Only these two modes are offered in the operation mode column.
        final TrapOperationMode[] array = { TrapOperationMode.firstMode, TrapOperationMode.secondMode };
        this.table.addItemAt(new SwitchPublisher(Strings.trapEnabledLabel, this.columns.enabled()), 10);
        this.table.addColumn(new ButtonPublisher(Strings.destinationIpAddressLabel.format(new String[0]), this.columns.destinationIpAddress(), true, MatchRule.IP_VALIDITY_CHECK));
        // Ports are limited to 1 through 65535, and the minute limit below to 0 through 120.
        this.table.addItemAt(new NumericColumn(Strings.destinationUdpPortLabel.format(new String[0]), this.columns.destinationUdpPort(), 1, 65535, 1), 10);
        this.table.addItemAt(new NumericColumn(Strings.transmitMinuteLimitLabel.format(new String[0]), this.columns.transmitMinuteLimit(), 0, 120, 1), 10);
        this.table.addItemAt(new ChoiceColumn(Strings.operationModeLabel.format(new String[0]), this.columns.operationMode(), array), 10);
        this.table.bind(this.columns);
        final JPanel panel;
        (panel = new JPanel(new FormLayout())).add(new JPanel(), new GridBagBuilder(0, 0, 1.0, 1.0).expandHorizontal().getConstraints());
        panel.add(this.toolbar.getEditorComponent(), new wmt.common.gui.utilities.GridBagBuilder(1, 0, 0.0, 0.0).getConstraints());
        // A 10-pixel top gap separates the table from the toolbar row.
        this.table.getEditorComponent().setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        this.panel.add(panel, "North");
        this.panel.add(this.table.getEditorComponent(), "Center");
    }

    @Override
    public final JPanel getPanel() {
        return this.panel;
    }
}
