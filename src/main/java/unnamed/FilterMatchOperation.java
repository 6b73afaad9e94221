/*
 * Yields a boxed boolean telling whether the filter applies to the device of the session's current
 * framework context. Only slot contexts are resolved through the registry; any other context gives
 * false without consulting the filter.
 */
package unnamed;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

final class FilterMatchOperation implements Operation2 {

    private Scope session;
    private ComponentRegistry context;
    private ObjectFilter filter;

    FilterMatchOperation(final ObjectFilter filter, final ComponentRegistry context, final Scope session) {
        this.session = session;
        this.context = context;
        this.filter = filter;
    }

    public final Object operate() {
        final ContextId selectedContext = session.getFramework();
        if (selectedContext.isSlot()) {
            final StatusPresenter context1 = context.resolveContext(selectedContext);
            return DisplayFlags.box(filter.applies(context1.getDevice()));
        } else
            return DisplayFlags.box(false);
    }
}
