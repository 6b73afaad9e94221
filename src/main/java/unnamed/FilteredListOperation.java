/*
 * Returns a new list of the registry's visible component keys whose resolved context has a
 * secondary device the filter accepts, kept in the registry's order; with no visible components
 * the list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

final class FilteredListOperation implements Operation2 {

    private ComponentRegistry context;
    private ObjectFilter filter;

    FilteredListOperation(final ComponentRegistry context, final ObjectFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    public final Object operate() {
        final List result = new ArrayList();
        for (final ContextId key : (List<ContextId>)context.getVisibleComponents()) {
            if (filter.applies(context.resolveContext(key).getSecondaryDevice())) result.add(key);
        }
        return result;
    }
}
