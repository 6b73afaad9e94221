/*
 * Action listener that ignores the event's details and asks its ViewPanel owner to rebuild its
 * layout whenever an action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * rebuilds the layout of the owner panel.
 */
final class CancelActionListener2 implements ActionListener {
    private ViewPanel owner;

    CancelActionListener2(ViewPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.rebuildLayout();
    }
}
