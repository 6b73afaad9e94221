package portal.publishers;

import unnamed.Refreshable2;

final class CounterClearAction implements Refreshable2 {
    private EditableField owner;

    CounterClearAction(EditableField owner) {
        this.owner = owner;
    }

    /**
     * Any change of the pending value is told to the owner's listeners.
     */
    public final void refresh() {
        this.owner.valueHolder.refresh();
    }
}
