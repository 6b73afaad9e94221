package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus events to the field with gained and lost swapped: gaining focus calls onFocusLost
 * and losing it calls onFocusGained.
 */
final class FocusHandler5
    implements FocusListener
{

    public final void focusGained(FocusEvent focusevent)
    {
        receiver.onFocusLost();
    }

    public final void focusLost(FocusEvent focusevent)
    {
        receiver.onFocusGained();
    }

    private RestrictedTextField receiver;

    FocusHandler5(RestrictedTextField restrictedtextfield)
    {
        receiver = restrictedtextfield;
    }
}
