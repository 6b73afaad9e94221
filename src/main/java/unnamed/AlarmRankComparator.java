/*
 * Orders NodeRef entries by the x coordinate of their locations and, on a tie, by the x
 * coordinates of their neighbors. Each x comparison is negated when the first entry passed to
 * compareByX is enabled.
 */
package unnamed;

import java.util.Comparator;

final class AlarmRankComparator implements Comparator
{
	AlarmRankComparator(TrackLayoutManager trackLayoutManager) {}

	private int compareEntries(NodeRef nodeRef, NodeRef nodeRef1)
	{
		try
		{
			int i = compareByX(nodeRef, nodeRef1);
			if(i != 0)
				return i;
			i = compareByX(nodeRef.getNeighbor(), nodeRef1.getNeighbor());
			// The neighbor result is negated again when the first entry and its neighbor share an
			// enabled state. Any exception is printed and the pair counts as equal.
			if(nodeRef.isEnabled() == nodeRef.getNeighbor().isEnabled())
				return -i;
			else
				return i;
		} catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return 0;
	}

	private static int compareByX(NodeRef nodeRef, NodeRef nodeRef1)
	{
		int i = nodeRef.getLocation().x - nodeRef1.getLocation().x;
		if(nodeRef.isEnabled())
			return -i;
		else
			return i;
	}

	public int compare(Object first, Object second)
	{
		return compareEntries((NodeRef)first, (NodeRef)second);
	}
}
