/*
 * Request handler that keeps a map from LockType to KeyPair, filled by registerHandler. Each
 * context that reaches onPhaseOne is wrapped in a TransactionEvent and passed to the dispatcher.
 * shouldRun always returns false.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;
import syviza.definition.ObjectDef;

public abstract class TransactionHandler extends AbstractRequestHandler
{
    private final ResultConsumer dispatcher;
    final Map handlers = new HashMap();

    public TransactionHandler(String name, TargetHost host, Locatable location, ResultConsumer dispatcher)
    {
        super(name, host, location);
        Checks.requireNonNull(dispatcher);
        this.dispatcher = dispatcher;
    }

    protected final void registerHandler(LockType lockType, ObjectDef trigger, ObjectDef command)
    {
        KeyPair keyPair = new KeyPair(this, lockType, trigger, command);
        // A HashMap, so a second registration for the same lock type replaces the first.
        handlers.put(lockType, keyPair);
    }

    protected final boolean shouldRun()
    {
        return false;
    }

    protected final void onPhaseOne(ConnectionContext ctx)
    {
        dispatcher.accept(new TransactionEvent(this, ctx));
    }
}
