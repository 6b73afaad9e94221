/*
 * Forwards each boolean state change to the Swing event thread as an ApplyFlagTask instead of
 * applying it on the calling thread.
 */
package wmt.radiodist.app;

import javax.swing.SwingUtilities;

import unnamed.BooleanListener;

final class  ChangeDispatcher implements BooleanListener
{
    final RadioWmtBuilderInternal builder;

    ChangeDispatcher( RadioWmtBuilderInternal owner )
    {
        builder = owner;
    }

    public final void onStateChanged( boolean state )
    {
        SwingUtilities.invokeLater( new ApplyFlagTask( this, state ) );
    }
}
