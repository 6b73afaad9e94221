package wmt.common.framework;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Handles focus changes in the button list by transferring focus
 * to the first button.
 */
final class ComponentFocusListener extends FocusAdapter {
    /**
     * Passes focus to the first button; does nothing when the list is empty.
     */
    public final void focusGained(FocusEvent e) {
        if (host.buttons.size() > 0)
            ((ToggleButton)
                    host.buttons.get(0)).requestFocusInWindow();
    }

    private StateButtonPanel host;

    /**
     * Needs the panel to reach its button list.
     */
    ComponentFocusListener(StateButtonPanel host) {
        this.host = host;
    }
}
