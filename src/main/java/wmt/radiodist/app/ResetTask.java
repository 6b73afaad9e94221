/*
 * Runnable that clears the builder's state, resets its connection and then shuts the builder down,
 * in that fixed order.
 */
package wmt.radiodist.app;

final class ResetTask implements Runnable
{
    private RadioWmtBuilderInternal builder;

    ResetTask( RadioWmtBuilderInternal owner )
    {
        builder = owner;
    }

    public final void run()
    {
        RadioWmtBuilderInternal.clearState( builder );
        RadioWmtBuilderInternal.resetConnection( builder );
        builder.shutdown();
    }

}
