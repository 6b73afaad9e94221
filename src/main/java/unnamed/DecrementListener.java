/*
 * On any action event, calls stop on each of the owner panel's widgets in array order; the event
 * itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DecrementListener implements ActionListener {
    private ComponentGroupPanel owner;

    DecrementListener(ComponentGroupPanel p) {
        this.owner = p;
    }

    public final void actionPerformed(ActionEvent event) {
        for (int i = 0; i < this.owner.widgets.length; ++i) {
            this.owner.widgets[i].stop();
        }

    }
}
