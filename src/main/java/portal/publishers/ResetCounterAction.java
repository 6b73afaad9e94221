package portal.publishers;

import unnamed.Refreshable2;

final class ResetCounterAction implements Refreshable2 {
    private EditableField owner;

    ResetCounterAction(EditableField owner) {
        this.owner = owner;
    }

    /**
     * Any refresh tells the owner's listeners, same as the clear action.
     */
    public final void refresh() {
        this.owner.valueHolder.refresh();
    }
}
