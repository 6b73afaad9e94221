/*
 * Operation that, each time it runs, reads a context id from the source cell and builds a new
 * ValueOperation2 from it, the stored scope and the stored publisher source.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class BindingOperation implements Operation2 {
    private Scope context;
    private ValueCell source;
    private PublisherSource binder;

    BindingOperation(Scope context, ValueCell source, PublisherSource binder) {
        this.context = context;
        this.source = source;
        this.binder = binder;
    }

    public final Object operate() {
        // The cast throws ClassCastException if the cell holds anything but a ContextId.
        ContextId type = (ContextId) this.source.getValue();

        return new ValueOperation2(this.context, type, this.binder);
    }
}
