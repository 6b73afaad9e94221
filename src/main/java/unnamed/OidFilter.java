/*
 * A row filter that accepts a row only when its alarm entry's event id was among the ids of the
 * rows given at construction. The ids are kept in a set, so duplicates collapse and each check is
 * one set lookup.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class OidFilter implements Expression2, portal.publishers.RowFilter
{
	private final Set _oids = new HashSet();

	public OidFilter(List rows)
	{
		for (final Iterator it = rows.iterator(); it.hasNext();)
		{
			final portal.publishers.RowValues row = (portal.publishers.RowValues)it.next();
			_oids.add(((wmt.common.framework.AlarmEntry)row.getValue2(EventTableBuilder.eventColumn)).getEventId());
		}
	}

	public boolean equals(Object object)
	{
		return ReflectionUtils.reflectionEquals(this, object);
	}

	public int hashCode()
	{
		return ReflectionUtils.reflectionHashCode(this);
	}

	public boolean applies(portal.publishers.MutableTable row)
	{
		// The event column must hold an AlarmEntry, or the cast fails.
		return _oids.contains(((wmt.common.framework.AlarmEntry)row.getValue2(EventTableBuilder.eventColumn)).getEventId());
	}
}
