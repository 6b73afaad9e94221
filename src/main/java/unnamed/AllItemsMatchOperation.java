/*
 * Evaluates to a boxed boolean that is true when every protection id paired with the session's
 * current framework context passes the object filter, checked through
 * ComponentRegistry.matchesFilter. The loop stops at the first id that fails, and with no paired
 * ids the result is true.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

final class AllItemsMatchOperation implements Operation2 {

    private SlotProtectionManager source;
    private Scope session;
    private ObjectFilter filter;
    private ComponentRegistry context;

    AllItemsMatchOperation(final SlotProtectionManager source, final Scope session, final ObjectFilter filter, final ComponentRegistry context) {
        this.source = source;
        this.session = session;
        this.filter = filter;
        this.context = context;
    }

    public final Object operate() {
        for (final ContextId protectionId : (List<ContextId>)SlotProtectionManager.collectPaired(source, session.getFramework())) {
            if (!ComponentRegistry.matchesFilter(filter, context, protectionId)) return DisplayFlags.box(false);
        }
        return DisplayFlags.box(true);
    }
}
