/*
 * Refreshes the owner panel's popup on every action event it receives, without reading anything
 * from the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener
{
    private SwitchablePanel owner;
    
    RefreshActionListener(final SwitchablePanel owner) {
        super();
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        this.owner.popup.refresh();
    }
}
