/*
 * Acts as a table definition whose rows live in a CompositePublisher2. The publisher is exposed
 * through getItems, so subscribers can observe row changes. getRows2 reads the current list, and
 * filterRows replaces it. The static factory wraps an instance in a CombinedTable with a null id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;

public final class ListPublisher implements TableDefinition {
    private ListPublisher(List initialList, Checkable[] columns) {
        this.columns = columns;

        // Copies the list, so later changes to the caller's list do not reach the rows.
        publisher.setValue(new ArrayList(initialList));

        id = null;
    }

    public ListPublisher(List initialList, Integer id, Checkable[] columns) {
        this.columns = columns;

        publisher.setValue(new ArrayList(initialList));

        this.id = id;
    }

    public final Checkable[] getColumns2() {
        return columns;
    }

    public final Subscribable[] getItems() {
        return new Subscribable[]{ publisher };
    }

    public final List getRows2() {
        return (List) publisher.getValue();
    }

    /**
     * Stores the given list as it is, without copying, and always returns null.
     */
    public final List filterRows(List changedRows) {
        publisher.setValue(changedRows);

        return null;
    }

    private final CompositePublisher2 publisher = new CompositePublisher2();

    /**
     * Returns the id given at construction. The id is null for tables made through of.
     */
    public final Integer getSize2() {
        return id;
    }

    private final Checkable[] columns;
    private final Integer id;

    public static ChoosableTable of(List items, Checkable... columns) {
        return new CombinedTable(new ListPublisher(items, columns));
    }
}
