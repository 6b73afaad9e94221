/*
 * Opens one fixed help topic for a scope when an action fires. It looks up the scope's help
 * subsystem on each event and shows its warning message instead when no help set exists.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.help.HelpTopic;

import unnamed.Scope;

import wmt.common.app.HelpManager;
import wmt.common.app.HelpSubsystem;

final class HelpActionListener implements ActionListener
{
    private Scope frame;
    
    private HelpTopic topic;

    HelpActionListener(Scope frame,
                       HelpTopic topic)
    {
        this.frame = frame;
        this.topic = topic;
    }

    public final void actionPerformed(ActionEvent event)
    {
        final HelpSubsystem helpSubsystem = HelpManager.getHelpSubsystem(frame);

        if (helpSubsystem.doesHelpSetExist())
        {
            // The topic goes to the subsystem as its toString text.
            helpSubsystem.showManualTopic(topic.toString());
        }
        else
        {
            helpSubsystem.showWarningMessage();
        }
    }
}
