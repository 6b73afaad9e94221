package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;

/**
 * The alarm state of one tree of the scope: the highest severity among the active alarms of the
 * tree's scope (informational alarms are left out), CLEARED when there is none.
 */
final class ScopedTreeModel implements Operation
{
    private final Table alarms;
    private final Scope context;
    private final AdTree tree;

    ScopedTreeModel(Scope context, AdTree tree)
    {
        this.alarms = new ActiveAlarmsTable(context.withScope(tree));
        this.context = context;
        this.tree = tree;
    }

    /**
     * Equal for the same scope and an equal tree: the model of an unchanged tree is kept, with
     * the alarm table it reads.
     */
    public final boolean equals(Object other)
    {
        return other instanceof ScopedTreeModel && ((ScopedTreeModel) other).context == this.context
            && ((ScopedTreeModel) other).tree.equals(this.tree);
    }

    public final int hashCode()
    {
        return this.tree.hashCode();
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { this.alarms };
    }

    public final Object operate()
    {
        return new MaxSeverityFunction(this.alarms, ActiveAlarmsTable.rowColumn).invoke(null);
    }

    /**
     * The alarm state is read only.
     */
    public final void inverse(Object value)
    {
    }
}
