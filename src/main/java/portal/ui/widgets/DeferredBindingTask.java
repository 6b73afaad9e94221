/*
 * Holds the arguments of a binding so that it can be applied later as a Runnable.
 */
package portal.ui.widgets;

import java.awt.Component;

import portal.publishers.Subscribable;

import unnamed.Refreshable2;

/**
 * A Runnable wrapper that helps to defer binding.
 */
final class DeferredBindingTask implements Runnable {
    private Subscribable[] operands;
    private Component component;
    private Refreshable2 action;
    private WidgetUpdateHelper binder;

    DeferredBindingTask(WidgetUpdateHelper helper, Subscribable[] operands, Component component, Refreshable2 action) {
        this.binder = helper;
        this.operands = operands;
        this.component = component;
        this.action = action;
    }

    public final void run() {
        // Detaching first clears the helper's current binding before attachNow subscribes to the
        // stored operands with the stored refresh action.
        this.binder.detach();
        this.binder.attachNow(this.operands, this.component, this.action);
    }
}
