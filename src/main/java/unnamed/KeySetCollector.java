/*
 * Collects the context ids of connectables whose circuit type is in a given key collection. It
 * scans both the set held by one cell and the key set of the map held by another, then publishes
 * the combined ids as a ConnectableFilter6.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class KeySetCollector implements Operation2 {

    private Collection keys;
    private ValueCell firstSource;
    private ValueCell secondSource;

    KeySetCollector(Collection argKeys, ValueCell argFirstPublisher, ValueCell argSecondPublisher) {
	super();
	keys = argKeys;
	firstSource = argFirstPublisher;
	secondSource = argSecondPublisher;
    }

    private static void collectMatching(Collection argCollection1, Set argCollection2, Set argCollection3) {
	for (Iterator i = argCollection2.iterator(); i.hasNext();) {
	    BundleConnectable currentPair = (BundleConnectable) i.next();
	    Object key = currentPair.getCircuitType();
	    // Ids found in both sources appear once, because the result is a HashSet.
	    if (argCollection1.contains(key)) {
		argCollection3.add(currentPair.getContextId());
	    }
	}
    }

    public final Object operate() {
	Set result = new HashSet();
	collectMatching(keys, (Set) firstSource.getValue(), result);
	collectMatching(keys, ((Map) secondSource.getValue()).keySet(), result);
	return new ConnectableFilter6(result);
    }

}
