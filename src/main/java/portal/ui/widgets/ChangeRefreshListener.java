/*
 * Relays each Swing change event to the owning ZonedDateSpinnerView's pushValue, so spinner edits
 * go out without the event being inspected.
 */
package portal.ui.widgets;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChangeRefreshListener
    implements ChangeListener
{

    ChangeRefreshListener(ZonedDateSpinnerView view)
    {
        owner = view;
    }

    public final void stateChanged(ChangeEvent e)
    {
        owner.pushValue();
    }

    private ZonedDateSpinnerView owner;
}
