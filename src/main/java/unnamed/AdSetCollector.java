/*
 * Gathers every ContextId held in the pairs of a sorted map into one set, plus the primary context
 * of each locked protection info found for them; INVALID never appears in the result.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class AdSetCollector
	implements Operation2
{
	public Object operate()
	{
		Set set = new HashSet();
		Iterator pairs = ((SortedMap)sortedSource.getValue()).values().iterator();
		do
		{
			if(!pairs.hasNext())
				break;
			Pair pair = (Pair)pairs.next();
			ContextId contexts[] = new ContextId[] {
				(ContextId) pair._x, 
				(ContextId) pair._y
			};
			for(int index = 0; index < contexts.length; index++)
			{
				ContextId contextId = contexts[index];
				set.add(contextId);
				ProtectionInfo pinfo = manager.getProtectionInfoByChild2(contextId);
				// A locked child brings in its primary context as well, even if no pair names it.
				if(pinfo.isLocked())
					set.add(pinfo.getPrimaryContext());
			}

		} while(true);
		// Removal runs last, so INVALID goes whether it came from a pair or from a primary
		// context.
		set.remove(ContextId.INVALID);
		return set;
	}

	AdSetCollector(ValueCell source, SlotProtectionManager protectionManager)
	{
		sortedSource = source;
		manager = protectionManager;
	}

	private ValueCell sortedSource;
	private SlotProtectionManager manager;
}
