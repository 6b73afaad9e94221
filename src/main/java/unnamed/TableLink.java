package unnamed;

import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Links a primary and a secondary table by key.
 */
public interface TableLink {
	Table primary(Table table);

	Table secondary(Table table);

	void set(Checkable primaryKey, List rows, Table primary, Table secondary);

	Pair join(Checkable primaryKey, Table primary, Table secondary, ValueCell nextKey);
}
