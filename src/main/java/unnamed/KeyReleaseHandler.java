/*
 * On each key release, decides whether the RestrictedTextField's validator applies or skips its
 * pending changes.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyReleaseHandler extends KeyAdapter
{

    public final void keyReleased(KeyEvent event)
    {
        int keyCode = event.getKeyCode();
        // locked becomes true only for Enter; any other key clears it.
        receiver.locked = keyCode == KeyEvent.VK_ENTER;
        boolean arrowKey = keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_UP;
        boolean apply = true;
        // Changes are applied when the field is modified or Enter was released, unless the key is
        // Up or Down. For example, Enter on an unmodified field applies, while Down on a modified
        // field skips.
        if(!receiver.modified && !receiver.locked)
            apply = false;
        if(apply && !arrowKey)
            receiver.validator.applyChanges();
        else
            receiver.validator.skipChanges();
    }

    private RestrictedTextField receiver;

    KeyReleaseHandler(RestrictedTextField field)
    {
        receiver = field;
    }
}
