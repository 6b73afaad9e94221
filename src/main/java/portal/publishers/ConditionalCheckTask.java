package portal.publishers;

import unnamed.ComponentRegistry;
import unnamed.Refreshable2;
import wmt.common.framework.ContextId;

/**
 * Publishes the configured value once the registry and the value are settled and the component of
 * the context has its requested mode applied; otherwise the published value is cleared.
 */
final class ConditionalCheckTask implements Refreshable2 {
    private final ConfiguredValue owner;
    private final ComponentRegistry units;
    private final ContextId contextId;

    ConditionalCheckTask(ConfiguredValue owner, ComponentRegistry units, ContextId contextId) {
        this.owner = owner;
        this.units = units;
        this.contextId = contextId;
    }

    public final void refresh() {
        if (units.isSettled() && owner.m.isSettled()
                && units.resolveContext(contextId).isModeConsistent()) {
            owner.wrapper.setValueOrClear(owner.m.getValue());
        } else {
            owner.wrapper.clearValue();
        }
    }
}
