/*
 * Reports through operate whether at least one component in the panel's selectionState resolves to
 * a disabled context, stopping at the first one it finds.
 */
package wmt.common.gui.views;

import java.util.List;

import portal.publishers.Operation2;
import unnamed.DisplayFlags;
import wmt.common.framework.ContextId;

final class AllEnabledOperator implements Operation2 {
    private ConfigurationPanel panel;

    public final Object operate() {
        for (ContextId contextId : (List<ContextId>) this.panel.selectionState.getComponents()) {
            if (!this.panel.selectionState.resolveContext(contextId).isEnabled()) {
                return DisplayFlags.box(true);
            }
        }
        // Reached when the component list is empty or every context is enabled.
        return DisplayFlags.box(false);
    }

    AllEnabledOperator(ConfigurationPanel panel) {
        this.panel = panel;
    }
}
