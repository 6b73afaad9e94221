package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The managed objects of one record, whose changes reach one listener. Between beginUpdate and
 * endUpdate the changes are merged and reach the listener once, at endUpdate.
 */
public final class ChangeBatch {
    private final ValueChangeListener2 listener;
    private final List objects = new ArrayList();
    private final ResultAccumulator accumulator = new ResultAccumulator(this);
    boolean _batching;
    FlaggedEvent _pendingChange;

    public ChangeBatch(ValueChangeListener2 listener) {
        this.listener = listener;
    }

    /**
     * A batch of the one given object, with no listener: the sampled values are only written back.
     */
    public ChangeBatch(ManagedObject object) {
        this((ValueChangeListener2) null);
        addObject(object);
    }

    public final void addObject(ManagedObject object) {
        objects.add(object);
        object.addManagedObjectChangeListener(accumulator);
    }

    public final ManagedObject[] getObjects() {
        return (ManagedObject[]) objects.toArray(new ManagedObject[objects.size()]);
    }

    public final void beginUpdate() {
        _batching = true;
    }

    /**
     * Ends the batching; the merged change, if any, goes to the listener.
     */
    public final void endUpdate() {
        _batching = false;
        FlaggedEvent pending = _pendingChange;
        _pendingChange = null;
        if (pending != null) {
            record(this, pending);
        }
    }

    static void record(ChangeBatch batch, FlaggedEvent event) {
        if (batch.listener != null) {
            batch.listener.onValueChanged(event);
        }
    }
}
