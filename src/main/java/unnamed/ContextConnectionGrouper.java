/*
 * Groups connections between pairs of bundle connectables and collapses them into display rows.
 * addConnection stores each connection as a SortableEntry in a sorted set keyed by the connectable
 * pair, and counts how often each connectable port is used. collectAll then walks the pairs in key
 * order and merges each run of entries with equal rank and consecutive ports on both sides into
 * one row with port ranges, an id and messages. All addConnection calls should come before
 * collectAll, because the port counts decide which rows get duplicate-port messages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class ContextConnectionGrouper {
	/**
	 * Connectable pair to sorted set of SortableEntry; the TreeMap orders pairs, so ValuePair must
	 * be comparable.
	 */
	private SortedMap groups;
	/**
	 * Connectable port to Integer use count; a count other than 1 marks the port in
	 * createMessages.
	 */
	private Map portCounts;
	/**
	 * Row id to stored name; buildRow uses the name only for ids taken from an entry's own rank.
	 */
	private final Map names;
	private final CircuitType circuitType;
	private final Collection contexts;

	private ContextConnectionGrouper(Map map, CircuitType type, Collection collection) {
		groups = new TreeMap();
		portCounts = new HashMap();
		names = map;
		circuitType = type;
		contexts = collection;
	}

	public ContextConnectionGrouper(Map map, CircuitType type) {
		this(map, type, new ArrayList());
	}

	public final void addConnection(int i, String s, BundleConnectable connectable, int j, BundleConnectable connectable1, int k, wmt.common.framework.SortedValueSet svs, boolean flag) {
		assert connectable != null && connectable1 != null : " null context id";
		ValuePair pair;
		SortedSet set;
		// The first connection of a pair creates its set; later ones are built through the first
		// entry's reorder method, so their construction depends on that first entry.
		if ((set = (SortedSet) groups.get(pair = new ValuePair(connectable, connectable1, false))) == null) {
			TreeSet entries = new TreeSet();
			entries.add(new SortableEntry(i, s, connectable, j, connectable1, k, svs));
			groups.put(pair, entries);
		} else {
			set.add(((SortableEntry) set.first()).reorder(i, s, connectable, j, connectable1, k, svs));
		}
		// a loop back onto the same Ethernet TDM port is counted only once
		if (connectable.equals(connectable1) && j == k && connectable.getSubConnectable() == ConnectionType.ETHERNET_TDM)
			countPort(connectable, j);
		else {
			countPort(connectable, j);
			countPort(connectable1, k);
		}
	}

	/**
	 * Increments the port's count, starting at 1 when the port is unseen.
	 */
	private void countPort(BundleConnectable connectable, int i) {
		ConnectablePort port = new ConnectablePort(connectable, i);
		Integer count;
		if ((count = (Integer) portCounts.get(port)) == null)
			portCounts.put(port, NumberUtil.boxInt(1));
		else
			portCounts.put(port, NumberUtil.boxInt(count.intValue() + 1));
	}

	public final List collectAll() {
		ArrayList rows = new ArrayList();
		ValuePair key;
		// The update clause runs after the body has read the key, so each group is merged exactly
		// once, in pair order.
		for (Iterator iterator = groups.keySet().iterator(); iterator.hasNext(); rows.addAll(mergeGroup((Collection) groups
				.get(key))))
			key = (ValuePair) iterator.next();

		return rows;
	}

	/**
	 * The collection must be non-empty, since next is called at once. i is the length of the
	 * current run. Example: entries of rank 2 with first orders 5, 6, 7 and second orders 1, 2, 3
	 * give one row of length 3; a following entry with first order 9 closes it and starts a new
	 * run.
	 */
	private Collection mergeGroup(Collection collection) {
		ArrayList rows = new ArrayList();
		int i = 1;
		Iterator iterator;
		SortableEntry current = (SortableEntry) (iterator = collection.iterator()).next();
		ArrayList labels = new ArrayList();
		SortedSet usedIds = collectRanks(collection);
		TreeSet assignedIds = new TreeSet();
		labels.add(current.label);
		wmt.common.framework.SortedValueSet messages = createMessages(current);
		do {
			if (!iterator.hasNext())
				break;
			SortableEntry next = (SortableEntry) iterator.next();
			// a new row starts when the rank changes or the ports stop being consecutive
			boolean flag = current.rank != next.rank
					|| current.firstOrder + i != next.firstOrder
					|| current.secondOrder + i != next.secondOrder;
			if (flag) {
				int id;
				boolean contains = usedIds.contains(NumberUtil
						.boxInt(id = nextFreeId(current.rank, usedIds,
								assignedIds)));
				// The id counts as fresh when nextFreeId picked a number outside usedIds; an id
				// equal to an entry's rank is already in usedIds, so only that case keeps the
				// stored name.
				rows.add(buildRow(id, !contains, current.firstKey,
						current.firstOrder, current.secondKey, current.secondOrder, i,
						labels, messages));
				assignedIds.add(NumberUtil.boxInt(id));
				// Adding the id to both sets stops later runs in this group from reusing it.
				usedIds.add(NumberUtil.boxInt(id));
				current = next;
				messages = createMessages(next);
				labels = new ArrayList();
				labels.add(current.label);
				i = 1;
			} else {
				labels.add(next.label);
				messages.mergeFrom(createMessages(next));
				i++;
			}
		} while (true);
		// The last run is never closed inside the loop, so it is emitted here.
		int lastId;
		boolean lastContained = usedIds
				.contains(NumberUtil.boxInt(lastId = nextFreeId(current.rank, usedIds,
						assignedIds)));
		rows.add(buildRow(lastId, !lastContained, current.firstKey, current.firstOrder, current.secondKey,
				current.secondOrder, i, labels, messages));
		return rows;
	}

	/**
	 * When the connectable's circuit type reports hasCompatibleIn for the collection, adds a
	 * level-1 CONTEXT_MISMATCH message and returns true; otherwise levels stay unchanged and the
	 * result is false.
	 */
	public static boolean validateContexts(BundleConnectable connectable, wmt.common.framework.SortedValueSet levels, Collection collection) {
		if (connectable.getCircuitType().hasCompatibleIn(collection)) {
			levels.add(new wmt.common.framework.TypedName(wmt.common.framework.Level2.LEVEL_1, Strings.CONTEXT_MISMATCH.format()));
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Starts from a copy built from the entry's payload and adds a level-1 label message for each
	 * side whose port was counted more than once; both ports were counted by addConnection, so the
	 * lookups find a count.
	 */
	private wmt.common.framework.SortedValueSet createMessages(SortableEntry entry) {
		wmt.common.framework.SortedValueSet messages = new wmt.common.framework.SortedValueSet(entry.payload);
		Integer count;
		if ((count = (Integer) portCounts.get(new ConnectablePort(entry.firstKey,
				entry.firstOrder))).intValue() != 1)
			messages
					.add(new wmt.common.framework.TypedName(
							wmt.common.framework.Level2.LEVEL_1, Strings.CONTEXT_LABEL_FORMAT
									.format(new String[] {
											entry.firstKey.getContextId()
													.describe(),
											Integer.toString(entry.firstOrder) })));
		if ((count = (Integer) portCounts.get(new ConnectablePort(entry.secondKey,
				entry.secondOrder))).intValue() != 1)
			messages
					.add(new wmt.common.framework.TypedName(
							wmt.common.framework.Level2.LEVEL_1,
							Strings.CONTEXT_LABEL_FORMAT
									.format(new String[] {
											entry.secondKey.getContextId()
													.describe(),
											Integer.toString(entry.secondOrder) })));
		return messages;
	}

	/**
	 * Keeps the rank unless it is 0 or was already assigned in this group; otherwise returns the
	 * smallest positive number not in used. Example: rank 3 already assigned, used = {1, 3} gives
	 * 2.
	 */
	private static int nextFreeId(int i, SortedSet used, SortedSet assigned) {
		if (i == 0 || assigned.contains(NumberUtil.boxInt(i)))
			for (i = 1; used.contains(NumberUtil.boxInt(i)); i++) ;
		return i;
	}

	private static SortedSet collectRanks(Collection collection) {
		TreeSet ranks = new TreeSet();
		for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
			SortableEntry entry = (SortableEntry) iterator.next();
			// Rank 0 is not collected, so it never blocks an id.
			if (entry.rank != 0)
				ranks.add(NumberUtil.boxInt(entry.rank));
		}

		return ranks;
	}

	private portal.publishers.RowValues buildRow(int id, boolean freshId, BundleConnectable connectable, int firstStart, BundleConnectable connectable1, int secondStart, int length, List labels, wmt.common.framework.SortedValueSet svs) {
		HashMap values = new HashMap();
		String name;
		values.put(PublisherUtil.bnameLink, new NamedCircuitSet((name = (String) names
				.get(NumberUtil.boxInt(id))) != null && !freshId ? name
				: "", labels));
		values.put(PublisherUtil.connectablePairs[0].first,
				connectable);
		values.put(PublisherUtil.connectablePairs[1].first,
				connectable1);
		// Ranges are inclusive: start 5 with length 3 gives 5 to 7.
		values.put(PublisherUtil.connectablePairs[0].second,
				new IntegerRange(firstStart, firstStart + length - 1));
		values.put(PublisherUtil.connectablePairs[1].second,
				new IntegerRange(secondStart, secondStart + length - 1));
		CircuitSize connectablecontext = mergeContexts(connectable,
				connectable1, circuitType);
		values.put(PublisherUtil.connectableFlag, connectablecontext);
		// Only the message side effect is used here.
		validateContexts(connectable, svs, contexts);
		values.put(PublisherUtil.validLink, svs);
		values.put(CircuitPlanner.universalProperty,
				DisplayFlags.box(false));
		return new portal.publishers.RowValues(values);
	}

	public static CircuitSize mergeContexts(BundleConnectable b1, BundleConnectable b2, CircuitType r) {
		CircuitSize c1 = b1.createCircuit(r);
		CircuitSize c2 = b2.createCircuit(r);
		assert c1 != null && c2 != null;
		// A connectable in default mode defers to the other side's circuit; only when neither is
		// in default mode are the two merged.
		return b1.isDefaultMode() ? c2 : b2.isDefaultMode() ? c1 : c1
				.merge(c2);
	}
}
