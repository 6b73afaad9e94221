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

    ScopedTreeModel(Scope context, AdTree tree)
    {
        this.alarms = new ActiveAlarmsTable(context.withScope(tree));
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
