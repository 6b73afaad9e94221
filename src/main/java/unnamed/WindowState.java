package unnamed;

import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * Keeps the size, place and state (normal or maximized) of a window: puts them back when the
 * window opens, and saves them shortly after the window is moved, resized or focused.
 */
public final class WindowState {
    /** How long (ms) after the last move the state is saved, so a drag saves once. */
    private static final int SAVE_DELAY = 500;

    final JFrame frame;
    final ValueHolder7 settings;
    /** The last bounds of the window in its normal state. */
    Rectangle bounds;
    final Timer saveTimer;

    public WindowState(JFrame frame, ValueHolder7 settings) {
        this.frame = frame;
        this.settings = settings;
        this.bounds = frame.getBounds();
        this.saveTimer = new Timer(SAVE_DELAY, new WindowStateListener2(this));
        RefreshListener2 listener = new RefreshListener2(this);
        frame.addComponentListener(listener);
        frame.addFocusListener(listener);
    }

    /** Saves the state once the window has been still for a moment. */
    static void scheduleSave(WindowState state) {
        state.saveTimer.restart();
    }

    /** Puts back the saved bounds and state, if any were saved. */
    public final void applyState() {
        RectangleKey saved = this.settings.getValue();
        if (saved != null && saved.bounds != null) {
            this.bounds = saved.bounds;
            this.frame.setBounds(saved.bounds);
            this.frame.setExtendedState(saved.index);
        }
    }
}
