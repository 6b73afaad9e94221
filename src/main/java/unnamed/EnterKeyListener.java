package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Fires refresh events.
 */
final class EnterKeyListener extends KeyAdapter
{
    private ListenerFiringComponent listener;

    /**
     * Creates the listener.
     * @param listener
     *            of what to refresh.
     */
    EnterKeyListener(ListenerFiringComponent listener)
    {
        this.listener = listener;
    }

    /**
     * @see java.awt.event.KeyAdapter#keyReleased(java.awt.event.KeyEvent)
     */
    public final void keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            listener.refresh();
        }
    }
}
