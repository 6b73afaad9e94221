package portal.publishers;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Resets the progress source when its dialog is closed from the window frame.
 */
final class CloseHandler extends WindowAdapter {
    private final IndexedSource source;

    CloseHandler(IndexedSource source) {
        this.source = source;
    }

    public final void windowClosing(WindowEvent event) {
        source.reset();
    }
}
