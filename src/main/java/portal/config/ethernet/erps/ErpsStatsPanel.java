/*
 * Builds the ERPS statistics view: a grid of rings, with a panel to its right whose content
 * depends on the grid's selection. The constructor wraps the container in a header and loads the
 * ring table from the unwrapped scope. It shows the ring names in the grid, then passes the grid's
 * selected-rows cell, together with this panel, to the ComponentFactory2 given to PortRow.
 * createStatsPanel turns a scope and a selection cell into a table of port 1 and port 2 R-APS
 * counters plus a traps area. Every cell is resolved against that same scope and selection.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ColumnProxies;
import portal.publishers.DefaultConverter;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.RowModelAdapter;
import portal.publishers.ValueCell;
import portal.ui.widgets.Binder;
import portal.ui.widgets.LabeledField;
import portal.ui.widgets.LabeledValue;
import portal.ui.widgets.TableSelectionBracketPanel;
import unnamed.ConfigurableTable;
import unnamed.FilterPanel;
import unnamed.LabelFormatter;
import unnamed.Messages;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.ProtectionEqualityRule;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.StatsRowModel;
import unnamed.VerticalStackLayout2;
import unnamed.WrappedHeaderRenderer;
import wmt.common.components.CounterFormat;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

public final class ErpsStatsPanel {
    /**
     * Border panel holding the ring grid in its default position and contentPanel on its east
     * side.
     */
    private final JPanel container = PanelFactory.createBorderPanel();
    /**
     * What getComponent returns: the container wrapped with a header by ErpsConfigPanel, not the
     * bare container.
     */
    private final JPanel headerPanel;
    /**
     * Ring list; its selected rows feed the right-hand panel through selected.
     */
    private final ResultGrid rowList = new ResultGrid();
    private final TableSelectionBracketPanel contentPanel = new TableSelectionBracketPanel();

    public ErpsStatsPanel(final Scope parent) {
        headerPanel = ErpsConfigPanel.wrapWithHeader(parent, container);
        // The header is built from the parent scope. The status row and the ring table use this
        // unwrapped scope instead.
        final Scope scope = parent.unwrapped();
        ErpsConfigPanel.createStatusRow(scope, container, contentPanel, rowList.getEditorComponent());

        // Ring table from the unwrapped scope. It supplies the grid's name column and is also the
        // grid's data publisher, so the rows and the column come from the same source.
        final CeErpsTable row = ErpsRingConfig.load(scope);
        rowList.setRowSelector(new ProtectionEqualityRule());
        rowList.addColumn(new FilterPanel(Messages.FILTER_TITLE));
        rowList.addColumn(new ConfigurableTable(Messages.NAME.format(), row.name(), false));
        WrappedHeaderRenderer.install(rowList.getTable());
        rowList.setDataPublisher(row);
        contentPanel.setLayout(new BorderLayout());
        contentPanel.attach(rowList.getTable(), rowList.getScrollPane());
        final JPanel bottomPanel = new JPanel(new VerticalStackLayout2());
        // Cell that holds the grid's current selection. It is handed to the factory so the
        // right-hand content can follow the chosen ring.
        final ValueCell selected = rowList.getSelectedRowsSourceAlt();
        // PortRow receives the parent scope, not the unwrapped one used for the table.
        final JPanel portRow = PortRow.createPanel(parent, new ComponentFactory2(this, selected));
        contentPanel.add(portRow);
        portRow.setOpaque(false);

        // The grid is added with no constraint and the content panel with "East", so the content
        // sits to the right of the grid.
        container.add(rowList.getEditorComponent());
        container.add(contentPanel, "East");
    }

    /**
     * Returns the header wrapper, so callers embed header and content as one component.
     */
    public final Component getComponent() {
        return headerPanel;
    }

    // Builds the per-port ERPS counter table for the selected ring, with the trap counter below it.
    static JComponent createStatsPanel(ErpsStatsPanel owner, LabelFormatter title, Scope scope, ValueCell selection) {
        JPanel panel = PanelFactory.createBorderPanel();
        // A null title gets an empty margin border instead of a titled one.
        if (title != null) {
            panel.setBorder(PortalLookAndFeel.createTitledBorder(title.format()));
        } else {
            panel.setBorder(PanelFactory.createEmptyMarginBorder());
        }
        ResultGrid grid = new ResultGrid();
        // The proxy's getters are called only to name a counter column. Each result is passed on
        // with the scope and selection, which resolve it to a value.
        Tables.CeErpsStats stats = (Tables.CeErpsStats) ColumnProxies.create(Tables.CeErpsStats.class);
        // Two value columns, one per ring port. Each addRow gives a label, then the port-1
        // counter, then the port-2 counter. That order lines up with the PORT_1 and PORT_2 grid
        // columns added below through rows.columns()[0] and [1].
        StatsRowModel rows = new StatsRowModel(2);
        rows.addRow(Messages.RAPS_PDU_SENT, scope, selection, stats.port1RapsPduSentCount(), stats.port2RapsPduSentCount());
        rows.addRow(Messages.RAPS_PDU_RECEIVED, scope, selection, stats.port1RapsPduRcvdCount(), stats.port2RapsPduRcvdCount());
        rows.addRow(Messages.RAPS_PDU_DISCARDED, scope, selection, stats.port1RapsPduDiscardCount(), stats.port2RapsPduDiscardCount());
        rows.addRow(Messages.BLOCKED, scope, selection, stats.port1BlockedCount(), stats.port2BlockedCount());
        rows.addRow(Messages.UNBLOCKED, scope, selection, stats.port1UnblockedCount(), stats.port2UnblockedCount());
        rows.addRow(Messages.FAILED, scope, selection, stats.port1FailedCount(), stats.port2FailedCount());
        rows.addRow(Messages.RECOVERED, scope, selection, stats.port1RecoveredCount(), stats.port2RecoveredCount());
        rows.addRow(Messages.VERSION_DISCARDED, scope, selection, stats.port1VersionDiscardCount(), stats.port2VersionDiscardCount());
        // From here on, labels are composed with PAIR, for example forced switch plus transmitted,
        // each matched to its Tx or Rx counter pair.
        rows.addRow(Messages.PAIR.combine(Messages.FORCED_SWITCH, Messages.TRANSMITTED), scope, selection, stats.port1RapsFsPduTxCount(), stats.port2RapsFsPduTxCount());
        rows.addRow(Messages.PAIR.combine(Messages.FORCED_SWITCH, Messages.RECEIVED), scope, selection, stats.port1RapsFsPduRxCount(), stats.port2RapsFsPduRxCount());
        rows.addRow(Messages.PAIR.combine(Messages.MANUAL_SWITCH, Messages.TRANSMITTED), scope, selection, stats.port1RapsMsPduTxCount(), stats.port2RapsMsPduTxCount());
        rows.addRow(Messages.PAIR.combine(Messages.MANUAL_SWITCH, Messages.RECEIVED), scope, selection, stats.port1RapsMsPduRxCount(), stats.port2RapsMsPduRxCount());
        rows.addRow(Messages.PAIR.combine(Messages.EVENT, Messages.TRANSMITTED), scope, selection, stats.port1RapsEventPduTxCount(), stats.port2RapsEventPduTxCount());
        rows.addRow(Messages.PAIR.combine(Messages.EVENT, Messages.RECEIVED), scope, selection, stats.port1RapsEventPduRxCount(), stats.port2RapsEventPduRxCount());
        rows.addRow(Messages.PAIR.combine(Messages.SIGNAL_FAIL, Messages.TRANSMITTED), scope, selection, stats.port1RapsSfPduTxCount(), stats.port2RapsSfPduTxCount());
        rows.addRow(Messages.PAIR.combine(Messages.SIGNAL_FAIL, Messages.RECEIVED), scope, selection, stats.port1RapsSfPduRxCount(), stats.port2RapsSfPduRxCount());
        rows.addRow(Messages.PAIR.combine(Messages.NO_REQUEST, Messages.TRANSMITTED), scope, selection, stats.port1RapsNrPduTxCount(), stats.port2RapsNrPduTxCount());
        rows.addRow(Messages.PAIR.combine(Messages.NO_REQUEST, Messages.RECEIVED), scope, selection, stats.port1RapsNrPduRxCount(), stats.port2RapsNrPduRxCount());
        rows.addRow(Messages.PAIR.combine(Messages.NO_REQUEST_RB, Messages.TRANSMITTED), scope, selection, stats.port1RapsNrrbPduTxCount(), stats.port2RapsNrrbPduTxCount());
        rows.addRow(Messages.PAIR.combine(Messages.NO_REQUEST_RB, Messages.RECEIVED), scope, selection, stats.port1RapsNrrbPduRxCount(), stats.port2RapsNrrbPduRxCount());
        // Traps area: a grid-bag form with the generated-traps counter in row 0 and the traps
        // option field in row 1.
        JPanel trapsPanel = PanelFactory.createGridBagPanel();
        LabeledValue trapsLabel = new LabeledValue(Messages.GENERATED_TRAPS, null);
        // The counter reads through the same scope and selection as the table rows and is shown
        // with CounterFormat.
        PublishedEncodedScalar trapsValue = new PublishedEncodedScalar(StatsRowModel.cellFor(scope, selection, stats.generatedTrapsCount()),
                new CounterFormat());
        trapsLabel.bind(trapsValue, null, null);
        PanelFactory.addFormPair(trapsPanel, trapsLabel.getLabel(), trapsLabel.getComponent(), 0);
        LabeledField trapsField = new LabeledField(Messages.TRAPS_OPTION.format());
        ValueCell trapsSource = StatsRowModel.sourceFor(scope, selection, MibDefinitions.trapsOption);
        // Binder links the option cell to the field's component through DefaultConverter.
        // setSource then gives the field that same cell.
        new Binder().attach(trapsSource, trapsField.getComponent(), new DefaultConverter());
        trapsField.setSource(trapsSource);
        PanelFactory.addFullRow(trapsPanel, trapsField.getComponent(), 1);
        // The name column comes from StatsRowModel's shared nameColumn. The numeric columns take
        // the row model's columns by position.
        grid.addColumn(new ConfigurableTable(Messages.NAME.format(), StatsRowModel.nameColumn));
        grid.addColumn(new NumericColumn(Messages.PORT_1.format(), rows.columns()[0], true));
        grid.addColumn(new NumericColumn(Messages.PORT_2.format(), rows.columns()[1], true));
        grid.setDataPublisher(new RowModelAdapter(rows));
        panel.add(grid.getEditorComponent());
        // The traps form is left-aligned inside a centred panel on the south side, below the grid.
        panel.add(PanelFactory.createCenterPanel((Component) PanelFactory.createWestPanel(trapsPanel)), "South");
        panel.setOpaque(false);
        // Clears opacity on every descendant, not only the top panel, so the surrounding
        // background shows through.
        ComponentUtils.setOpaqueTree(panel, false);
        return panel;
    }
}
