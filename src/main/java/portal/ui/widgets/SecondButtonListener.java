package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choosing the second option sets the owner's value to false.
 */
final class SecondButtonListener implements ActionListener {
    private RadioPanel owner;

    SecondButtonListener(RadioPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        this.owner.valueBinding.setValue(Boolean.FALSE);
        // A choice the value refuses leaves it as it was: the buttons show it again.
        new RadioPanelUpdater(this.owner).refresh();
    }
}
