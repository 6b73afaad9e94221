package wmt.radiodist.app;

import javax.swing.SwingUtilities;

import unnamed.BooleanListener;

/**
 * Listener that hands each boolean state change to the Swing event thread.
 */
final class  ChangeDispatcher implements BooleanListener
{
    final RadioWmtBuilderInternal builder;

    ChangeDispatcher( RadioWmtBuilderInternal radiowmtbuilderinternal )
    {
        builder = radiowmtbuilderinternal;
    }

    public final void onStateChanged( boolean flag )
    {
        // Deferred so the settings and status holder are touched only on the event dispatch
        // thread.
        SwingUtilities.invokeLater( new ApplyFlagTask( this, flag ) );
    }
}
