/*
 * Re-checks the owning spinner's validity on each change, but only once its valueSet flag is true.
 * Earlier events are ignored.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class OwnerChangeListener
    implements ChangeListener
{

    OwnerChangeListener(ValidatingSpinner spinner)
    {
        this.owner = spinner;
    }

    public final void stateChanged(ChangeEvent event)
    {
        if(this.owner.valueSet)
        {
            this.owner.refreshValidity();
        }
    }

    private ValidatingSpinner owner;
}
