package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Runs an action when the component is clicked with the given mouse button.
 */
final class RunnableMouseAdapter extends MouseAdapter
{
    private final int button;
    private final Runnable action;

    RunnableMouseAdapter(int button, Runnable action)
    {
        this.button = button;
        this.action = action;
    }

    public final void mouseClicked(MouseEvent event)
    {
        if (event.getButton() == button)
        {
            action.run();
        }
    }
}
