package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * action listener used to update values manually.
 */
final class ActionRunListener implements ActionListener {
    private ConfigurableTable owner;

    ActionRunListener(ConfigurableTable owner) {
        this.owner = owner;
    }

    /**
     * responds to user action.
     */
    public void actionPerformed(ActionEvent e) {
        // Does nothing while the owner has no model.
        if (owner.model != null) {
            owner.model.refresh();
        }
    }
}
