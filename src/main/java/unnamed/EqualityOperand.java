package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Operand;
import portal.publishers.Operation;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * An operand that yields the value shared by one column over all rows of a
 * {@link Table}, or a default value when the rows differ or the table is empty.
 * Its inverse writes a value into that column of every row.
 *
 * @see Operand
 */
public final class EqualityOperand implements Operation
{
    private final Table table;

    private final Checkable column;

    private final Object defaultValue;

    /**
     * Wraps the operand so it can be used as a ValueCell.
     */
    public static ValueCell create(Table pointsTable, Checkable ColumnSpec, Object defaulted)
    {
        return new PublisherWrapper(new EqualityOperand(pointsTable, ColumnSpec, defaulted));
    }

    private EqualityOperand(Table pointsTable, Checkable ColumnSpec, Object defaulted)
    {
        table = pointsTable;
        column = ColumnSpec;
        defaultValue = defaulted;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { table };
    }

    /**
     * Writes the same value into the column of every row; an empty table is left unchanged.
     */
    public final void inverse(Object value)
    {
        for (int i = 0; i < table.size2(); ++i)
        {
            table.setValue(i, column, value);
        }
    }

    /**
     * Example: column values 3, 3, 3 yield 3; values 3, 4 yield the default, as does an empty
     * table. Nulls compare equal to each other.
     */
    public final Object operate()
    {
        Object firstRowValue = null;

        if (table.size2() > 0)
        {
            firstRowValue = table.getValue(0,column);

            for (int i = 1; i < table.size2(); ++i)
            {
                Object nextRowValue = table.getValue(i,column);

                if (Checks.equalsNullSafe(firstRowValue,nextRowValue) == false)
                {
                    return defaultValue;
                }
            }

            return firstRowValue;
        }

        return defaultValue;
    }
}
