/*
 * A table definition whose data comes as a Pair, rows in _x and errors in _y.
 */
package portal.publishers;

import unnamed.Pair;

public interface TypedTable
        extends TableDefinition {
    Pair getTypedData();
}
