package unnamed;

import java.util.Collections;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;

/**
 * Table definition that presents the source table's rows in reverse order with the same columns.
 */
public final class ReversedColumnsSource implements TableDefinition {
    private final Table source;

    public final Subscribable[] getItems() {
        // The source table is the only item this definition depends on.
        return (new Subscribable[] {source});
    }

    private ReversedColumnsSource(Table table) {
        source = table;
    }

    public final Checkable[] getColumns2() {
        return source.getColumns();
    }

    public final List getRows2() {
        List list;
        // Reverses the list that rowsOf returns before handing it out.
        Collections.reverse(list = RowValues.rowsOf(source));
        return list;
    }

    public final List filterRows(List list) {
        // Reverses the given list in place, then loads each row at its new position, so the first
        // row loads from the source's last.
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            ((RowValues) list.get(i)).loadRow(source, i);
        }
        // The result lies in the reloaded rows of the given list, and null is returned.
        return null;
    }

    public final Integer getSize2() {
        return null;
    }

    public static Table wrap(Table table) {
        return (new CombinedTable(new ReversedColumnsSource(table)));
    }
}
