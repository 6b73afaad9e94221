/*
 * Acts only on focus loss: focusLost hands the owning ComboWidget to the static handleFocusLost,
 * while focusGained does nothing.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusRefreshListener
    implements FocusListener
{

    FocusRefreshListener(ComboWidget widget)
    {
        owner = widget;
    }

    public final void focusGained(FocusEvent e)
    {
    }

    public final void focusLost(FocusEvent e)
    {
        ComboWidget.handleFocusLost(owner);
    }

    private ComboWidget owner;
}
