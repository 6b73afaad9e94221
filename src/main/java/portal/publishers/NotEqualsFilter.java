package portal.publishers;

/**
 * Passes rows whose column value differs from the expected value.
 */
final class NotEqualsFilter implements RowFilter
{
    private Object expected;
    private Checkable column;

    NotEqualsFilter(Object expected, Checkable column)
    {
        this.expected = expected;
        this.column = column;
    }

    public final boolean applies(MutableTable row)
    {
        if (this.expected == null)
        {
            // A null expected value passes only rows whose value is not null.
            return this.expected != row.getValue2(this.column);
        }
        return !this.expected.equals(row.getValue2(this.column));
    }
}
