/*
 * Action listener that, on each action event, queues the owner's refresh task to run on the AWT
 * event dispatch thread.
 */
package unnamed;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvokeLaterListener implements ActionListener
{

    InvokeLaterListener (ComponentRepaintTimer componentregistry)
    {
        this.owner = componentregistry;
    }

    public final void actionPerformed (ActionEvent obj)
    {
        EventQueue.invokeLater (owner.refreshTask);
    }

    private ComponentRepaintTimer owner;
}
