package unnamed;

import java.util.Comparator;

final class AlarmDepthComparator implements Comparator
{
	AlarmDepthComparator(TrackLayoutManager trackLayoutManager) {}

	public int compare(Object first, Object second)
	{
		NodeRef nodeRef;
		// The index difference is taken as second minus first, which is descending. The enabled state
		// of first then flips it to ascending.
		int i = (nodeRef = (NodeRef)second).getIndex() - (nodeRef = (NodeRef)first).getIndex();
		if(nodeRef.isEnabled())
			return -i;
		else
			return i;
	}
}
