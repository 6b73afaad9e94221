package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choosing the first option sets the owner's value to true.
 */
final class FirstButtonListener implements ActionListener {
    private RadioPanel owner;

    FirstButtonListener(RadioPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        this.owner.valueBinding.setValue(Boolean.TRUE);
        // A choice the value refuses leaves it as it was: the buttons show it again.
        new RadioPanelUpdater(this.owner).refresh();
    }
}
