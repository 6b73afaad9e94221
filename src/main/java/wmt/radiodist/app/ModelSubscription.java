/*
 * Pairs the builder with an ActionCallbacks source, passed to Checks.requireNonNull before it is
 * stored; dispose asks that source to unsubscribe this object from its models.
 */
package wmt.radiodist.app;

import unnamed.ActionCallbacks;
import unnamed.Checks;

final class  ModelSubscription
{
    public ModelSubscription( RadioWmtBuilderInternal owner, ActionCallbacks callbacks )
    {
        builder = owner;
        Checks.requireNonNull( callbacks );
        modelSource = callbacks;
    }

    public final void dispose()
    {
        modelSource.unsubscribeModels( this );
    }

    private final ActionCallbacks modelSource;
    final RadioWmtBuilderInternal builder;
}
