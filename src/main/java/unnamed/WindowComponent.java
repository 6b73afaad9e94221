package unnamed;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import portal.help.HelpTopic;
import wmt.common.framework.TrackerListener;

/**
 * A screen shown in a window of its own: showing it attaches the window to the target and makes
 * it visible; once the window is watched, closing it hands the screen to the writer.
 */
public class WindowComponent extends ModelController
{
    private final Window window;

    private ConfigWriter writer;

    /**
     * Set while the window is shown, so that a close is handed to the writer once.
     */
    private boolean shown;

    public WindowComponent(String name, ViewLabel label, Window window, EmptyBase session,
            ActionCallbacks callbacks, Publisher[] publishers, HelpTopic topic)
    {
        super(name, label, window, session, callbacks, publishers, topic);
        this.window = window;
    }

    /**
     * True once the window is watched, so the watcher is installed only once.
     */
    public final boolean unsubscribe()
    {
        return this.writer != null;
    }

    public final void watchWindow(ConfigWriter writer)
    {
        this.writer = writer;
        this.window.addWindowListener(new CloseWatcher(this));
    }

    public final void setListener(TrackerListener listener)
    {
        subscribe(listener);
    }

    /**
     * Leaves the screen: the publishers are stopped and the models unsubscribed.
     */
    public final void refresh()
    {
        stop();
    }

    public final void setBusy(boolean busy)
    {
        notifyListeners(busy);
    }

    public final void close()
    {
        flush();
    }

    /**
     * The target shows the window; a modal one returns once it is hidden again, and is not shown
     * a second time.
     */
    public final void update(ActionTarget target, ScreenIdentifier screen)
    {
        this.shown = true;
        target.attach(this.window);
        this.window.toFront();
    }

    public final void select(ActionTarget target)
    {
        target.detach(this.window);
    }

    static void closed(WindowComponent view)
    {
        if (!view.shown) {
            return;
        }
        view.shown = false;
        view.writer.writeTo(view);
    }

    /**
     * Hands the screen to the writer when its window is closed.
     */
    static final class CloseWatcher extends WindowAdapter
    {
        private final WindowComponent owner;

        CloseWatcher(WindowComponent owner)
        {
            this.owner = owner;
        }

        public final void windowClosing(WindowEvent e)
        {
            WindowComponent.closed(this.owner);
        }

        /**
         * A window disposed without a closing event still gives the screen back.
         */
        public final void windowClosed(WindowEvent e)
        {
            WindowComponent.closed(this.owner);
        }
    }
}
