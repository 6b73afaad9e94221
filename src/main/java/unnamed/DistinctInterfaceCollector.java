/*
 * Builds a sorted list of distinct transmission rates from the keys of the owner publisher's map
 * value. Each key must be a non-empty list whose first element is a TransmissionRate. Rates with
 * code 0 are skipped, and the TreeSet both drops duplicates and orders the rest by their natural
 * ordering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation2;
import wmt.common.framework.TransmissionRate;

final class DistinctInterfaceCollector implements Operation2 {
	private StatisticsPublisher owner;

	DistinctInterfaceCollector(StatisticsPublisher owner) {
		this.owner = owner;
	}

	public final Object operate() {
		SortedSet rates = new TreeSet();
		Iterator iterator = ((java.util.Map) this.owner.publisher.getValue()).keySet().iterator();
		do {
			if (!iterator.hasNext())
				break;
			List key = (List) iterator.next();
			TransmissionRate rate = (TransmissionRate) key.get(0);
			if (rate.getCode() != 0)
				rates.add(rate);
		} while (true);
		// A new list is returned on each call; an empty map gives an empty list.
		return new ArrayList(rates);
	}
}
