package portal.publishers;

/**
 * A table interface that adds only the debug1 column row.
 */
public interface TableProxyTester$TestTable1 extends TableColumns, ExtendedRows
{
ColumnRow debug1();
}
