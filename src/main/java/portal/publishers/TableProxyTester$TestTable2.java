package portal.publishers;

/**
 * Extends TestTable with one more column row, extra.
 */
public interface TableProxyTester$TestTable2 extends TableProxyTester$TestTable
{
ColumnRow extra();
}
