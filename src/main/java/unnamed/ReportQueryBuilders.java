package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.DelegatingCursor;
import portal.publishers.FilteredTable2;
import portal.publishers.LoggingTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import syviza.definition.MibDefinitions;

/**
 * Builds the publishers for the report rows.
 */
public final class ReportQueryBuilders
{
    /**
     * Loads NamedColumn before the column constants below are built from it.
     */
    static
    {
        new NamedColumn(false);
    }

    /**
     * The "IFD" column.
     */
    public static final Checkable ifdKey = new NamedColumn("IFD", false);

    /**
     * The "ST" column.
     */
    public static final Checkable stKey = new NamedColumn("ST", false);

    /**
     * The "TL" column.
     */
    public static final Checkable tlKey = new NamedColumn("TL", false);

    /**
     * The "BI" column.
     */
    public static final Checkable biKey = new DisabledEntry("BI", false);

    /**
     * The column named by a localized string.
     */
    public static final Checkable sbKey = new NamedColumn(
        Strings.EXTRA_COLUMN_NAME.format(new String[0]), false);

    /**
     * Kept public and non-final, so any caller can replace these columns.
     */
    public static NamedColumn fallbackKeyA = new NamedColumn(false);
    public static NamedColumn fallbackKeyB = new NamedColumn(false);

    /**
     * Creates the widget update helper.
     */
    public ReportQueryBuilders()
    {
        new WidgetUpdateHelper();
    }

    /**
     * Builds the combined table over the row publisher of the given scope.
     * @param fk
     *            the scope to calculate rows for.
     * @return the combined table.
     */
    public static Table buildPublisherForFk(final Scope fk)
    {
        // The same row publisher feeds the combined table, so its mappers registered below also
        // apply to the table.
        DelegatingCursor rowValueGetter = buildRowPublisher(fk);

        return new CombinedTable(
            new TributaryRowsSource(rowValueGetter));
    }

    /**
     * Builds the row publisher and registers the mapper of each column.
     * 
     * @param fk
     *            the scope object.
     * @return the combined value getter.
     */
    public static DelegatingCursor buildRowPublisher(Scope fk)
    {
        // The calculator is shared by the logging table and by the cached wrapper, so both read
        // the same filtered rows.
        ChoosableTable calculator = fetchCalculator(fk, true);

        ValueCell base = wrapTableCalculator(calculator);

        DelegatingCursor rowValueGetter = new DelegatingCursor(
            new LoggingTable(calculator, base));

        // Each mapper is registered under its own column key; the BI mapper also reads the cached
        // base cell.
        rowValueGetter.setCell(ifdKey, new InterfaceTypeMapper());

        rowValueGetter.setCell(stKey, new TributaryDescriptionFormatter());

        rowValueGetter.setCell(biKey, new QBRowMapper(base));

        rowValueGetter.setCell(sbKey, new ExtraColumnMapper());

        rowValueGetter.setCell(tlKey, new TributaryListMapper());
        return rowValueGetter;
    }

    /**
     * The cached value cell that does the computation.
     * @param key
     *            the key.
     * @return the table of computed rows.
     */
    public static ValueCell buildCachedTable(Scope key)
    {
        ChoosableTable calculator = fetchCalculator(key, true);

        return wrapTableCalculator(calculator);
    }

    /**
     * Wraps the calculator in two chained operation nodes.
     * @param calculator
     *            the calculator to wrap.
     * @return the wrapper.
     */
    public static ValueCell wrapTableCalculator(
        ChoosableTable calculator)
    {
        // The collector works directly on the calculator, and the uniqueness check runs on the
        // collector's output. Changing this order changes what the check sees.
        OperationNode cache = new OperationNode(new TributaryCollector(calculator),
            calculator);

        return
            new OperationNode(
                new IngressVidUniquenessCheck(cache), cache);
    }

    /**
     * Fetches the calculator to compute.
     * @param base
     *            the base object to fetch data from.
     * @param debug
     *            not used.
     * @return the table definition calculator.
     */
    private static ChoosableTable fetchCalculator(Scope base, boolean debug)
    {
        // Joins both side tables of the scope with its key table, then keeps only rows matching
        // FILTER_VALUE.
        Table table = TableJoiner.union(
            base.tableAll(Palette.LEFT_TABLE),
            base.tableAll(Palette.RIGHT_TABLE),
            base.tableAll(Palette.KEY_TABLE));

        return new CombinedTable(new FilteredTable2(table,
            new ZeroOneMatcher(MibDefinitions.FILTER_VALUE)));
    }

    /**
     * Collects the values of the enabled rows and returns the lowest
     * ingress VID value, starting from the minimum, that is not used.
     * 
     * @param rows
     *            the rows to find a free value in.
     * @param exclude
     *            the index of the row to exclude from consideration.
     * @param ignoreExclude
     *            whether the row at index exclude is skipped.
     * @return the new-found free key.
     */
    public static Decimal findFreeKey(List rows, Decimal exclude,
        boolean ignoreExclude)
    {
        // Maps each used value, as a string, to the first enabled row index holding it. Later
        // duplicates never overwrite that index.
        Map keyValues = new HashMap();

        for (int i = 0; i < rows.size(); ++i)
        {
            RowValues row = (RowValues)rows.get(i);

            Palette indicator = (Palette)row
                .getValue2(ReportQueryBuilders.biKey);

            if (!keyValues.containsKey(String.valueOf(indicator.getValue())) &&
                indicator.isEnabled())
            {
                if (ignoreExclude)
                {
                    // The exclude argument is compared with the row index, so it names a position
                    // in rows, not a value.
                    if (exclude.intValue() != i)
                    {
                        keyValues.put(String.valueOf(indicator.getValue()),
                            NumberUtil.boxInt(i));
                    }
                }
                else
                {
                    keyValues.put(String.valueOf(indicator.getValue()),
                        NumberUtil.boxInt(i));
                }
            }
        }

        // Tries n+1 candidates starting at the minimum, where n is the number of distinct used
        // values, so at least one must be free. With minimum 1 and used {1,2,4} it returns 3; with
        // used {1,2,3} it returns 4.
        for (int i = ProtocolParameter.INGRESS_VID.getMin();
            i < keyValues.size() +
                (1 + ProtocolParameter.INGRESS_VID.getMin()); ++i)
        {
            if (!keyValues.containsKey(String.valueOf(i)))
            {
                return new Decimal(i);
            }
        }
        // Reached only when no candidate was free, which the range above rules out.
        return new Decimal(ProtocolParameter.INGRESS_VID.getMin());
    }
}
