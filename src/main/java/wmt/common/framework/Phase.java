/*
 * Groups Lifecycle2 steps that a CommitSequencer runs together: each added step is also tracked in
 * a TrackerEventSupport, and status events from the steps shrink that tracking or report a stop,
 * failure or cancel to the sequencer. start attaches this phase as listener to every step and
 * pauses it, enter starts the steps, and the phase hears status changes until exit detaches it.
 * finish and cancel both reset tracking and detach; finish then stops the steps, cancel drops
 * them.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import unnamed.Checks;

final class Phase implements StatusListener {

  private final String name;
  private final List steps;
  private final TrackerEventSupport listeners;
  private CommitSequencer owner;

  public Phase(CommitSequencer owner, String name) {
    this.owner = owner;
    this.steps = new ArrayList();
    this.listeners = new TrackerEventSupport();
    this.name = name;
  }

  /**
   * Duplicate steps are ignored, so each step is started and tracked once.
   */
  public final void addStep(Lifecycle2 s) {
    Checks.requireNonNull(s);
    if (steps.contains(s)) {
      return;
    }
    this.steps.add(s);
    this.listeners.add(s);
  }

  public final boolean isEmpty() {
    return steps.isEmpty();
  }

  public final void addListener(TrackerListener y) {
    this.listeners.addTrackerListener(y);
  }

  public final void start() {
    Lifecycle2 s;
    // The update clause pauses each step after this phase is added as its listener; with no steps
    // nothing runs.
    for (final Iterator it = steps.iterator(); it.hasNext(); s.pause()) {
      s = (Lifecycle2) it.next();
      s.addListener(this);
    }
  }

  public final void exit() {
    for (final ListIterator li = steps.listIterator(); li.hasNext();) {
      ((Lifecycle2) li.next()).removeListener(this);
    }
  }

  public final int getCount() {
    return this.listeners.getCount();
  }

  public final void reset() {
    this.listeners.flush();
  }

  public final void enter() {
    for (final ListIterator li = steps.listIterator(); li.hasNext();) {
      ((Lifecycle2) li.next()).start();
    }
  }

  public final void finish() {
    this.listeners.reset();
    exit();
    for (final ListIterator li = steps.listIterator(); li.hasNext();) {
      ((Lifecycle2) li.next()).stop();
    }
  }

  /**
   * The sink takes part in this phase as one more step.
   */
  public final void setSink(TerminalServicesListener sink) {
    addStep(sink);
  }

  /**
   * Drops every step: tracking is reset and listeners are detached, and the steps are not stopped.
   */
  public final void cancel() {
    this.listeners.reset();
    exit();
    this.steps.clear();
  }

  /**
   * Resumes each step, then clears all tracking state.
   */
  public final void dispose() {
    Lifecycle2 s;
    for (final Iterator it = steps.iterator(); it.hasNext(); s.resume()) {
      s = (Lifecycle2) it.next();
    }
    this.listeners.clearAll();
  }

  public final void onStatusChanged(StatusEvent e) {
    switch (e.getCode()) {
    // Code 0 removes the source from tracking, and once nothing is left tracked the phase detaches
    // and reports completion.
    case 0:
      this.listeners.remove(e.getSource());
      if (this.listeners.isComplete()) {
        exit();
        CommitSequencer.phaseCompleted(owner, this);
      }
      break;

    case 1:
      this.listeners.notifyStopped();
      CommitSequencer.phaseStopped(owner);
      break;

    case 2:
      this.listeners.add(e.getMessages());
      CommitSequencer.phaseFailed(owner);
      break;

    // Code 3 removes the source and asks the sequencer to cancel the model phases; any other code
    // is ignored.
    case 3:
      this.listeners.remove(e.getSource());
      CommitSequencer.cancelModelPhases(owner);
      break;
    }
  }

  @Override
  public final String toString() {
    return new StringBuffer().append("Phase[\"").append(name).append("\"]")
      .toString();
  }
}
