/*
 * On the event thread, shows a warning dialog with the polled status text and a don't-show-again
 * checkbox, then saves the checkbox choice.
 */
package wmt.radiodist.app;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import unnamed.Strings;

import wmt.common.app.AppPrefs;
import wmt.common.gui.utilities.Icons;

final class PromptDialogTask implements Runnable
{
    private TooltipUpdater context;

    PromptDialogTask( TooltipUpdater updater )
    {
        context = updater;
    }

    public final void run()
    {
        JCheckBox dontShowAgain = new JCheckBox( Strings.PROMPT_CHECKBOX.format( new String[0] ) );
        JOptionPane.showMessageDialog( context.poller.builder.mainFrame, new Object[] {
            context.text, dontShowAgain
        }, Strings.PROMPT_TITLE.format( new String[0] ), JOptionPane.WARNING_MESSAGE, Icons.PROMPT_ICON.getIcon() );
        // showMessageDialog blocks until the dialog is dismissed, so the checkbox is read after
        // the user's choice; clearing ready then allows a later prompt.
        AppPrefs.setFlagA( dontShowAgain.isSelected() );
        context.poller.builder.ready = false;
    }
}
