/*
 * Deferred task that, when run, fires a show-screen event for the owner's plugin and binding and
 * then updates the owner's availability for the binding's context id.
 */
package wmt.common.gui.views;

import unnamed.ScreenIdentifier;
import unnamed.ShowScreenEvent2;
import unnamed.ContextBinding;

import wmt.common.framework.ContextId;

final class DelayedUpdate implements Runnable {
    private ContextBinding context;
    private PluginConfigView owner;

    DelayedUpdate(PluginConfigView owner, ContextBinding context) {
        this.owner = owner;
        this.context = context;
    }

    public final void run() {
        // Runs only while this instance is still the owner's pendingUpdate; any other instance
        // that reaches run does nothing.
        if (owner.pendingUpdate == this) {
            // The event, with id 1001, is fired before availability is updated.
            owner.listenerList.fireEvent(new ShowScreenEvent2(this, 1001,
                                    new ScreenIdentifier(owner.pluginName, context)));

            ContextId contextId;
            contextId = null;

            if (context != null) {
                contextId = context.getContextId();
            }

            // A null binding passes a null id to updateAvailability.
            PluginConfigView.updateAvailabilityOf(owner, contextId);
        }
    }
}
