package unnamed;

import java.awt.event.MouseAdapter;

/**
 * A mouse listener that reacts only to the events its subclass overrides.
 */
public abstract class ClickHandler extends MouseAdapter {
    protected ClickHandler() {
    }
}
