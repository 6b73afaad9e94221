/*
 * Wraps an action so that, after it runs, a boolean condition cell decides the target's state. A
 * false condition sets the target to SynceArtMode.OFF, and a true one clears the target's status
 * messages. Its operands are the action's dependencies plus the target and the condition.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import portal.config.ethernet.erps.NonFdFilter;
import portal.publishers.HasFilter;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import syviza.definition.SynceArtMode;

final class ConditionalAction implements HasFilter, OperandRunnable
{
    private final ValueCell target;
    private final OperandRunnable action;
    private final ValueCell condition;

    private ConditionalAction(final ValueCell target, final OperandRunnable action, final ValueCell condition, final byte ignored)
    {
        this.target = target;
        this.action = action;
        this.condition = condition;
    }

    public final void run()
    {
        this.action.run();
        // The condition value is unboxed, so it must be a non-null Boolean or a
        // NullPointerException is thrown.
        if (!(boolean)this.condition.getValue())
        {
            this.target.setValue(SynceArtMode.OFF);
            return;
        }
        this.target.getStatus().clear();
    }

    public final Stateful[] getOperands()
    {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject the two adds.
        final ArrayList list = new ArrayList(Arrays.asList(this.action.getDependencies()));
        list.add(this.target);
        list.add(this.condition);
        return (Stateful[])list.toArray(new Stateful[0]);
    }

    public final ObjectFilter getFilter()
    {
        return new NonFdFilter();
    }

    ConditionalAction(final ValueCell valueCell, final OperandRunnable operandRunnable, final ValueCell valueCell2)
    {
        this(valueCell, operandRunnable, valueCell2, (byte)0);
    }
}
