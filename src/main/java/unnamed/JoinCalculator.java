package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;

/**
 * Keeps the enabled rows of a table whose key columns match a row of the
 * calculator source.
 */
final class JoinCalculator implements
    TableDefinition
{
    private Checkable enabledColumn;

    private Table rowSource;

    private PairHolder[] keyColumns;

    private boolean debug;

    private ChoosableTable calculatorSource;

    /**
     * Creates the table definition to calculate a list based on source values.
     * 
     * @param calculatorSource
     *            the source of the key values to match.
     * @param rowSource
     *            the table to fetch rows from.
     * @param enabledColumn
     *            the column that tells whether a row is enabled.
     * @param keyColumns
     *            the key column pairs to match.
     * @param debug
     *            whether to print debug output.
     */
    JoinCalculator(ChoosableTable calculatorSource, Table rowSource,
        Checkable enabledColumn, PairHolder[] keyColumns, boolean debug)
    {
        this.calculatorSource = calculatorSource;
        this.rowSource = rowSource;
        this.enabledColumn = enabledColumn;
        this.keyColumns = keyColumns;
        this.debug = debug;
    }

    /**
     * @see TableDefinition#getSize2()
     */
    public final Integer getSize2()
    {
        // An empty calculator source makes the whole table report size 0. Otherwise the size is
        // the full row count of the row source, not the number of matching rows.
        if (calculatorSource.size2() == 0)
        {
            return NumberUtil.boxInt(0);
        }
        return NumberUtil.boxInt(rowSource.size2());
    }

    /**
     * @see TableDefinition#filterRows(List)
     */
    public final List filterRows(List foreignTuples)
    {
        int i = 0;

        // Writes the given rows into the row source from index 0 upwards, in list order.
        for (Iterator iter = foreignTuples.iterator(); iter.hasNext(); ++i)
        {
            RowValues next = (RowValues)iter.next();

            next.loadRow(rowSource, i);
        }
        // Every row left over after the given ones is zeroed in its enabled column and its target
        // key columns, so it can no longer match or count as enabled.
        for (; i < rowSource.size2(); ++i)
        {
            // Clear the remaining rows.
            rowSource.setValue(i, enabledColumn, Decimal.ZERO);

            for (int k = 0; k < keyColumns.length; ++k)
            {
                rowSource.setValue(i,
                    keyColumns[k].second, Decimal.ZERO);
            }
        }
        // Always returns null; the result lives in the row source.
        return null;
    }

    /**
     * @see TableDefinition#getRows2()
     */
    public final List getRows2()
    {
        if (this.debug)
        {
            System.out.println("ForiegnKey.create(...)." +
                "new JoinCalculator() {...}::getRows :");
        }

        // Each entry is the list of one calculator row's first-side key values. The lists are
        // compared by equality, so the order of the key pairs matters.
        Set calcKeys = new HashSet();
        {
            for (int i = 0; i < this.calculatorSource.size2(); ++i)
            {
                List keys = new ArrayList();
                {
                    for (int k = 0; k < this.keyColumns.length; ++k)
                    {
                        keys.add(
                            this.calculatorSource.getValue(i, keyColumns[k].first));
                    }
                }
                calcKeys.add(keys);
            }
        }

        List matchingRows = new ArrayList();
        {
            ValueRow row;

            for (int i = 0; i < rowSource.size2(); ++i)
            {
                row = new ValueRow();

                List tab2Keys = new ArrayList();
                {
                    for (int k = 0; k < keyColumns.length; ++k)
                    {
                        tab2Keys.add(rowSource
                            .getValue(i, keyColumns[k].second));
                    }
                }
                // A row is kept only if its second-side keys equal some calculator key list, in
                // the same order.
                if (calcKeys.contains(tab2Keys))
                {
                    // The enabled column must hold a Decimal; any non-zero value counts as
                    // enabled.
                    Decimal enabledState = (Decimal)rowSource
                        .getValue(i, enabledColumn);

                    if (enabledState.intValue() != 0)
                    {
                        row.copyRowFrom(rowSource, i);
                        // A new ValueRow is built for each row, so kept rows share no state.
                        matchingRows.add(new RowValues(row));
                    }
                }
            }
        }

        return matchingRows;
    }

    /**
     * @see TableDefinition#getItems()
     */
    public final Subscribable[] getItems()
    {
        // Changes in either table are reported to subscribers.
        return new Subscribable[] {rowSource,
                                  calculatorSource};
    }

    /**
     * @see TableDefinition#getColumns2()
     */
    public final Checkable[] getColumns2()
    {
        return rowSource.getColumns();
    }
}
