package portal.publishers;

import unnamed.Refreshable2;

final class CounterClearAction implements Refreshable2 {
    private EditableField owner;

    CounterClearAction(EditableField owner) {
        this.owner = owner;
    }

    /**
     * Any refresh clears the owner's value holder.
     */
    public final void refresh() {
        this.owner.valueHolder.clear();
    }
}
