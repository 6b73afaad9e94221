/*
 * A PortSelection that keeps a reference to its VlanGroupBuilder and always displays the same
 * range label, formatted with no arguments, whatever ports it holds.
 */
package portal.config.ethernet.erps;

import java.util.Map;
import java.util.SortedSet;

import unnamed.PortSelection;
import unnamed.Strings;

final class DisplayNamedRange extends PortSelection
{
	final VlanGroupBuilder outer;

	DisplayNamedRange(VlanGroupBuilder group,
			SortedSet all, SortedSet used,
			Map remap, int key, int size, boolean intersect)
	{
		super( all, used, remap, key, size, intersect);
		outer = group;
	}

	public String getDisplayString()
	{
		return Strings.rangeLabel.format(new String[0]);
	}
}
