package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class FocusRequestListener implements PropertyChangeListener
{
    // object variables
    private AlarmPanel owner;

    // constructor for the listener
    FocusRequestListener( AlarmPanel owner )
    {
        this.owner = owner;
    }

    // property change event
    public final void propertyChange( PropertyChangeEvent ev )
    {
        // Any change to the property moves focus to the search field.
        owner.searchField.requestFocus();
    }
}
