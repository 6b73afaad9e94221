package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Advances the button's fade by one step on each timer tick.
 */
final class ThrobTickListener implements ActionListener {
    private final ThrobberButton button;

    ThrobTickListener(ThrobberButton button) {
        this.button = button;
    }

    public final void actionPerformed(ActionEvent e) {
        ThrobberButton.tick(button);
    }
}
