package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

/**
 * Passes model changes of a source on to the listeners of the
 * owning ServiceAggregate and then lets the aggregate fire its progress.
 */
final class ModelChangeForwarder2 implements ModelChangeListener {

    private ServiceAggregate owner;

    ModelChangeForwarder2(ServiceAggregate _owner) {
        owner = _owner;
    }

    /**
     * Forwards the event to the owner's listeners,
     * then calls fireProgress() on the owner.
     */
    public final void modelChanged(AttributeEvent retrievedPath) {

        // Order matters: listeners see the change before progress is fired.
        owner.notifyModelChangeListenersNewSource(retrievedPath);
        owner.fireProgress();
    }
}
