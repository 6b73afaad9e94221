/*
 * Holds an index scalar cell and a data table for one project and view. It also keeps a HashMap
 * from boxed index to IndexedPublisher. Repeated getCached calls for the same index return the
 * same publisher's cell. Entries are never removed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

public final class TableCache {
	final ValueCell primaryTable;
	final Table table;

	private final Map cache = new HashMap();

	public final ValueCell getPrimary() {
		return primaryTable;
	}

	public TableCache(PublisherDatabase project, AdTree view) {
		primaryTable = (new Scope(project, view))
				.scalar(MibDefinitions.indexScalar);
		table = project
				.getTable(TableQuery.ofScope(view,
						new syviza.definition.ObjectDef[] { MibDefinitions.dataTable }));
	}

	/**
	 * Returns the cell for the given index, creating it on first use.
	 */
	public final ValueCell getCached(int index) {
		IndexedPublisher source;
		if ((source = (IndexedPublisher) cache
				.get(Indexes.boxInt(index))) == null) {
			// The publisher is given this cache, so it can use the table and primary cell held
			// here.
			source = new IndexedPublisher(this, index);
			cache.put(Indexes.boxInt(index), source);
		}
		return source.publisher;
	}
}
