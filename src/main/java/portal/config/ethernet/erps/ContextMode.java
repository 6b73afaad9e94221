/*
 * Serves two roles: a static factory that builds a scope's status context, and a joiner that
 * merges a left and a right table. In the join, the right table's priority index column is
 * rewritten relative to the left table. For a single scope the context is the scope's framework as
 * a constant. For a multi-scope, the context comes from two per-mode ConditionalValue tables that
 * are combined and handed to the slot protection lookup. The mode passed to the constructor is
 * held in _mode and matters for equality and hashing.
 */
package portal.config.ethernet.erps;

import unnamed.Joiner;
import unnamed.ColumnOverrideTable;
import unnamed.NegationOperator;
import unnamed.ReflectionUtils;
import unnamed.Scope;
import unnamed.SlotProtectionManager;

public final class ContextMode implements Joiner, unnamed.Expression2
{
    /**
     * A shared joiner built with the both mode and wrapped in a constant binding.
     */
    public static final portal.publishers.ValueCell JOINER = new portal.publishers.ConstantBinding(new ContextMode(ProtectionMode.both), (byte) 0);
    private final ProtectionMode _mode;

    public static portal.publishers.ValueCell createStatusContext(Scope scope, portal.publishers.ValueCell watcher)
    {
        wmt.common.framework.ContextId framework = scope.getFramework();
        portal.publishers.ValueCell result;
        // pmode selects the protection mode. Each ConditionalValue maps a mode to a constant or to
        // the end-point filter, and any mode without a case falls back to false.
        if (scope.isMultiScope())
        {
            portal.publishers.ValueCell filter = EthernetOamFactory.endPointFilter(scope, watcher);
            portal.publishers.ValueCell pmode = portal.config.ethernet.erps.OamPortJoiner.createJoinerType(scope);
            portal.publishers.ConditionalValue viewerShowing = new portal.publishers.ConditionalValue(pmode, unnamed.DisplayFlags.box(false));
            viewerShowing.putCase(ProtectionMode.primary, portal.publishers.ConstantBinding.TRUE);
            viewerShowing.putCase(ProtectionMode.secondaryBoth, portal.publishers.ConstantBinding.TRUE);
            viewerShowing.putCase(ProtectionMode.both, portal.publishers.ConstantBinding.TRUE);
            // primaryOnly follows the end-point filter and secondary follows its negation, so
            // these two modes split the end points between them.
            viewerShowing.putCase(ProtectionMode.primaryOnly, filter);
            viewerShowing.putCase(ProtectionMode.secondary, NegationOperator.negate(filter));
            viewerShowing.putCase(ProtectionMode.seperate, portal.publishers.ConstantBinding.TRUE);
            portal.publishers.ConditionalValue viewerNotShowing = new portal.publishers.ConditionalValue(pmode, unnamed.DisplayFlags.box(false));
            viewerNotShowing.putCase(ProtectionMode.secondaryBoth, portal.publishers.ConstantBinding.FALSE);
            viewerNotShowing.putCase(ProtectionMode.primary, portal.publishers.ConstantBinding.TRUE);
            viewerNotShowing.putCase(ProtectionMode.both, portal.publishers.ConstantBinding.TRUE);
            viewerNotShowing.putCase(ProtectionMode.primaryOnly, portal.publishers.ConstantBinding.TRUE);
            viewerNotShowing.putCase(ProtectionMode.secondary, portal.publishers.ConstantBinding.FALSE);
            // In this second table only seperate depends on the filter, while secondaryBoth and
            // secondary are fixed at false.
            viewerNotShowing.putCase(ProtectionMode.seperate, filter);
            // Both tables and a fresh CompositePublisher2 are combined by
            // ConditionalValue.conditional, and the result is passed to getProtectionsWith
            // together with the scope.
            result = SlotProtectionManager.getProtectionsWith(scope, portal.publishers.ConditionalValue.conditional(viewerShowing, viewerNotShowing, new portal.publishers.CompositePublisher2()));
        } else
        {
            // A single scope has one fixed framework, so a constant binding is enough.
            result = portal.publishers.ConstantBinding.of(framework);
        }
        return result;
    }

    public ContextMode(ProtectionMode mode)
    {
        _mode = mode;
    }

    /**
     * The join wraps the right table, hands the wrapper to rowChanges along with key, left and
     * filter, and leaves the right table itself untouched.
     */
    public final unnamed.Pair join(portal.publishers.Checkable key, portal.publishers.MutableTable left, portal.publishers.MutableTable right, portal.publishers.ValueCell filter)
    {
        // The right row's priority index column is overridden by a converter bound to the left row
        ColumnOverrideTable overrides;
        ColumnOverrideTable.putOverride(overrides = ColumnOverrideTable.wrap(right), syviza.definition.MibDefinitions.priorityIndex, new PriorityIndexConverter(left));
        return unnamed.ImageAnimator.rowChanges(key, left, overrides, filter);
    }

    /**
     * equals and hashCode both delegate to ReflectionUtils. Any change to one must keep the two
     * consistent so instances behave correctly in hash-based collections.
     */
    public final boolean equals(Object o)
    {
        return ReflectionUtils.reflectionEquals(this, o);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
