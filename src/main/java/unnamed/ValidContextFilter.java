package unnamed;

import wmt.common.framework.ContextId;

/**
 * A filter that ensures that the context is a valid type of context.
 */
public final class ValidContextFilter implements ObjectFilter {

    public final boolean applies(Object obj) {
        final ContextId context = (ContextId) obj;
        // Only slot and ring or protection contexts pass.
        if (!context.isSlot() && !context.isRingOrProtection()) {
            return false;
        }
        return true;
    }
}
