package portal.publishers;

/**
 * Holds the table interfaces that TableProxy column proxies are tried out on.
 */
public final class TableProxyTester
{
    /**
     * A table interface that adds the debug and debug1 column rows.
     */
    public interface TestTable extends TableColumns, ExtendedRows
    {
    ColumnRow debug();

    ColumnRow debug1();
    }

    /**
     * A table interface that adds only the debug1 column row.
     */
    public interface TestTable1 extends TableColumns, ExtendedRows
    {
    ColumnRow debug1();
    }

    /**
     * Extends TestTable with one more column row, extra.
     */
    public interface TestTable2 extends TestTable
    {
    ColumnRow extra();
    }
}
