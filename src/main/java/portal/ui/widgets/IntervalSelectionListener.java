package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Decimal;

/**
 * Writes the timeout of the chosen button to the owner's cell: 60, 600 or -1 for none. The custom
 * button leaves the value to the time field, which is active only while it is chosen.
 */
final class IntervalSelectionListener implements ActionListener {
    private RadioIntervalPanel owner;

    IntervalSelectionListener(RadioIntervalPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        this.owner.poller.setActive(source == this.owner.thirdButton);
        if (source == this.owner.firstButton) {
            this.owner.value.setValue(new Decimal(60));
        } else if (source == this.owner.secondButton) {
            this.owner.value.setValue(new Decimal(600));
        } else if (source == this.owner.lastButton) {
            this.owner.value.setValue(new Decimal(-1));
        }
    }
}
