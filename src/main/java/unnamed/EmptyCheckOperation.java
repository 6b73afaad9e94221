/*
 * Yields true, boxed through DisplayFlags, exactly when the given table has no rows; the row count
 * is read on each call.
 */
package unnamed;

final class EmptyCheckOperation implements portal.publishers.Operation2
{
    private portal.publishers.Table table;
    
    EmptyCheckOperation(final EthernetNcmPanel ethernetNcmPanel, final portal.publishers.Table table) {
        this.table = table;
    }
    
    @Override
    public final Object operate() {
        return DisplayFlags.box(this.table.getRowCount() == 0);
    }
}
