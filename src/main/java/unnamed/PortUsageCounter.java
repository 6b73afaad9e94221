/*
 * Counts port usage for connections between connectables. The constructor scans each key's circuit
 * records against the port sets of three connection types and collects qualifying records as
 * ordered pairs of port keys in a set. It then sums each pair's weight from the private getUsed
 * into _usedCount. The public getUsed and adjust compute weights for port ranges.
 * isUsedFromSameContext asks the used-port map whether both protection sides of a port lead to the
 * same context. create registers the operation node in the root scope.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.config.ncm.ConnectionRecord;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public final class PortUsageCounter implements Expression2 {
	/**
	 * Key under which create registers the node in the root scope.
	 */
	private static final ResultFactory MAX_ADJ = new ResultFactory();

	private final ConnectionMap _usedPorts;
	private final Set _countedInternalCircuits;
	private final int _usedCount;

	public PortUsageCounter(ConnectionMap usedPorts, Map setsByKey,
			Map circuitsByKey) {
		_usedPorts = usedPorts;
		// A set, so the same ordered pair found under several types counts once.
		_countedInternalCircuits = new HashSet();

		final Collection coopManagers = Arrays.asList(new
				ConnectionType[]{ConnectionType.CHANNEL_ONE,
						ConnectionType.PROTECTION_WORKING,
						ConnectionType.PROTECTION_PROTECT});

		for (Map.Entry me : (Set<Map.Entry>) circuitsByKey.entrySet()) {
			for (ConnectionType q : (Collection<ConnectionType>)
					coopManagers) {
				Set s;

				// Needs a port set for the key with its sub-connectable replaced by q, and the
				// key's own sub-connectable must be a core group.
				if ((s = (Set) setsByKey.get(((ConnectableKey) me.getKey())
						.setConnectable(q))) != null && ((ConnectableKey) me.getKey()).
						getSubConnectable().isCoreGroup()) {
					for (ConnectionRecord q1 : (Set<ConnectionRecord>)
							((Set) me.getValue())) {
						// Because && binds tighter than ||, a record qualifies if its from port is
						// in the set, or if its to port is in the set and its type is one of the
						// three.
						if (s.contains(NumberUtil.boxInt(q1.getFrom())) ||
								(s.contains(NumberUtil.boxInt(q1.getTo())) &&
										coopManagers.contains(q1.getCon()))) {
							// The first port keeps the key as is; the second takes the record's
							// connection type.
							final PortKey qs1 = new PortKey((ConnectableKey) me.getKey(),
									q1.getFrom());
							final PortKey qs2 = new PortKey(((ConnectableKey) me.getKey()).
									setConnectable(q1.getCon()), q1.getTo());

							final OrderedPair circuit = new OrderedPair(qs1, qs2);
							_countedInternalCircuits.add(circuit);
						}
					}
				}
			}
		}

		int i = 0;
		for (Object anElem : _countedInternalCircuits) {
			final OrderedPair circuit = (OrderedPair) anElem;
			i += getUsed((PortKey) circuit._first, (PortKey) circuit._second);
		}

		_usedCount = i;
	}

	public final int getUsed(ConnectableKey key1, IntegerRange r1,
			ConnectableKey key2, IntegerRange r2) {
		// An invalid first range counts nothing.
		if (!r1.isValid()) {
			return 0;
		} else if (key1.getSubConnectable().isCoreGroup() ||
				key2.getSubConnectable().isCoreGroup()) {
			int count = 0;

			// Only r1's size drives the loop. Example: r1 5..7 and r2 10..12 pair 5-10, 6-11 and
			// 7-12, and the sub-connectable count times 3 is added to their weights.
			for (int i = 0; i < r1.getSize(); i++) {
				count += getUsed(new PortKey(key1, i + r1.getMin()),
						new PortKey(key2, i + r2.getMin()));
			}

			return count + PublisherUtil.countSubConnectables(key1,
					key2) * r1.getSize();
		} else {
			// Without a core group, each port counts 2 plus the sub-connectable count; count 1 and
			// size 4 give 12.
			return (2 + PublisherUtil.countSubConnectables(key1, key2)) * r1.getSize();
		}
	}

	/**
	 * Weight is 4 when both sides are CHANNEL_ONE. With one CHANNEL_ONE side it is 4 if that port
	 * is used from the same context, else 2. It is 1 if either side is a protection pair, and 0
	 * otherwise.
	 */
	private int getUsed(PortKey p1, PortKey p2) {
		final ConnectionType c1 = p1._con.getSubConnectable();
		final ConnectionType c2 = p2._con.getSubConnectable();

		if (c1 == ConnectionType.CHANNEL_ONE &&
				c2 == ConnectionType.CHANNEL_ONE) {
			return 4;
		} else if (c1 == ConnectionType.CHANNEL_ONE ||
				c2 == ConnectionType.CHANNEL_ONE) {
			// the side whose sub-connectable is CHANNEL_ONE
			final PortKey oPK = (PortKey) getThis(ConnectionType.CHANNEL_ONE,
					p1._con.getSubConnectable(), p1, p2);

			if (isUsedFromSameContext(oPK._con, oPK._port)) {
				return 4;
			}

			return 2;
		} else if (c1.isProtectionPair() || c2.isProtectionPair()) {
			return 1;
		} else {
			return 0;
		}
	}

	public final int adjust(int gotCount, ConnectableKey key1, IntegerRange r1,
			ConnectableKey key2, IntegerRange r2) {
		final ConnectionType c1 = key1.getSubConnectable();
		final ConnectionType c2 = key2.getSubConnectable();

		// Integer halving: 9 becomes 4.
		if (c1 == ConnectionType.CHANNEL_ONE && c2 == ConnectionType.CHANNEL_ONE) {
			return gotCount / 2;
		} else {
			final int count = PublisherUtil.countSubConnectables(key1, key2);

			if (c1 != ConnectionType.CHANNEL_ONE && c2 != ConnectionType.CHANNEL_ONE) {
				// Both sides are checked with swapped arguments, and the smaller result wins.
				if (c1.isProtectionPair() && c2.isProtectionPair()) {
					final int pCount1 = adjustPS(gotCount, key1, r1, key2, r2);
					final int pCount2 = adjustPS(gotCount, key2, r2, key1, r1);

					return Math.min(pCount1, pCount2);
				} else if (c1.isProtectionPair()) {
					return adjustPS(gotCount, key1, r1, key2, r2);
				} else if (c2.isProtectionPair()) {
					return adjustPS(gotCount, key2, r2, key1, r1);
				} else {
					// Example: gotCount 10 with count 3 gives 20 / 5 = 4.
					return gotCount * 2 / (count + 2);
				}
			} else {
				// An invalid context on either key leaves the count unchanged.
				if (key1.getContextId() == wmt.common.framework.ContextId.INVALID ||
						key2.getContextId() == wmt.common.framework.ContextId.INVALID) {
					return gotCount;
				} else {
					final ConnectableKey oIK = (ConnectableKey)
							getThis(ConnectionType.CHANNEL_ONE, key1.getSubConnectable(), key1, key2);
					final IntegerRange cR = (IntegerRange) getThis(
							ConnectionType.CHANNEL_ONE, key1.getSubConnectable(), r1, r2);
					int activeCount = 0;

					// Counts the ports in the CHANNEL_ONE side's range that are used from the same
					// context.
					for (Iterator it = cR.iterator(); it.hasNext();) {
						if (isUsedFromSameContext(oIK, (Integer) it.next())) {
							activeCount++;
						}
					}

					// Example: gotCount 10 and activeCount 6 give max(5, 7) = 7; the result never
					// falls below half.
					return Math.max(gotCount / 2, gotCount - activeCount / 2);
				}
			}
		}
	}

	/**
	 * True only when the used-port map gives a non-null other side for both the working and the
	 * protect type, and the two are equal.
	 */
	public final boolean isUsedFromSameContext(ConnectableKey oK, int q) {
		final wmt.common.framework.ContextId opposite1 = _usedPorts.
				getOtherSide(oK.getContextId(), ConnectionType.PROTECTION_WORKING, q);
		final wmt.common.framework.ContextId opposite2 = _usedPorts.
				getOtherSide(oK.getContextId(), ConnectionType.PROTECTION_PROTECT, q);
		final boolean usedFromWorkingSide = opposite1 != null && opposite2 != null &&
				opposite1.equals(opposite2);

		return usedFromWorkingSide;
	}

	public final int getUsedInternal(wmt.common.framework.PortGroupType pt) {
		// A null type or ETHERNET_TDM gets the constructor's internal count; other types get 0.
		if (pt == null || pt == wmt.common.framework.PortGroupType.ETHERNET_TDM) {
			return _usedCount;
		} else {
			return 0;
		}
	}

	public final int adjustPS(int gotCount, ConnectableKey key1, IntegerRange r1,
			ConnectableKey key2, IntegerRange r2) {
		// Doubles the count, e.g. 6 becomes 12; the keys and ranges are not read.
		return gotCount << 1;
	}

	/**
	 * Returns pair2 when q1 equals q2, otherwise pair1, the opposite choice from getThis.
	 */
	private Object getOther(Object q1, Object q2, Object pair1, Object pair2) {
		if (q1.equals(q2)) {
			return pair2;
		} else {
			return pair1;
		}
	}

	/**
	 * Returns pair1 when q1 equals q2, otherwise pair2; q1 must be non-null.
	 */
	private Object getThis(Object q1, Object q2, Object pair1, Object pair2) {
		if (q1.equals(q2)) {
			return pair1;
		} else {
			return pair2;
		}
	}

	/**
	 * Fields are compared by reflection, so two counters match when their port map, circuit set
	 * and count match.
	 */
	public final boolean equals(Object obj) {
		return ReflectionUtils.reflectionEquals(this, obj);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}

	public static ValueCell create(Scope parent) {
		// Dependencies are built from the root scope, not from the scope passed in.
		parent = parent.root();

		final ValueCell s = ContextFactory.buildSecondCondition(parent);
		final ValueCell f = ContextFactory.buildNegated(parent);
		final ValueCell c = ConnectionMap.create(parent);

		// The node depends on c, f and s.
		return (ValueCell)
				parent.registerValue(MAX_ADJ, OperationNode.of(new RfOperationMode(c, f, s),
						c, f, s));
	}
}
