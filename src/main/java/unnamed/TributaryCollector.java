/*
 * Collects, in row order, the udpPort value of every row whose useTcpPort flag is true. Other rows
 * contribute nothing, so an empty table gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;

final class TributaryCollector implements Operation2 {
    private ChoosableTable table;

    TributaryCollector(ChoosableTable choosableTable) {
        table = choosableTable;
    }

    public final Object operate() {
        final TributaryCollector collector = this;
        Table table = this.table;
        List trbs = new ArrayList();
        for (int i = 0; i < table.size(); i++) {
            // A null flag in any row makes the unboxing throw NullPointerException.
            if (((Boolean) table.getValue(
                i,
                MibDefinitions.useTcpPort)).booleanValue())
                trbs.add(table.getValue(i, MibDefinitions.udpPort));
        }
        return trbs;
    }
}
