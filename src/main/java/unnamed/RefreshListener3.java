/*
 * Listens for an action and shows help for the node currently selected in the owning panel's tree.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener3 implements ActionListener {

    private AlarmTreePanel owner;

    RefreshListener3(AlarmTreePanel p) {
        owner = p;
    }

    public void actionPerformed(ActionEvent e) {
        AlarmTreePanel.showHelp(owner, owner.tree.getSelectedNode());
    }
}
