package portal.publishers;

import javax.swing.SwingUtilities;

import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.Refreshable2;

/**
 * Runs the runnable once, as soon as all of its operands are settled.
 */
final class GuardedTask implements Refreshable2 {
    final WidgetUpdateHelper widget;
    private final OperandRunnable runnable;
    private final boolean closeOnSuccess;
    private boolean done;

    GuardedTask(WidgetUpdateHelper widget, OperandRunnable runnable, boolean closeOnSuccess) {
        this.widget = widget;
        this.runnable = runnable;
        this.closeOnSuccess = closeOnSuccess;
    }

    public final void refresh() {
        if (done) {
            return;
        }
        Stateful[] operands = runnable.getOperands();
        for (int i = 0; i < operands.length; i++) {
            if (!operands[i].isSettled()) {
                return;
            }
        }
        done = true;
        runnable.run();
        // The helper is detached later, outside the refresh it is calling.
        if (closeOnSuccess) {
            SwingUtilities.invokeLater(new DeferredRunner(this));
        }
    }
}
