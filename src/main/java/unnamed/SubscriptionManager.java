/*
 * Runs a batch of subscription jobs and reports their combined progress. Each added job is wrapped
 * in a ServiceHolder with a child tracker from one shared ProgressTracker, on which the
 * constructor registers a TrackerEventForwarder. start resets the counts and hands each job's
 * context to its handler. trackerEventArrived turns tracker events into progress calls and may
 * mark the run finished. With assertions on, start may run only once and no event may arrive after
 * finishing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import wmt.common.framework.ProgressTracker;
import wmt.common.framework.ProgressEvent;

public final class SubscriptionManager {
    private ArrayList jobs;
    final ErpsRingProtectionType progress;
    final SnmpDialog resultHandler;
    private boolean started;
    boolean finished;
    boolean muted;
    private final ProgressTracker tracker;
    static boolean assertionsDisabled;

    static {
        // Reads the class's assertion status once, so the assert checks cost only a flag test.
        assertionsDisabled = !SubscriptionManager.class.desiredAssertionStatus();
    }

    public SubscriptionManager(ErpsRingProtectionType ringProtectionType, SnmpDialog evaluator) {
        jobs = new ArrayList();
        started = false;
        finished = false;
        muted = false;
        // Both arguments are checked before any field is assigned.
        Checks.requireNonNull(ringProtectionType, evaluator);
        progress = ringProtectionType;
        resultHandler = evaluator;
        tracker = new ProgressTracker();
        tracker.addListener(new TrackerEventForwarder(this));
    }

    public final void addJob(ViewContract viewContract) {
        Checks.requireNonNull(viewContract);
        // Jobs must be added before start, because start is where their handlers receive their
        // contexts.
        jobs.add(new ServiceHolder(this, viewContract, tracker.newTracker()));
        // debug message, built but not used
        (new StringBuffer())
                .append(".addSubscriptionJob()")
                .append(viewContract.getTitle())
                .append(TextResources.subscriptionJobSuffix.format(new String[0]))
                .append(" ")
                .append(jobs.size())
                .append(" my tracker is:")
                .append(tracker)
                .toString();
    }

    public final void setMuted(boolean b) {
        muted = true;
    }

    public final void start() {
        if (!assertionsDisabled && started) {
            throw new AssertionError();
        }
        progress.setProgress(0, 0);
        started = true;
        (new StringBuffer())
                .append(".doSubscribtion()")
                .append(jobs.size())
                .append(" jobs to do [")
                .append(joinJobNames(jobs))
                .append("]")
                .toString();
        tracker.resetCounts();
        Iterator iterator = jobs.iterator();
        // Each job's handler gets that job's own context as its listener.
        while (iterator.hasNext()) {
            ServiceHolder serviceHolder;
            (serviceHolder = (ServiceHolder) iterator.next()).getHandler().setListener(serviceHolder.getContext());
        }
    }

    private static String joinJobNames(ArrayList arrayList) {
        StringBuffer stringBuffer = new StringBuffer();
        // Contexts are joined with commas and no trailing comma, and an empty list gives an empty
        // string.
        for (Iterator iterator = arrayList.iterator(); iterator.hasNext();) {
            stringBuffer.append(((ServiceHolder) iterator.next()).getContext());
            if (iterator.hasNext()) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    static void trackerEventArrived(SubscriptionManager manager, ProgressEvent event) {
        if (!assertionsDisabled && manager.finished) {
            throw new AssertionError();
        }
        (new StringBuffer())
                .append(".trackerEventArrived()")
                .append(event.toString())
                .append(manager.muted ? "(MUTED)" : "")
                .toString();
        // A muted manager ignores every event and never marks itself finished.
        if (!manager.muted) {
            if (event.getType() == 0) {
                // Integer division truncates: 1 of 3 gives 33, and a zero total gives 0 instead of
                // dividing by zero.
                int percent = event.getTotalToComplete() == 0 ? 0 : event.getCompleted() * 100 / event.getTotalToComplete();
                manager.progress.setProgress(1, percent);
                return;
            }
            // Types 2 and 3 show 100 and finish, and types 4 and 5 reset to -1 and finish; type 3
            // also appends any details to the result handler, and type 5 shows them in a dialog.
            if (event.getType() == 2) {
                manager.progress.resume();
                manager.progress.setProgress(2, 100);
            } else {
                if (event.getType() == 3) {
                    manager.progress.resume();
                    manager.progress.setProgress(2, 100);
                    if (event.getDetails() != null) {
                        manager.resultHandler.addLines(event.getDetails());
                    }
                    manager.finished = true;
                    return;
                }
                if (event.getType() == 4) {
                    manager.progress.resume();
                    manager.progress.setProgress(-1, 0);
                } else {
                    // Every other type, type 1 included, returns without changing anything.
                    if (event.getType() == 1 || event.getType() != 5) {
                        return;
                    }
                    manager.progress.resume();
                    manager.progress.setProgress(-1, 0);
                    if (event.getDetails() != null) {
                        manager.resultHandler.showDialog(event.getDetails());
                    }
                }
            }
            manager.finished = true;
        }
    }
}
