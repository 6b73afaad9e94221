/*
 * Runs a commit as four phases in fixed order: pre-commit, models written and committed, final
 * commit, then models only written. Models are sorted into the two model phases as they are
 * dispatched. commitAll attaches the commit sinks, gives every phase a sub-tracker of one shared
 * ProgressTracker sized to the summed phase counts, and starts the first non-empty phase.
 * phaseCompleted moves phaseIndex on, while failure, stop and cancel call exit on every phase.
 * After the last phase, the listener set by setProvider, if any, is asked to change to the stored
 * address.
 */
package wmt.common.framework;

import java.util.Iterator;
import java.util.List;

import unnamed.Checks;
import unnamed.IpAddress;
import unnamed.Strings;

public final class CommitSequencer {
    Phase modelsWriteAndCommit = new Phase(this, "ModelsWriteAndCommit");
    Phase modelsWriteOnly = new Phase(this, "ModelsWriteOnly");
    private Phase finalCommit = new Phase(this, "FinalCommit");
    private Phase preCommit = new Phase(this, "PreCommit");
    Phase[] phases;
    private ProgressTracker tracker;
    private IpAddress modelProvider;
    private IpAddressChangeListener ipChanger;
    private ComponentMarker owner;
    private TerminalServicesListener finalCommitSink;
    private TerminalServicesListener preCommitSink;
    int phaseIndex;
    static boolean assertionsDisabled;

    static {
        assertionsDisabled = !CommitSequencer.class.desiredAssertionStatus();
    }

    public CommitSequencer(ComponentMarker owner) {
        tracker = new ProgressTracker();
        modelProvider = null;
        ipChanger = null;
        phaseIndex = 0;
        // The array order is the execution order that advance follows, and phaseIndex indexes into
        // it.
        phases = new Phase[] { preCommit, modelsWriteAndCommit, finalCommit, modelsWriteOnly };
        this.owner = owner;
    }

    /**
     * Inactive models are dropped. An active model goes to the write-and-commit phase when ready,
     * and to the write-only phase otherwise.
     */
    public final void dispatchModel(Lifecycle2 model) {
        if (model.isActive())
            if (model.isReady())
                modelsWriteAndCommit.addStep(model);
            else
                modelsWriteOnly.addStep(model);
    }

    public final void dispatchModels(List list) {
        // Each element must be a Lifecycle2, or the cast throws ClassCastException.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); dispatchModel((Lifecycle2)iterator.next()));
    }

    public final void setProvider(IpAddress provider, IpAddressChangeListener changer) {
        Checks.requireNonNull(provider, changer);
        // Both values are read only at the end of advance, after every phase has finished.
        modelProvider = provider;
        ipChanger = changer;
    }

    public final void setFinalSinks(TerminalServicesListener finalSink, TerminalServicesListener preSink) {
        Checks.requireNonNull(finalSink, preSink);
        finalCommitSink = finalSink;
        preCommitSink = preSink;
    }

    /**
     * The database write of the terminal is dispatched as a model: while it holds changes it
     * writes them before the final commit, which makes them active.
     */
    public final void addCommitStep(Lifecycle2 step) {
        // Goes through the same active and ready test as any model, so an inactive step is not
        // added to any phase.
        dispatchModel(step);
    }

    public final void addTrackerListener(TrackerListener listener) {
        Checks.requireNonNull(listener);
        tracker.addListener(listener);
    }

    public final void commitAll() {
        Strings.COMMIT_ALL.format(new String[0]);
        // The sinks are attached only when at least one model will be written and committed.
        // Otherwise the pre-commit and final-commit phases keep whatever sink they had.
        if (!modelsWriteAndCommit.isEmpty()) {
            finalCommit.setSink(finalCommitSink);
            preCommit.setSink(preCommitSink);
        }
        int total = 0;
        for (int index = 0; index < phases.length; index++) {
            Phase phase = phases[index];
            // Every phase gets its own sub-tracker, so the tracker can sum progress across all
            // four. The total is the sum of their counts: for example, counts 1, 3, 1 and 2 give a
            // total of 7.
            phase.addListener(tracker.newTracker());
            total += phase.getCount();
        }

        tracker.setTotal(total);
        tracker.complete();
        for (int index = 0; index < phases.length; index++) {
            Phase phase = phases[index];
            // Phases are reset after the tracker has its total and has been started, and before
            // the first phase runs.
            phase.reset();
        }

        advance();
    }

    public final void flushModels() {
        for (int index = 0; index < phases.length; index++) {
            Phase phase = phases[index];
            phase.finish();
        }

    }

    final void startAll() {
        for (int index = 0; index < phases.length; index++) {
            Phase phase = phases[index];
            phase.exit();
        }

    }

    final void advance() {
        // Starting from the current phaseIndex, phases reporting isEmpty are exited and skipped.
        // The loop stops at the first phase with work.
        while (phaseIndex < phases.length) {
            Phase phase = phases[phaseIndex];
            if (!phase.isEmpty())
                break;
            phase.exit();
            phaseIndex++;
        }
        // Reaching the end means no phase is left to run. All phases are disposed, then exited
        // again through startAll, and only then is the address change requested.
        if (phaseIndex == phases.length) {
            for (int index = 0; index < phases.length; index++) {
                Phase phase = phases[index];
                phase.dispose();
            }

            startAll();
            if (ipChanger != null) {
                Strings.CHANGE_IP_ADDRESS.format(new String[0]);
                ipChanger.changeIpAddress(modelProvider);
            }
            return;
        } else {
            Phase next = phases[phaseIndex];
            // Only this one phase is started here; the next advance comes from phaseCompleted.
            next.start();
            return;
        }
    }

    static void phaseCompleted(CommitSequencer sequencer, Phase phase) {
        // only the current phase may report completion
        if (!assertionsDisabled && phase != sequencer.phases[sequencer.phaseIndex])
            throw new AssertionError();
        // Incrementing before advance makes advance begin its search after the phase that just
        // completed.
        sequencer.phaseIndex++;
        sequencer.advance();
    }

    static void phaseFailed(CommitSequencer sequencer) {
        // A failure ends the run by calling exit on every phase, without disposing them or
        // changing the address.
        sequencer.startAll();
    }

    static void cancelModelPhases(CommitSequencer sequencer) {
        sequencer.modelsWriteAndCommit.cancel();
        sequencer.modelsWriteOnly.cancel();
        // Only the two model phases are cancelled, but all four are then exited.
        sequencer.startAll();
    }

    static void phaseStopped(CommitSequencer sequencer) {
        sequencer.startAll();
    }

}
