/*
 * Forwards each menu action to the shared ActionManager, passing the event's action command
 * string, the component fixed at construction and this listener.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionManager;

import wmt.common.framework.LogicalComponent2;

final class CommandActionListener implements ActionListener
{
    /**
     * Set once by the constructor, so every command from this listener goes to the same component.
     */
    private LogicalComponent2 target;
    
    CommandActionListener(MenuBuilder owner,
                             LogicalComponent2 target)
    {
        this.target = target;
    }

    public final void actionPerformed(ActionEvent e)
    {
        ActionManager.getInstance().dispatchAction(e.getActionCommand(),
                                                                                 target,
                                                                                 this);
    }
}
