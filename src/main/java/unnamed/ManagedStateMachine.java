/*
 * Base for named components that move through three numeric states and report outcomes to
 * registered listeners. setCapacity starts a component from the empty state and runs the subclass
 * onStart or onStop hook; each of the four fire methods sends a result code to every listener and
 * returns the state to empty; clear runs onReset and also returns to empty. A new setCapacity call
 * is accepted only after one of these resets.
 */
package unnamed;

import wmt.common.framework.EventDispatcher;
import wmt.common.framework.ListenerRegistry;
import wmt.common.framework.ModelEventListener2;
import wmt.common.framework.OperationResult;

public abstract class ManagedStateMachine implements ListenerRegistry {
    private String name = null;
    private EventDispatcher listeners;
    /**
     * Holds EMPTY, LOADED or FINISHED, which size() reports as 0, 1 or 2.
     */
    private int state = 0;
    private static final int EMPTY = 0;
    private static final int LOADED = 1;
    private static final int FINISHED = 2;

    /**
     * A null name is rejected at once because the name is passed to every dispatched event.
     */
    public ManagedStateMachine(final String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        this.name = name;
        listeners = new EventDispatcher();
    }

    public final String getName() {
        return name;
    }

    public final void register(final ModelEventListener2 listener) {
        listeners.addListener(listener);
    }

    public final void unregister(final ModelEventListener2 listener) {
        listeners.removeListener(listener);
    }

    /**
     * Accepted only in the EMPTY state, otherwise IllegalStateException: 0 leaves the component
     * empty without calling any hook, 1 sets LOADED and then calls onStart, 2 sets FINISHED and
     * then calls onStop, and any other value throws IllegalArgumentException. The state changes
     * before the hook, so a hook that reads size() sees the new value.
     */
    public final void setCapacity(final int capacity) {
        final ManagedStateMachine dt;
        if ((dt = this).state != EMPTY) { throw new IllegalStateException(); }
        switch (capacity) {
            case 0: return;
            case 1: dt.state = LOADED; dt.onStart(); return;
            case 2: dt.state = FINISHED; dt.onStop(); return;
            default: throw new IllegalArgumentException();
        }
    }

    public final int size() {
        return state;
    }

    /**
     * Valid in any state; onReset runs while the old state is still visible, then the state
     * returns to EMPTY.
     */
    public final void clear() {
        onReset();
        state = EMPTY;
    }

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract void onReset();

    protected final void fireDefaultEvent() {
        fireEvent(OperationResult.SUCCESS, null);
    }

    protected final void fireEventOne(final String[] args) {
        fireEvent(OperationResult.PARTIAL, args);
    }

    protected final void fireEventTwo(final String[] args) {
        fireEvent(OperationResult.FAILURE, args);
    }

    protected final void fireEventThree(final String[] args) {
        fireEvent(OperationResult.TIMEOUT, args);
    }

    /**
     * The state is reset before dispatch, so a listener reacting to the event can call setCapacity
     * again. The four callers map to SUCCESS, PARTIAL, FAILURE and TIMEOUT, and only SUCCESS sends
     * null details.
     */
    private void fireEvent(final OperationResult result, final String[] details) {
        state = EMPTY;
        final String[] argsCopy = details;
        final OperationResult resultCopy = result;
        final ManagedStateMachine self = this;
        final EventDispatcher dispatcher = listeners;
        dispatcher.dispatch(self, self.name, resultCopy, argsCopy);
    }
}
