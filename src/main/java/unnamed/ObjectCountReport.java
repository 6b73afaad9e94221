/*
 * Debug aid that counts live tracked objects by class and label. snapshotCounts records a
 * baseline; printReport prints the total, then each class-and-label count that is new or differs
 * from that baseline.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

public final class ObjectCountReport {
	/**
	 * Keys are the tracked objects and values their label strings; a weak key drops out once its
	 * object is collected.
	 */
	private static WeakHashMap registry = new WeakHashMap();
	private static Map lastSnapshot = new HashMap();

	public static void snapshotCounts() {
		// Requests a garbage collection first, so that objects which are already unreachable are
		// less likely to be counted.
		System.gc();
		Map counts = new HashMap();
		Iterator iterator = registry.keySet().iterator();

		while (iterator.hasNext()) {
			Object tracked;
			if ((tracked = iterator.next()) != null) {
				// The key is the class's toString, "::" and the label, so two objects of one class
				// with label "x" share a single count of 2.
				String key = tracked.getClass() + "::" + (String) registry.get(tracked);
				counts.put(key, NumberUtil.boxInt(
						((Integer) CollectionUtils.putIfAbsent(counts, key, NumberUtil.boxInt(0))).intValue() + 1));
			}
		}

		lastSnapshot = counts;
	}

	public static void printReport() {
		System.gc();
		Map counts = new HashMap();
		System.out.println(Strings.objectCountHeader.format(new String[0]) + " " + registry.size());
		Iterator iterator = registry.keySet().iterator();

		while (iterator.hasNext()) {
			Object tracked;
			if ((tracked = iterator.next()) != null) {
				String key = tracked.getClass() + "::" + (String) registry.get(tracked);
				counts.put(key, NumberUtil.boxInt(
						((Integer) CollectionUtils.putIfAbsent(counts, key, NumberUtil.boxInt(0))).intValue() + 1));
			}
		}

		Iterator keys = (new TreeSet(counts.keySet())).iterator();

		while (keys.hasNext()) {
			String key = (String) keys.next();
			// Keys are visited in sorted order, and counts equal to the baseline are skipped; keys
			// that vanished since the snapshot are not reported.
			if (lastSnapshot != null && lastSnapshot.containsKey(key)
					&& ((Integer) lastSnapshot.get(key)).equals(counts.get(key))) {
				;
			} else {
				System.out.println(counts.get(key) + ":" + key);
			}
		}

	}
}
