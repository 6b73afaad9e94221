package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * The timeout of a device's mode write: bound before the write is sent, unbound when an answer or
 * the end of the session makes it stale. When it fires the device has not answered, and the
 * session fails.
 */
final class LoadTimeout implements ActionListener
{
    /** How long a mode write may go unanswered, in milliseconds (the load service's two minutes). */
    private static final int TIMEOUT = 120000;

    private final ChildItem owner;
    private final Timer timer;

    LoadTimeout(ChildItem owner)
    {
        this.owner = owner;
        this.timer = new Timer(TIMEOUT, this);
        this.timer.setRepeats(false);
    }

    final void bind()
    {
        timer.restart();
    }

    final void unbind()
    {
        timer.stop();
    }

    public final void actionPerformed(ActionEvent event)
    {
        ChildItem.reportFailure(owner, new String[] { Strings.ERROR_PREFIX.format(new String[0]),
            Strings.NO_RESPONSE.format(new String[0]) });
    }
}
