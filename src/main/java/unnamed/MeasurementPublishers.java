/*
 * Defines the column keys of a port table and builds that table for a scope. build reads raw MIB
 * columns from the scope, overlays typed cells mapped from them, then joins in one data map per
 * port of the scope's port bank, tied together by the port root's sequence number in eighthColumn,
 * with a row of default values. Many public keys are aliases for the same column objects, so
 * reading one alias reads the cells of the others.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.BinaryToggle;
import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueRow;
import syviza.definition.EthernetPortMdiXMode;
import syviza.definition.MibDefinitions;

public final class MeasurementPublishers {

    public static final Checkable firstColumn = new NamedColumn(Strings.FIRST_COLUMN.format((new String[] {})), false);

    public static final Checkable secondColumn = new NamedColumn(Strings.SECOND_COLUMN.format((new String[] {})), false);

    public static final Checkable thirdColumn = new NamedColumn(Strings.THIRD_COLUMN.format((new String[] {})), false);

    public static final Checkable sortableColumn = new NamedColumn(Strings.SORTABLE_COLUMN.format((new String[] {})), true);

    private static Checkable fourthColumn = new NamedColumn(Strings.FOURTH_COLUMN.format((new String[] {})), false);

    private static Checkable fifthColumn = new NamedColumn(Strings.FIFTH_COLUMN.format((new String[] {})), false);

    /**
     * Unlike the other labelled columns, this label is a fixed string instead of one taken from
     * Strings.
     */
    private static Checkable mdixColumn = new NamedColumn("mDiX", false);

    /**
     * selectedColumn, eighthColumn and valueColumn carry no label.
     */
    public static final Checkable selectedColumn = new NamedColumn(false);

    private static Checkable sixthColumn = new NamedColumn(Strings.SIXTH_COLUMN.format((new String[] {})), false);

    private static Checkable seventhColumn = new NamedColumn(Strings.SEVENTH_COLUMN.format((new String[] {})), false);

    private static final Checkable eighthColumn = new NamedColumn(false);

    public static final Checkable valueColumn = new NamedColumn(false);

    /** The link type of each port (the ports' selected cell). */
    public static final Checkable linkTypeColumn = selectedColumn;

    /** The port's own shelf slot. */
    public static final Checkable slotColumn = valueColumn;

    /** The configured shelf slot, shown in the off column. */
    public static final Checkable offHeader = fifthColumn;

    /** The transmit and receive toggles. */
    public static final Checkable transmit = firstColumn;

    /**
     * receive is the same column as secondColumn, just as transmit is firstColumn.
     */
    public static final Checkable receive = secondColumn;

    /** The ports' item flag: set when the row is editable. */
    public static final Checkable itemsColumn = thirdColumn;

    /**
     * includeKey, editableColumn and itemsColumn are all thirdColumn, so each reads the port's
     * items cell.
     */
    public static final Checkable includeKey = thirdColumn;

    public static final Checkable editableColumn = thirdColumn;

    /** The ports' selection flag: set when the data source of the row is editable. */
    public static final Checkable dataSourceEditableColumn = sortableColumn;

    /**
     * The three source columns that no overlay cell maps are read as they come from the terminal:
     * the "on" column, the row label switch and the port mode (see ControlPanel2).
     */
    public static final Checkable onHeader = MibDefinitions.unmappedFirst;

    public static final Checkable rowLabel = MibDefinitions.unmappedSecond;

    public static final Checkable modeColumn = MibDefinitions.unmappedThird;

    /** The port's enabled toggle: the transmit toggle, false while the port is off. */
    public static final Checkable ENABLED = transmit;

    /**
     * Builds the port table for the given scope.
     *
     * @return the publisher
     */
    public static Table build(Scope scope) {
        // Every MIB definition the overlays below read is requested here, along with the three
        // unmapped columns that are exposed as is.
        final Table sourceTable = scope.tableAll(
                MibDefinitions.firstToggle, MibDefinitions.secondToggle, MibDefinitions.shelfSlot,
                    MibDefinitions.portSpeed, MibDefinitions.mdixMode,
                    MibDefinitions.unmappedFirst, MibDefinitions.unmappedSecond,
                    MibDefinitions.unmappedThird, MibDefinitions.sortOrder);
        final OverlayTable builder = new OverlayTable(sourceTable);
        builder.setCellFrom(firstColumn, MibDefinitions.firstToggle, BinaryToggle
                .create());
        builder.setCellFrom(secondColumn, MibDefinitions.secondToggle,
                BinaryToggle.create());
        builder.setCellFrom(fifthColumn, MibDefinitions.shelfSlot,
                ShelfSlot.NONE);
        builder.setCellFrom(fourthColumn, MibDefinitions.portSpeed,
                PortSpeed.NONE);
        builder.setCellFrom(mdixColumn,
                MibDefinitions.mdixMode, EthernetPortMdiXMode.descriptor);
        // seventhColumn is mapped from the overlaid fourthColumn, not from a raw definition, so it
        // follows the port speed cell.
        builder.setCellFrom(seventhColumn, fourthColumn,
                new ObjectValueMapper());
        builder.setCellFrom(sixthColumn, MibDefinitions.sortOrder,
                SortOrder.defaultType);

        // Builds one data map per port holding that port's selected, selection and items cells
        // plus constant cells for its id and root.
        final PublisherGraph[] children = PortBank.forContext(scope).getPorts();
        final Map[] datas = new Map[children.length];
        for (int i = 0; i < children.length; i++) {
            final Map data = new HashMap();
            data.put(selectedColumn, children[i].getSelected());
            data.put(sortableColumn, children[i].getSelection());
            data.put(thirdColumn, children[i].getItems());
            // The id is the root's sequence number boxed as an Integer; eighthColumn, which
            // carries it, is the column handed to PublisherHelper for the join.
            final ConstantBinding id = new ConstantBinding(
                    NumberUtil.boxInt(children[i].getRoot().getSequenceNumber()), (byte) 0);
            data.put(eighthColumn, id);
            data.put(valueColumn, new ConstantBinding(children[i]
                    .getRoot(), (byte) 0));

            // Only checked when assertions are enabled.
            assert id.getValue() instanceof Integer;
            datas[i] = data;
        }
        // Default values for the port columns: unknown link type, id 0, unknown port slot, and
        // both flags false.
        final ValueRow providerRecord = new ValueRow();
        providerRecord.setValue(selectedColumn, LinkType.UNKNOWN);
        providerRecord.setValue(eighthColumn, NumberUtil.boxInt(0));
        providerRecord.setValue(valueColumn, ShelfSlot.PORT_UNKNOWN);
        providerRecord.setValue(sortableColumn, DisplayFlags.box(false));
        providerRecord.setValue(thirdColumn,
                DisplayFlags.box(false));

        final RowValues mapping = new RowValues(providerRecord);

        return TableJoiner.join(
                builder,
                new FirstValueExtractor(),
                new CompositeTableModel(datas),
                new PublisherHelper(eighthColumn),
                mapping);
    }

}
