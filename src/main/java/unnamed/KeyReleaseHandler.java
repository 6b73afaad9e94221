package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Applies pending edits on key release unless the key was an arrow key.
 */
final class KeyReleaseHandler extends KeyAdapter
{

    public final void keyReleased(KeyEvent keyevent)
    {
        int i = keyevent.getKeyCode();
        // 10 is Enter, 40 and 38 are the down and up arrow keys
        receiver.locked = i == 10;
        boolean flag = i == 40 || i == 38;
        boolean flag1 = true;
        // Changes are applied only if the field was modified or Enter was pressed, and never for
        // up or down arrows.
        if(!receiver.modified && !receiver.locked)
            flag1 = false;
        if(flag1 && !flag)
            receiver.validator.applyChanges();
        else
            receiver.validator.skipChanges();
    }

    private RestrictedTextField receiver;

    KeyReleaseHandler(RestrictedTextField restrictedtextfield)
    {
        receiver = restrictedtextfield;
    }
}
