package portal.ui.widgets;

import unnamed.ActionEventListener;

/**
 * A listener that does nothing when handled.
 */
final class NoOpListener
    implements ActionEventListener
{

    NoOpListener(ZonedDateSpinnerView zoneddatespinnerview)
    {
    }

    public final void onAction()
    {
    }
}
