/*
 * Converts between a table's index key and a sorted set of integer ranges. assign writes the
 * minimum of the first range, or zero for an empty set. instantiate builds a set holding one range
 * made from the stored index.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import unnamed.Decimal;
import unnamed.IntegerRange;
import syviza.definition.MibDefinitions;

final class MinValueConstraint implements Instantiator
{
	public boolean assign(MutableTable myTable, Object object)
	{
		SortedSet selected = (SortedSet)object;
		return myTable.set( MibDefinitions.indexKey, selected.isEmpty()
					      ? Decimal.ZERO
					      : new Decimal((( IntegerRange)selected.first()).getMin()));
	}

	public Object instantiate(MutableTable defaultLag)
	{
		return new TreeSet(Arrays.asList( new IntegerRange[] {new
						  IntegerRange(((Decimal)defaultLag.getValue2(MibDefinitions.indexKey)).intValue())}));
	}
}
