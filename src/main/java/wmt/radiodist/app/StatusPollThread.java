/*
 * Background thread that builds the builder's status text off the event thread, then hands the
 * text and the captured visibility to a TooltipUpdater on the Swing event thread.
 */
package wmt.radiodist.app;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import portal.publishers.Table;

final class  StatusPollThread extends Thread
{
    public StatusPollThread( RadioWmtBuilderInternal owner, boolean verboseRequested, Table table, boolean visible, JLabel label )
    {
        super();
        builder = owner;
        // verboseRequested is ignored; status text is always built non-verbose
        verbose = false;
        model = table;
        active = visible;
        statusLabel = label;
    }

    public final void run()
    {
        StringBuffer statusText = RadioWmtBuilderInternal.buildStatusText( builder, verbose, model );
        SwingUtilities.invokeLater( new TooltipUpdater( this, statusText ) );
    }

    private final boolean verbose;
    private final Table model;
    /**
     * This is the visibility computed when the thread was created; TooltipUpdater compares it with
     * the builder's started flag.
     */
    final boolean active;
    final JLabel statusLabel;
    final RadioWmtBuilderInternal builder;
}
