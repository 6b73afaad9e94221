package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Refreshes the combo widget when it loses focus; gaining focus does nothing.
 */
final class FocusRefreshListener
    implements FocusListener
{

    FocusRefreshListener(ComboWidget combowidget)
    {
        owner = combowidget;
    }

    public final void focusGained(FocusEvent focusevent)
    {
    }

    public final void focusLost(FocusEvent focusevent)
    {
        ComboWidget.handleFocusLost(owner);
    }

    private ComboWidget owner;
}
