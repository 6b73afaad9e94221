package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

/**
 * The modules of the terminal's slots, one ModuleComponentInfo per slot, in slot order; null while
 * the terminal type or the slot table is not settled.
 */
final class SchematicOperation implements Operation2 {

    private final ModelStatus status;
    private final ComponentRegistry registry;

    SchematicOperation(SchematicPanel owner, ModelStatus status, ComponentRegistry registry) {
        this.status = status;
        this.registry = registry;
    }

    public final Object operate() {
        if (!status.isSettled() || !registry.isSettled()) {
            return null;
        }
        final List modules = new ArrayList();
        final List slots = registry.getComponents();
        for (int i = 0; i < slots.size(); i++) {
            final ContextId slot = (ContextId) slots.get(i);
            modules.add(registry.resolveContext(slot).createView());
        }
        return modules;
    }
}
