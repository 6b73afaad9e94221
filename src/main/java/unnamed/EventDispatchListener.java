package unnamed;

import javax.swing.SwingUtilities;

/**
 * Forwards refresh requests to the event dispatch thread.
 */
final class EventDispatchListener implements Refreshable2
{
    final OptionsPanel owner;

    EventDispatchListener(OptionsPanel owner) {
        this.owner = owner;
    }

    /**
     * Does not refresh on the calling thread; VisibilityToggler runs later on the event dispatch
     * thread.
     */
    public final void refresh() {
        SwingUtilities.invokeLater(new VisibilityToggler(this));
    }
}
