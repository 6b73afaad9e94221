/*
 * Forwards a menu action to the action manager, bound to this listener's context id and the
 * builder's current enabled-state map; while the builder's enabled publisher has no value, the
 * action is dropped.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

final class ContextActionListener implements ActionListener {
    private wmt.common.framework.ContextId contextId;
    private ContextMenuBuilder builder;

    ContextActionListener(final ContextMenuBuilder builder, final wmt.common.framework.ContextId contextId) {
        this.builder = builder;
        this.contextId = contextId;
    }

    public final void actionPerformed(final ActionEvent actionEvent) {
        if (this.builder.enabledPublisher.hasValue()) {
            ActionManager.getInstance().dispatchAction(actionEvent.getActionCommand(), new ContextBinding(this.contextId, (Map)this.builder.enabledPublisher.getValue()), this);
        }
    }
}
