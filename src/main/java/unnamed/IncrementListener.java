package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Subscribes every widget (CellGroup.update) in the owner's group, in array order.
 */
final class IncrementListener implements ActionListener {
    private ComponentGroupPanel owner;

    IncrementListener(ComponentGroupPanel p) {
        this.owner = p;
    }

    public final void actionPerformed(ActionEvent event) {
        for (int i = 0; i < this.owner.widgets.length; ++i) {
            this.owner.widgets[i].update();
        }

    }
}
