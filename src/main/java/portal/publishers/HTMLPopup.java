package portal.publishers;

import javax.swing.JEditorPane;
import javax.swing.Timer;

/**
 * A pending-change view that shows its text as HTML and carries the timer that reverts the change
 * unless it is confirmed in time.
 */
public class HTMLPopup extends JEditorPane {
    private Timer revertTimer;

    public HTMLPopup(String html, Timer revertTimer) {
        super("text/html", html);
        setEditable(false);
        this.revertTimer = revertTimer;
    }

    /**
     * Drops the revert timer: the pending change is kept; a second call does nothing.
     */
    public final void addListener() {
        if (this.revertTimer != null) {
            this.revertTimer.stop();
            this.revertTimer = null;
        }
    }
}
