/*
 * Delegates each refresh to the owning ZonedDateSpinnerView's refreshFromValue and keeps no state
 * of its own.
 */
package portal.ui.widgets;

final class ValueRefreshAction
    implements unnamed.Refreshable2
{

    ValueRefreshAction(ZonedDateSpinnerView view)
    {
        owner = view;
    }

    public final void refresh()
    {
        owner.refreshFromValue();
    }

    private ZonedDateSpinnerView owner;
}
