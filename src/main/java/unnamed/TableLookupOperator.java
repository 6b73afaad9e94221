/*
 * Operator exposing one LlMinCapacity per context from a sorted map held in the first cell; a
 * locked protection links a context to its parent and root contexts. operate reads the current
 * framework's value, or, in multi-scope mode with a locked context, the parent's value if it
 * matches the root's. inverse writes a value to the current context and to contexts linked to it
 * through the target table's index column, then stores the new map. The selector supplies
 * protection info.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.LlMinCapacity;
import syviza.definition.MibKeys;

/**
 * operator that reads and writes a per-context value, taking slot protection
 * into account.
 */
final class TableLookupOperator implements Operation {
    private ValueCell first, second;
    private SlotProtectionManager selector;
    private Table target;
    private Scope context;

    /**
     * construct a new operator
     */
    TableLookupOperator(ValueCell first, ValueCell second, SlotProtectionManager selector,
                         Table target, Scope context) {
        this.first = first;
        this.second = second;
        this.selector = selector;
        this.target = target;
        this.context = context;
    }

    /** {@inheritDoc} */
    public Stateful[] getOperands() {
        return new Stateful[]{first, second, selector, target};
    }

    /**
     * return the contexts whose settings may be affected by a change in the
     * current context.
     */
    private Collection collectReachable(ContextId currentContext,
                                                 Table updatable,
                                                 SlotProtectionManager sp) {
        ProtectionInfo info;
        Set reachable = new HashSet();
        
        // allowed state for current framework
        info = sp.getProtectionInfo2(currentContext);
        // The current context is always reachable; a locked one also makes its parent and root
        // reachable.
        reachable.add(currentContext);
        if (info.isLocked()) {
            reachable.add(info.getParentContext());
            reachable.add(info.getRootContext());
        }
        
        // expected state for selected contexts

        Set settings = new HashSet();
        // Row i describes source context i+1, one-based, and its index column names the context it
        // maps to. For row 0 with index 3, the source is toAddress(1) and the update is
        // toAddress(3).
        for (int i=0; i<updatable.size2(); i++) {
            int xi = ((Decimal)updatable.getValue(i, MibKeys.indexColumn)).intValue();
            ContextId updateContext = PublisherFactory9.toAddress(xi);
            ContextId sourceContext = PublisherFactory9.toAddress(i+1);

            // A reachable source collects its mapped context unless that is INVALID; otherwise a
            // reachable mapped context collects the source. Each one is resolved through
            // collectSingle.
            if (reachable.contains(sourceContext)
                    && updateContext != ContextId.INVALID) {
                settings.addAll(collectSingle(sp, updateContext));
            } else if (reachable.contains(updateContext)) {
                settings.addAll(collectSingle(sp, sourceContext));
            }
        }
        return settings;
    }

    /**
     * return the primary context if the context is locked, else the context
     * itself.
     */
    private static Set collectSingle(SlotProtectionManager sp,
                                               ContextId context) {
        Set result = new HashSet();
        // Uses the by-child lookup, unlike the other methods, so a locked child resolves to its
        // primary context.
        ProtectionInfo info = sp.getProtectionInfoByChild2(context);
        if (info.isLocked()) {
            result.add(info.getPrimaryContext());
        } else {
            result.add(context);
        }
        return result;
    }
    
    /**
     * assign value to the context, or to both protected contexts if locked,
     * where the map already holds an entry.
     */
    private static void assignValue(SlotProtectionManager sp, LlMinCapacity value,
                                     SortedMap map, ContextId context) {
        ProtectionInfo info = sp.getProtectionInfo2(context);
        ContextId[] candidates;
        // A locked context writes to its parent and root instead of to itself.
        if (info.isLocked()) {
            candidates = new ContextId[] {
                info.getParentContext(),
                    info.getRootContext(),
            };
        } else {
            candidates = new ContextId[] {context};
        }
        for (ContextId candidate : candidates) {
            // Only existing keys are overwritten, so inverse never adds new contexts to the map.
            if (map.containsKey(candidate)) {
                // preexisting entry.
                map.put(candidate, value);
            }
        }
    }

    /** {@inheritDoc} */
    public void inverse(Object value) {
        LlMinCapacity capacity = (LlMinCapacity) value;
        // Working copy; the first cell receives it only after all assignments, in a single
        // setValue.
        SortedMap result = new TreeMap((SortedMap)first.getValue());
        assignValue(selector, capacity, result, context.getFramework());

        Collection settings = collectReachable(
                context.getFramework(),
                target, selector);
        for (Iterator j=settings.iterator(); j.hasNext(); ) {
            assignValue(selector, capacity, result, (ContextId)j.next());
        }
        first.setValue(result);
    }


    /** {@inheritDoc} */
    public Object operate() {
        SortedMap tuples = (SortedMap)first.getValue();

        if (context.isMultiScope()) {
            // collect any value with protection. Ensure that multiple values
            // agree. 
            ProtectionInfo info = selector.getProtectionInfo2(context.getFramework());
            if (info.isLocked()) {
                // get children
                LlMinCapacity value = (LlMinCapacity)tuples.get(info.getParentContext());
                // verify that the first child matches the second.
                LlMinCapacity secondValue = (LlMinCapacity)tuples.get(
                        info.getRootContext());
                // Two nulls also count as a match and return null; differing values give notValid
                // rather than either value.
                if (Checks.equalsNullSafe(value, secondValue)) {
                    return value;
                } else {
                    return LlMinCapacity.notValid;
                }
            } else {
                return (LlMinCapacity)tuples.get(context.getFramework());
            }
        } else {
            // Outside multi-scope mode protection is ignored, and a missing entry yields null.
            return (LlMinCapacity)tuples.get(context.getFramework());
        }
    }
}
