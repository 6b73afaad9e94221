/*
 * An ActionEventListener whose onAction has no effect.
 */
package portal.ui.widgets;

import unnamed.ActionEventListener;

final class NoOpListener
    implements ActionEventListener
{

    NoOpListener(ZonedDateSpinnerView view)
    {
    }

    public final void onAction()
    {
    }
}
