/*
 * Indexes port mappings by context key and answers lookups for connectables. The constructor takes
 * a map from ContextKey to a sorted set of PortMapping and derives two more maps from it. One maps
 * each connectable to the context of the key it was listed under. The other maps a key rebuilt
 * with the connectable's own context id to the set of those connectables. Lookups read these maps
 * and return a fresh empty set when nothing matches. Static helpers build the published value
 * cell, index AD tree nodes by AD, pick an excess context from a node's children, and work out the
 * port range a connectable occupies.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

public final class ConnectableIndex implements Expression2 {
	private static final ResultFactory INFO_MAP_KEY = null;
	private static final DisplayMapFactory BUNDLE_INFO = new DisplayMapFactory(new ContextValueFactory(), INFO_MAP_KEY);
	private final Map _map;
	private final Map _contextMap;
	private final Map _translatedMap;

	/**
	 * Joins the display-map cell and the account cell in one operation node whose grouper is fed
	 * from the same two cells.
	 */
	public static ValueCell create(Scope scope) {
		final ValueCell infoBinding = BUNDLE_INFO.getDisplayMap(scope);
		final ValueCell accountBinding = AccountSource.forAccount(scope);
		return new OperationNode(infoBinding, accountBinding, new ExcessContextGrouper(accountBinding, infoBinding));
	}

	static ContextId getExcessContext(ConnectionType connectionType, Map map, ContextId contextId) {
		final AdTree node = (AdTree)map.get(contextId);
		// MIXED_A takes the first child and any other type the second; null comes back when the
		// context is unknown or the node has too few children.
		final int index = connectionType==ConnectionType.MIXED_A ? 0 : 1;
		if (node != null) {
			final AdTree[] children = node.getChildren();
			if (children.length > index) {
				return children[index].getAd();
			}
		}
		return null;
	}

	/**
	 * Keys each node by its AD; when two nodes share an AD, the later one in the list wins.
	 */
	static Map makeContextMap(List list) {
		final Map map = new HashMap();
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			final AdTree node = (AdTree)iter.next();
			map.put(node.getAd(), node);
		}
		return map;
	}

	public ConnectableIndex(Map map) {
		_map = map;
		_translatedMap = new HashMap();
		_contextMap = new HashMap();
		for (Iterator iter1 = map.entrySet().iterator(); iter1.hasNext();) {
			final Map.Entry entry = (Map.Entry) iter1.next();
			for (Iterator iter = ((SortedSet)entry.getValue()).iterator(); iter.hasNext();) {
				final PortMapping mapping = (PortMapping) iter.next();
				final ContextKey key = (ContextKey) entry.getKey();
				// A connectable listed under several keys keeps the context of the last key
				// visited, in map iteration order.
				_contextMap.put(mapping.getConnectable(), key._context);
				// The translated key swaps in the connectable's own context id but keeps the key's
				// type and sub-connectable, and the returned set is added to, so connectables with
				// the same translated key gather in one set.
				final Set set = (Set) CollectionUtils.putIfAbsent(_translatedMap,
					new ContextKey(
						mapping.getConnectable().getContextId(), key._type,
						key._subConnectable
					), new HashSet()
				);
				set.add(mapping.getConnectable());
			}
		}
	}

	public final boolean equals(Object obj) {
		return ReflectionUtils.reflectionEquals(this, obj);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}

	/**
	 * Without options the mapping has no ports. ETHERNET_TDM ports start at 1, mixed-channel ports
	 * start right after the ETHERNET_TDM count of the same connectable, and other types start
	 * after the summed counts of earlier options that support one of the circuit's port types. If
	 * no option matches in a branch, the no-port mapping is returned.
	 */
	static PortMapping makeValue(BundleConnectable bundleConnectable, ConditionResolver resolver, ConnectionTypeOptions options) {
		if (options != null) {
			final PortType[] portTypes = bundleConnectable.getCircuitType().getPortTypes();
			final List connectionTypeOptionList = (List) resolver.getConnectionTypeOptions().getValue();
			if (bundleConnectable.getSubConnectable() == ConnectionType.ETHERNET_TDM) {
				final ConnectionTypeOptions ctx = ConnectionTypeOptions.getFor(bundleConnectable, connectionTypeOptionList);
				if (ctx != null) {
					return new PortMapping(new IntegerRange(1, ctx.getPortCount(bundleConnectable)), options.getPortCount(bundleConnectable), bundleConnectable, true);
				}
			}
			else if (bundleConnectable.getSubConnectable().isMixedChannel()) {
				final ConnectionTypeOptions start = ConnectionTypeOptions.getFor(bundleConnectable, connectionTypeOptionList);
				final BundleConnectable bundleConnectable2 = bundleConnectable.withSubConnectable(ConnectionType.ETHERNET_TDM);
				final ConnectionTypeOptions ctx = ConnectionTypeOptions.getFor(bundleConnectable2, connectionTypeOptionList);

				// For example, an ETHERNET_TDM count of 4 and a mixed count of 2 give the range 5
				// to 6.
				int startIndex = 0;
				if (ctx != null) {
					startIndex = ctx.getPortCount(bundleConnectable2);
				}
				if (start != null) {
					return new PortMapping(new IntegerRange(startIndex+1, start.getPortCount(bundleConnectable) + startIndex), options.getPortCount(bundleConnectable), bundleConnectable, false);
				}
			}
			else {
				int index = 0;
				for (Iterator iterator = ((List) resolver.getConnectionTypeOptions().getValue()).iterator(); iterator.hasNext();) {
					final ConnectionTypeOptions ctx = (ConnectionTypeOptions) iterator.next();
					if (ctx.supportsAny(portTypes)) {
						if (ctx.getName().equals(bundleConnectable.getSubConnectable())) {
							return new PortMapping(new IntegerRange(index + 1, index + ctx.getPortCount(bundleConnectable)), options.getPortCount(bundleConnectable), bundleConnectable, true);
						}
						// Options that support none of the port types take no ports, for example
						// earlier matching options of 8 and 4 ports put a 2-port option at 13 to
						// 14.
						index += ctx.getPortCount(portTypes);
					}
				}
			}
		}
		return new PortMapping(IntegerRange.NONE, 0, bundleConnectable, true);
	}

	/**
	 * A missing key yields a new TreeSet that is not stored, so adding to it leaves the index
	 * unchanged; a found set is the index's own set.
	 */
	public final SortedSet get(ContextId contextId, PortGroupType portGroupType, ConnectionType connectionType) {
		final SortedSet sortedSet = (SortedSet)_map.get(new ContextKey(contextId, portGroupType, connectionType));
		if (sortedSet == null) {
			return new TreeSet();
		}
		return sortedSet;
	}

	public final Set getByTranslated(ContextId contextId, PortGroupType portGroupType, ConnectionType connectionType) {
		final Set set = (Set) _translatedMap.get(new ContextKey(contextId, portGroupType, connectionType));
		if (set == null) {
			return new HashSet();
		}
		return set;
	}

	/**
	 * Uses the context recorded for the connectable by the constructor when there is one,
	 * otherwise its own context id; the pair's first element reports which context was used.
	 */
	public final Pair getByTranslated(BundleConnectable bundleConnectable) {
		final ContextId context = (ContextId) _contextMap.get(bundleConnectable);
		final PortGroupType circuitType = bundleConnectable.getCircuitType();

		final ContextId context2 = context == null ? bundleConnectable.getContextId() : context;
		final SortedSet sortedSet = (SortedSet)_map.get(new ContextKey(context2, circuitType, bundleConnectable.getSubConnectable()));
		if (sortedSet == null) {
			return new Pair(context2, new TreeSet());
		}

		return Pair.create(context2, sortedSet);
	}
}
