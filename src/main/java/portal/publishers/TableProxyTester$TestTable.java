package portal.publishers;

/**
 * A table interface that adds the debug and debug1 column rows.
 */
public interface TableProxyTester$TestTable extends TableColumns, ExtendedRows
{
ColumnRow debug();

ColumnRow debug1();
}
