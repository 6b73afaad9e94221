/*
 * Describes a table's columns, rows, row filtering, subscribable items and an optional size.
 */
package portal.publishers;

import java.util.List;

public interface TableDefinition {
    public Checkable[] getColumns2();

    public List getRows2();

    public List filterRows(List rows);

    public Subscribable[] getItems();

    public Integer getSize2();
}
