package unnamed;

import portal.publishers.Operation2;
import wmt.common.components.Priority;

/**
 * Reports whether the scope's context is the parent context (PRIVATE) or the root context
 * (SECONDARY) of its protection information; NONE otherwise.
 *
 */
final class StatusComparisonOperation implements Operation2 {
    private SlotProtectionManager source;
    private Scope context;


    StatusComparisonOperation(SlotProtectionManager source, Scope context) {
        this.source = source;
        this.context = context;
    }

    public Object operate() {
        // Obtain the current information
        ProtectionInfo current = source.getChildProtections(context.getFramework());
        // Only information that reports hasSelection true is compared against the parent and root
        // contexts.
        if (!current.hasSelection()) {
            return Priority.NONE;
        } else if (current.getParentContext().equals(context.getFramework())) {
            return Priority.PRIVATE;
        } else if (current.getRootContext().equals(context.getFramework())) {
            return Priority.SECONDARY;
        }
        // Neither parent nor root
        return Priority.NONE;
    }


}
