/*
 * Action listener that ignores the event's details and calls AlarmTreeOperation.bindToComponent
 * with the owning AlarmTreePanel's context and main panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final
class ActionDispatcher
    implements ActionListener {

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AlarmTreeOperation.bindToComponent( owner.context, owner.mainPanel);
    }

    ActionDispatcher(AlarmTreePanel owner)
    {
        this.owner = owner;
    }

    // Our parent panel
    private AlarmTreePanel owner;
}
