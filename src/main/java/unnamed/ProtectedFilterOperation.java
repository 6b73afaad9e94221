package unnamed;

import java.util.Iterator;

import portal.publishers.Operation2;

/**
 * For a framework under slot protection: true when one of the slots paired under it (see
 * SlotProtectionManager.collectPaired) has a device that passes the filter.
 */
final class ProtectedFilterOperation implements Operation2 {

    private SlotProtectionManager protection;
    private Scope scope;
    private ObjectFilter filter;
    private ComponentRegistry registry;

    ProtectedFilterOperation(final SlotProtectionManager protection, final Scope scope, final ObjectFilter filter, final ComponentRegistry registry) {
        this.protection = protection;
        this.scope = scope;
        this.filter = filter;
        this.registry = registry;
    }

    public final Object operate() {
        for (Iterator i = SlotProtectionManager.collectPaired(this.protection, this.scope.getFramework()).iterator(); i.hasNext();) {
            if (ComponentRegistry.matchesFilter(this.filter, this.registry, (wmt.common.framework.ContextId) i.next())) {
                return DisplayFlags.box(true);
            }
        }
        return DisplayFlags.box(false);
    }
}
