/*
 * Runs a list of steps one after another. Each refresh looks up the current step's operation in
 * the scope and checks the step's argument. It passes a new action for the next index as the
 * success callback and the shared failure callback. Past the last step, or at once for an empty
 * array, the done callback refreshes.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;
import unnamed.Scope;

import syviza.definition.ObjectDef;

final class ChainedAction implements Refreshable2 {

    private final int index;
    private final StepSpec steps[];
    private final Scope context;
    private final Refreshable2 done;
    private final Refreshable2 failed;

    public ChainedAction(Scope scope, int i, StepSpec stepSpecs[], Refreshable2 refreshable, Refreshable2 refreshable1) {
        context = scope;
        index = i;
        steps = stepSpecs;
        done = refreshable;
        failed = refreshable1;
    }

    public final void refresh() {
        if (index < steps.length) {
            StepSpec step = steps[index];
            // A fresh action is built for each step, so this object never changes state. The same
            // failed callback is passed to every step.
            context.immediateScalar((ObjectDef) step.operationKey, null).check(step.argument, new ChainedAction(context, index + 1, steps, done, failed), failed);
            return;
        } else {
            done.refresh();
            return;
        }
    }
}
