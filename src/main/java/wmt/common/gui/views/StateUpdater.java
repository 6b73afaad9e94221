/*
 * Refreshes the owning plugin view's visibility from a Boolean flag publisher and a
 * context-binding publisher. When the flag has a value, it shows the module selector, label and
 * status and hides the header label, or the reverse. The right and content panels are shown only
 * when the update binder reports all enabled, the flag is true and the bound context is available.
 */
package wmt.common.gui.views;

import unnamed.ContextBinding;
import unnamed.Refreshable2;

/**
 * Updates the visibility of the module controls.
 */
final class StateUpdater implements Refreshable2 {
    /**
     * The binding and result from the last enabled refresh, used to skip repeat availability
     * checks.
     */
    private ContextBinding lastContext;
    private boolean lastResult;

    private portal.publishers.ValueCell flagPublisher;
    private portal.publishers.ValueCell contextPublisher;

    private PluginConfigView owner;

    StateUpdater(PluginConfigView owner, portal.publishers.ValueCell flagPublisher, portal.publishers.ValueCell contextPublisher) {
        this.owner = owner;
        this.flagPublisher = flagPublisher;
        this.contextPublisher = contextPublisher;
    }

    public final void refresh() {
        boolean isVisible;

        if (flagPublisher.hasValue()) {
            isVisible = ((Boolean)flagPublisher.getValue()).booleanValue();

            owner.moduleSelector.setVisible(isVisible);
            owner.moduleLabel.setVisible(isVisible);
            owner.headerLabel.setVisible(!isVisible);
            owner.wrappedStatus.setVisible(isVisible);
        }

        // The panels stay hidden unless the block below sets this; when not all enabled, the
        // cached binding and result are kept.
        isVisible = false;

        if (owner.updateBinder.allEnabled()) {
            // Both publishers are read without hasValue checks here, so they must hold a Boolean
            // and a non-null binding.
            isVisible = ((Boolean)flagPublisher.getValue()).booleanValue();

            ContextBinding binding;
            binding = (ContextBinding)contextPublisher.getValue();

            // Skipped only when the flag is true, the last result was true and the binding equals
            // the previous one; e.g. two refreshes with the same binding after a true result keep
            // true without calling isAvailableFor.
            if (!isVisible || !lastResult || !binding.equals(lastContext)) {
                isVisible = PluginConfigView.isAvailableFor(owner, binding.getContextId()) && isVisible;
            }

            lastContext = binding;
            lastResult = isVisible;
        }

        owner.rightPanel.setVisible(isVisible);
        owner.contentPanel.setVisible(isVisible);
    }
}
