/*
 * Listener that passes each dispatched object, along with the field it was created for, to
 * AutoCompleteField.displayValue.
 */
package unnamed;

import java.util.EventListener;

public class ObjectForwarder implements EventListener {

    final AutoCompleteField owner;

    public void dispatch(Object event) {
        AutoCompleteField.displayValue(owner, event);
    }

    ObjectForwarder(AutoCompleteField owner) {
        super();
        this.owner = owner;
    }
}
