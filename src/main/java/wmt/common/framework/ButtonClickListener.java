/*
 * Passes each button action event on to StateButtonPanel, which notifies the state listeners of
 * the button's owner.
 */
package wmt.common.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonClickListener implements ActionListener
{
    private ToggleButton owner;

    ButtonClickListener(ToggleButton owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        StateButtonPanel.notifyStateListeners(owner.owner);
    }
}
