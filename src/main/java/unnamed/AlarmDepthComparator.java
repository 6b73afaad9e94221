package unnamed;

import java.util.Comparator;

final class AlarmDepthComparator implements Comparator
{
	AlarmDepthComparator(TrackLayoutManager trackLayoutManager) {}

	public int compare(Object obj, Object obj1)
	{
		NodeRef nodeRef;
		// The index difference is taken as obj1 minus obj, which is descending. The enabled state
		// of obj then flips it to ascending.
		int i = (nodeRef = (NodeRef)obj1).getIndex() - (nodeRef = (NodeRef)obj).getIndex();
		if(nodeRef.isEnabled())
			return -i;
		else
			return i;
	}
}
