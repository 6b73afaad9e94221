/*
 * Action that sets the publisher wrapped for a scope to ContextId.INVALID, and reports that
 * publisher as its only operand.
 */
package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class StatusAction implements OperandRunnable
{
    private ValueCell publisher;

    public StatusAction(final Scope scope)
    {
        this.publisher = PublisherFactory9.wrapPublisher(scope);
    }

    public final void run()
    {
        this.publisher.setValue(ContextId.INVALID);
    }

    public final Stateful[] getOperands()
    {
        // The publisher is passed to CollectionUtils.filterNonNull in a one-element array before
        // being returned as the operands.
        return (Stateful[])CollectionUtils.filterNonNull(new ValueCell[] { this.publisher });
    }
}
