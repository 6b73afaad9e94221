package unnamed;

import java.util.EventListener;

/**
 * Passes every event it receives to its owning field.
 */
public class ObjectForwarder implements EventListener {

    final AutoCompleteField owner;

    public void dispatch(Object event) {
        AutoCompleteField.access$1600(owner, event);
    }

    ObjectForwarder(AutoCompleteField owner) {
        super();
        this.owner = owner;
    }
}
