/*
 * Passes each action event, together with the panel it was built for, to the static
 * SwitchStatusPanel.handleModeSelection, so that handler knows which panel to act on.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owner's mode selection handler.
 */
final class ActionDelegate implements ActionListener
{
    private SwitchStatusPanel owner;
    
    ActionDelegate(final SwitchStatusPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        SwitchStatusPanel.handleModeSelection(this.owner, actionEvent);
    }
}
