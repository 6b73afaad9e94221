/*
 * Runs on the event thread after a status poll: it may queue the prompt dialog, then records the
 * active state in started and sets the label tooltip.
 */
package wmt.radiodist.app;

import javax.swing.SwingUtilities;

import wmt.common.app.AppPrefs;

final class TooltipUpdater implements Runnable
{
    final StringBuffer text;
    final StatusPollThread poller;


    TooltipUpdater( StatusPollThread pollThread, StringBuffer statusText )
    {
        poller = pollThread;
        text = statusText;
    }

    public final void run()
    {
        // Show the prompt once when the state first becomes active, unless the user suppressed it
        if ( !poller.builder.started && poller.active && !AppPrefs.isFlagA() && !poller.builder.ready )
        {
            // Setting ready before queuing stops another poll from queuing a second prompt, and
            // PromptDialogTask clears it once the dialog closes.
            poller.builder.ready = true;
            SwingUtilities.invokeLater( new PromptDialogTask( this ) );
        }
        poller.builder.started = poller.active;
        poller.statusLabel.setToolTipText( text.toString() );
    }
}
