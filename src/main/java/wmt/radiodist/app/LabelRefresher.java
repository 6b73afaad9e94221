package wmt.radiodist.app;

import javax.swing.JLabel;

import portal.publishers.Table;

import unnamed.Refreshable2;

import wmt.common.app.AppPrefs;

/**
 * Refreshes the status label's visibility and, unless publishing, builds its tooltip off the event
 * thread.
 */
final class  LabelRefresher implements Refreshable2
{
    private Table source;
    private JLabel statusLabel;

    LabelRefresher( RadioWmtBuilderInternal radiowmtbuilderinternal, Table table, JLabel jlabel )
    {
        builder = radiowmtbuilderinternal;
        source = table;
        statusLabel = jlabel;
    }

    public final void refresh()
    {
        // An invalid table leaves the label untouched.
        if ( source.isSettled() )
        {
            boolean flag = RadioWmtBuilderInternal.computeVisibility( builder, source );
            statusLabel.setVisible( flag );
            // Status text is built on a separate thread because it may be slow; the tooltip is set
            // later on the event thread.
            if ( !AppPrefs.isPublishingFlag() )
                (new StatusPollThread( builder, false, source, flag, statusLabel )).start();
        }
    }

    private RadioWmtBuilderInternal builder;
}
