/*
 * Runnable that writes the inverse of a received flag into the builder's settings and then into
 * the shared static status holder.
 */
package wmt.radiodist.app;

import unnamed.DisplayFlags;

final class ApplyFlagTask implements Runnable
{
    private boolean enabled;
    private ChangeDispatcher owner;


    ApplyFlagTask( ChangeDispatcher dispatcher, boolean state )
    {
        owner = dispatcher;
        enabled = state;
    }

    public final void run()
    {
        owner.builder.settings.setActive( !enabled );
        RadioWmtBuilderInternal.statusHolder.setValue( DisplayFlags.box( !enabled ) );
    }
}
