/*
 * A table that also reports the table it is drawn from and the list of its columns.
 */
package portal.publishers;

import unnamed.DescribedNode;

public interface TableColumns extends Table, DescribedNode
{
    public Table getTable();
    public Checkable[] getColumns();
}
