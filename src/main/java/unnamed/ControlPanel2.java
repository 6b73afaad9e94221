/*
 * Editor for a table of ports with sorted header columns, source, speed and MDI-X choices, and
 * transmit and receive toggles. The constructor fixes the column order and widths, then installs a
 * cell listener wrapped in NotDisabledFilter and a row listener, both bound to this panel.
 * addDataSource supplies the rows: it joins port and measurement tables for a scope, overlays the
 * two columns keyed by offPublisher and onPublisher, and keeps only rows accepted by
 * ToggleEnabledPredicate. The columns that read those two keys get their values from that overlay,
 * so the panel is expected to receive addDataSource before it shows data.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.Table;
import portal.publishers.UnionTable2;
import portal.ui.widgets.ComponentHolder;
import wmt.common.gui.utilities.Icons;
import syviza.definition.EthernetPortMdiXMode;

public final class ControlPanel2 implements ComponentHolder
{
    /**
     * Owns the JComponent returned by getEditorComponent.
     */
    final TableEditorPanel panel;

    /**
     * Column keys that exist only in the overlay built by addDataSource, not in the port or
     * measurement tables.
     */
    private static Checkable offPublisher = new NamedColumn(false);
    private static final Checkable onPublisher = new NamedColumn(true);

    public ControlPanel2()
    {
        this.panel = new TableEditorPanel();

        // First column, keyed by offPublisher and sorted through configureItem.
        this.panel
                .addColumn(
                        configureItem(
                                new ConfigurableTable(
                                        Strings.OFF_HEADER.format(new String[0]),
                                        offPublisher,
                                        false)));

        // Fixed at 75 pixels and bound to the default constant.
        panel.addColumnWithSource(
                new ConfigurableTable(
                        Strings.ON_HEADER.format(new String[0]),
                        MeasurementPublishers.onHeader,
                        false), 75,
                ConstantBinding.DEFAULT);

        // Row label toggle, also sorted through configureItem.
        panel.addColumn(
                configureItem(
                        new SwitchPublisher(
                                Strings.ROW_LABEL,
                                MeasurementPublishers.rowLabel,
                                true)));

        // The only column shown here that is given a validator.
        panel.addColumn(
                new ConfigurableTable(
                        Strings.SOURCE.format(new String[0]),
                        PortPublishers.dataSource,
                        true,
                        new NullValidator2()));

        // Speed choices drawn from PortDuplexSpeed over the onPublisher column, 120 pixels wide,
        // with values supplied by a PortValueSupplier bound to this panel.
        panel.addColumnWithSource(
                new ChoiceColumn(
                        new PortValueSupplier(
                                this,
                                ConstantBinding.EMPTY),
                        Strings.SPEED.format(new String[0]),
                        onPublisher,
                        null,
                        PortDuplexSpeed.values(),
                        ConstantBinding.DEFAULT,
                        false,
                        false),
                120, ConstantBinding.DEFAULT);

        // Auto MDI-X column.
        panel.addColumnWithSource(
                new ChoiceColumn("MdiX",
                        PortPublishers.mdiX,
                        new Object[]{
                                EthernetPortMdiXMode.AUTO,
                                EthernetPortMdiXMode.MDI_X,
                                EthernetPortMdiXMode.MDI},
                        false, false),
                70, ConstantBinding.DEFAULT);

        // Transmit and receive toggles each carry an enabled and a disabled icon with matching
        // text.
        panel.addColumn(
                configureItem(
                        new SwitchPublisher(
                                Strings.TRANSMIT,
                                MeasurementPublishers.transmit,
                                false,
                                Icons.TRANSMIT_ENABLED_ICON.getIcon(this, false),
                                Strings.TRANSMIT_ENABLED,
                                Icons.TRANSMIT_DISABLED_ICON.getIcon(this, false),
                                Strings.TRANSMIT_DISABLED)));

        panel.addColumn(
                configureItem(
                        new SwitchPublisher(
                                Strings.RECEIVE,
                                MeasurementPublishers.receive,
                                false,
                                Icons.RECEIVE_ENABLED_ICON.getIcon(this, false),
                                Strings.RECEIVE_ENABLED,
                                Icons.RECEIVE_DISABLED_ICON.getIcon(this, false),
                                Strings.RECEIVE_DISABLED)));

        // Cell and row listeners are installed last, after every column is present.
        panel.wrapCellListener(new NotDisabledFilter(this));

        panel.setRowListener(new OwnerFilter(this));
    }

    public final void addDataSource(Scope fk)
    {
        ToggleEnabledPredicate enabledPredicate = new ToggleEnabledPredicate(this);

        final Table portTable = PortPublishers.buildPortTable(fk);

        Table measureTable = MeasurementPublishers.build(fk);

        // Port and measurement tables are unioned first, then overlaid, so offPublisher and
        // onPublisher sit beside the columns of both.
        final OverlayTable overlay = new OverlayTable(new UnionTable2(portTable, measureTable));

        // offPublisher takes its values from the measurement off-header column, converted by
        // ObjectConverter.
        overlay.setCellFrom(offPublisher, MeasurementPublishers.offHeader,
                new ObjectConverter());

        overlay.setCell(onPublisher, new FilterRule());

        // Filtering is applied last, so the predicate sees the overlaid columns.
        Table filteredTable = FilteredTable.filter(overlay, enabledPredicate);

        this.panel.setDataPublisher(filteredTable);
    }

    public final JComponent getEditorComponent()
    {
        return panel.getEditorComponent();
    }

    /**
     * Sets sort order 0, ascending, and returns the same spec so it can wrap a constructor call
     * inline.
     */
    private static ColumnSpec configureItem(ColumnSpec spec)
    {
        final int sortOrder = 0;
        final boolean descending = false;
        spec.sorted(sortOrder, descending);
        return spec;
    }
}
