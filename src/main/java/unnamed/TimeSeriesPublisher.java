/*
 * Computes a map from ConnectableKey, made of context, ETHERNET_TDM group and connection type, to
 * a duration for each context listed in the PortPricing table. Each listed context is first walked
 * up to its topmost protection context. A ring with an enabled selection gets per-path and
 * protected values derived from a circuit-type rate and the durations of its two member contexts.
 * Any other topmost context has its looked-up duration copied down its protection tree. create
 * registers the operation over four operands, and createLagged narrows the resulting map to one
 * scope's context.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;

import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

public final class TimeSeriesPublisher implements Operation {

    private static final ResultFactory ZERO_DURATION = new ResultFactory();
    private final SlotProtectionManager source;
    private final Table rootSource;
    private final ValueCell startPublisher;
    private final ValueCell endPublisher;

    private TimeSeriesPublisher(
            SlotProtectionManager table, Table argRootGroup, ValueCell x, ValueCell y) {
        source = table;
        rootSource = argRootGroup;
        startPublisher = x;
        endPublisher = y;
    }

    /**
     * Only ring, protection and slot contexts are walked; any other context gives null, and
     * operate skips it. The walk follows getPrimaryContext while the current context's protection
     * info reports a selection. For example, A whose info selects B, where B's info has no
     * selection, yields B.
     */
    private ContextId findTopmost(ContextId start) {
        ContextId root = start;
        if (root.isRingOrProtection() || root.isSlot()) {
            ProtectionInfo state = source.getProtectionInfoByChild2(root);
            while (state.hasSelection()) {
                root = state.getPrimaryContext();
                state = source.getProtectionInfoByChild2(root);
            }
            return root;
        } else {
            return null;
        }
    }

    /**
     * Stores the duration for the context under UNKNOWN. While its protection info has a
     * selection, it recurses into the parent context and continues the loop with the root context,
     * so both branches of every level get the same duration. It stops at the first context without
     * a selection.
     */
    private void fillTimes(Map argResultsMap, ContextId root, long duration) {
        ContextId topmost = root;
        while (true) {
            argResultsMap.put(new ConnectableKey(topmost, PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN), ListBinding.valueOf(duration));
            ProtectionInfo state = source.getProtectionInfo2(topmost);
            if (!state.hasSelection()) {
                return;
            }
            fillTimes(argResultsMap, state.getParentContext(), duration);
            topmost = state.getRootContext();
        }
    }
    
    /**
     * A negative duration, such as the -1 from a failed lookup, is stored unchanged. Otherwise the
     * stored value is the member's duration minus the total; for example, 5000 minus 3000 gives
     * 2000.
     */
    private static void putValue(ContextId context, ConnectionType type, Map argMap, long d2, long afterDuration) {
        if (afterDuration < 0) {
            argMap.put(new ConnectableKey(context, PortGroupType.ETHERNET_TDM, type), ListBinding.valueOf(afterDuration));
        } else {
            argMap.put(new ConnectableKey(context, PortGroupType.ETHERNET_TDM, type), ListBinding.valueOf(afterDuration - d2));
        }
    }

    /**
     * Rows are matched by reference, so the key must be the very ContextId instance the table
     * holds, and the first match wins. The Decimal value is scaled by 1,000,000 and truncated to
     * long, so 0.25 gives 250000. -1 means no row was found.
     */
    private static long lookupDuration(ContextId root, Table argRootGroup) {
        for (int i = 0; i < argRootGroup.size2(); ++i) {
            if (argRootGroup.getValue(i, PortPricing.keyColumn) == root) {
                 return ((Decimal) argRootGroup.getValue(i, 
                         PortPricing.valueColumn)).bigDecimalValue().multiply(BigDecimalMath.fromInt(1000000)).longValue();                
            }
        }
        return -1;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { source, rootSource, startPublisher, endPublisher };
    }

    /**
     * All four operands come from the root of the given scope, not the scope itself. The start
     * operand is the shared base, and the end operand is the ETHERNET_TDM cell built by
     * PublisherUtil.
     */
    public static ValueCell create(Scope con) {
        Scope root = con.root();
        Table source = PortPricing.create(root);
        SlotProtectionManager protection = SlotProtectionManager.getInstance(root);
        PublisherWrapper publisher = 
            new PublisherWrapper(new TimeSeriesPublisher(protection, source, 
                         PublisherUtil.buildSharedBase(root), PublisherUtil.buildForCode(PortGroupType.ETHERNET_TDM, root)));
        return (ValueCell) root.register(publisher, ZERO_DURATION);
    }
    
    /**
     * The full map is filtered to the scope's own context, and the OperationNode takes both the
     * filter and the base cell.
     */
    public static ValueCell createLagged(Scope con) {
        ValueCell base = TimeSeriesPublisher.create(con);
        ContextId context = con.getScope().getAd();
        ContextFilteredMap wrapper = new ContextFilteredMap(base, context);
        return new OperationNode(wrapper, base);
    }

    public final void inverse(Object value) {
    }

    /**
     * Several table rows that resolve to the same topmost context recompute and overwrite the same
     * keys in the HashMap.
     */
    public final Object operate() {
        Map result = new HashMap();
        for (int i = 0; i < rootSource.size2(); ++i) {
            ContextId next = findTopmost((ContextId) rootSource.getValue(i, PortPricing.keyColumn));
            if (next != null) {
                ContextId current = next;
                // Only rings with an enabled selection take the split path; disabled rings and any
                // topmost slot or protection context fall through to fillTimes.
                if (current.isRing() && source.getProtectionInfo2(current).getSelection().isEnabled()) {
                    CircuitType contractedSlot =
                        (CircuitType) startPublisher.getValue();
                    // The required slot is the last element of the sorted set that the end cell's
                    // map holds for this ring's key; the start cell's CircuitType turns it into
                    // the total duration.
                    int requiredSlot = PortPricing.lastValue((SortedSet) ((Map) endPublisher.getValue()).get(ConnectableKey.createRing(current)));
                    long totalDuration = contractedSlot.getRate(requiredSlot);
                    ProtectionInfo state = source.getProtectionInfo2(current);
                    long activeDuration = lookupDuration(state.getParentContext(), rootSource);
                    long standbyDuration = lookupDuration(state.getRootContext(), rootSource);
                    // The ETHERNET_TDM entry holds the value that PortPricing.minNonNegative
                    // derives from the active, standby and total durations.
                    long protectedStandbyDuration = PortPricing.minNonNegative(activeDuration, standbyDuration, totalDuration);
                    result.put(new ConnectableKey(current, PortGroupType.ETHERNET_TDM, ConnectionType.ETHERNET_TDM), 
                            ListBinding.valueOf(protectedStandbyDuration));
                    putValue(current, ConnectionType.MIXED_A, result, totalDuration, activeDuration);
                    putValue(current, ConnectionType.MIXED_B, result, totalDuration, standbyDuration);
                    // The parent and root member contexts also receive their own looked-up
                    // durations under UNKNOWN, and these may be -1 when a member has no table row.
                    result.put(new ConnectableKey(state.getParentContext(), PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN), 
                                ListBinding.valueOf(activeDuration));
                    result.put(new ConnectableKey(state.getRootContext(), PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN),
                            ListBinding.valueOf(standbyDuration));                    
                } else {
                    long duration = lookupDuration(current, rootSource);
                    fillTimes(result, current, duration);
                }
            }
        }
        return result;
    }

}
