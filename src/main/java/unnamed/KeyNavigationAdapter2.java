package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key handler of a LimitedPasswordField, the twin of KeyReleaseHandler: Enter, or any key after the
 * text was changed, checks the field at once; the up and down arrows never do.
 */
final class KeyNavigationAdapter2 extends KeyAdapter
{
    private LimitedPasswordField receiver;

    KeyNavigationAdapter2(LimitedPasswordField field)
    {
        receiver = field;
    }

    public final void keyReleased(KeyEvent event)
    {
        int keyCode = event.getKeyCode();
        boolean enter = keyCode == KeyEvent.VK_ENTER;
        boolean arrow = keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_UP;
        if ((receiver.dirty || enter) && !arrow)
            receiver.highlighter.notifyNow();
        else
            receiver.highlighter.setPending(false);
    }
}
