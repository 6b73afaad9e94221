/*
 * Declares a join of two mutable tables on a key column and a key cell, returning a Pair.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.ValueCell;

public interface Joiner {
    Pair join(Checkable firstKeyColumn, MutableTable table1, MutableTable table2, ValueCell secondKeyColumn);
}
