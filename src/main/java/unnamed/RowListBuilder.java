/*
 * Builds a List from a table and an int; one overload also takes an object and a row list.
 */
package unnamed;

import java.util.List;

public interface RowListBuilder
{
    List build(Object x, List rows, portal.publishers.Table table, int i);
    List build(portal.publishers.Table table, int i);
}
