/*
 * Focus listener that forwards focus changes on a RestrictedTextField to it: gaining focus calls
 * onFocusLost, and losing focus calls onFocusGained.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusHandler5
    implements FocusListener
{

    public final void focusGained(FocusEvent e)
    {
        receiver.onFocusLost();
    }

    public final void focusLost(FocusEvent e)
    {
        receiver.onFocusGained();
    }

    private RestrictedTextField receiver;

    FocusHandler5(RestrictedTextField field)
    {
        receiver = field;
    }
}
