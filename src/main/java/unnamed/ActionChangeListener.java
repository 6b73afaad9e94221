package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Starts or stops the button's throb when its action's "Throbbing" value changes.
 */
final class ActionChangeListener implements PropertyChangeListener
{
    private ThrobberButton button;

    ActionChangeListener(ThrobberButton button)
    {
        this.button = button;
    }

    public final void propertyChange(PropertyChangeEvent evt)
    {
        if ("Throbbing".equals(evt.getPropertyName()) && evt.getNewValue() instanceof Boolean) {
            button.setThrobbing(((Boolean) evt.getNewValue()).booleanValue());
        }
    }
}
