/*
 * A refresh listener that submits one fixed value, given at construction, to the owner's pending
 * value each time it fires.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class ObjectSetAction implements Refreshable2 {
    private Object value;
    private EditableField owner;

    ObjectSetAction(EditableField owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    public final void refresh() {
        this.owner.pending.submit(this.value);
    }
}
