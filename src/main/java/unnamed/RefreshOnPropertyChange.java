/*
 * Reacts to every property change, whichever property it is, by calling
 * ButtonMirror.refreshButtons for its mirror.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class RefreshOnPropertyChange implements PropertyChangeListener {
    private ButtonMirror owner;

    RefreshOnPropertyChange(final ButtonMirror owner) {
        this.owner = owner;
    }

    public final void propertyChange(final PropertyChangeEvent event) {
        ButtonMirror.refreshButtons(owner);
    }
}
