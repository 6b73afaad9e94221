/*
 * An operation that reads a sorted map and a set from two cells and has
 * PublisherFactory9.buildConnections fill a fresh HashMap, which it returns; each call builds a
 * new map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;
import java.util.SortedMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MapBuilder
	implements Operation2
{
	public Object operate()
	{
		HashMap map = new HashMap();
		PublisherFactory9.buildConnections((SortedMap)sortedSource.getValue(),
			    (Set)setSource.getValue(), map);
		return map;
	}

	MapBuilder(ValueCell source1, ValueCell source2)
	{
		sortedSource = source1;
		setSource = source2;
	}

	private ValueCell sortedSource;
	private ValueCell setSource;
}
