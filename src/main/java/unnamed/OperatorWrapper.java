/*
 * Each operate call builds a new ConfEditCircuitsAction over the stored ChoosableTable.
 */
package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;

final class OperatorWrapper implements Operation2
{
    private ChoosableTable table;
    
    OperatorWrapper(final ChoosableTable table) {
        this.table = table;
    }
    
    public final Object operate() {
        return new ConfEditCircuitsAction(this.table);
    }
}
