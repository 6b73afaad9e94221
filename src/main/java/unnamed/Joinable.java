package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Joins the rows of a primary and a secondary table on a context column.
 */
public interface Joinable {

    Pair join(Checkable context, Table primaryTable, Table secondaryTable, ValueCell binding);
}
