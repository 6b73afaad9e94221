/*
 * On refresh, once the table is settled, sets the label's visibility from the builder's rule.
 * Unless the app is publishing, it then starts a StatusPollThread that later fills the label's
 * tooltip.
 */
package wmt.radiodist.app;

import javax.swing.JLabel;

import portal.publishers.Table;

import unnamed.Refreshable2;

import wmt.common.app.AppPrefs;

final class  LabelRefresher implements Refreshable2
{
    private Table source;
    private JLabel statusLabel;

    LabelRefresher( RadioWmtBuilderInternal owner, Table table, JLabel label )
    {
        builder = owner;
        source = table;
        statusLabel = label;
    }

    public final void refresh()
    {
        // An unsettled table leaves the label unchanged.
        if ( source.isSettled() )
        {
            boolean visible = RadioWmtBuilderInternal.computeVisibility( builder, source );
            statusLabel.setVisible( visible );
            if ( !AppPrefs.isPublishingFlag() )
                (new StatusPollThread( builder, false, source, visible, statusLabel )).start();
        }
    }

    private RadioWmtBuilderInternal builder;
}
