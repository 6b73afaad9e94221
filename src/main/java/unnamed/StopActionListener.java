/*
 * Action listener that stops the animated panel's carousel on any action event, leaving its layers
 * and timer untouched.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopActionListener implements ActionListener {
    private AnimatedPanel panel;

    StopActionListener(AnimatedPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.panel.carousel.stop();
    }
}
