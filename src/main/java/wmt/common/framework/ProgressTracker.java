/*
 * Combines progress from sub-trackers handed out by newTracker into one count against a total, and
 * sends it to registered TrackerListeners as events with an integer type. The total is either set
 * up front with setTotal or, when it is not, taken as the summed maximums once every sub-tracker
 * has started. finish sums the sub-trackers and report fires a progress event, then a final event
 * of type 2 or 3 depending on whether errors were added. After a final, cancel or abort event, the
 * sub-trackers and listeners are cleared. Shared state is guarded by the tracker's own monitor.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.event.EventListenerList;

public final class ProgressTracker {
    /**
     * True once a pass has begun, set by complete or beginPass. finish then reports at once
     * instead of waiting for every sub-tracker to start.
     */
    private boolean reset;
    private final EventListenerList listeners = new EventListenerList();
    /**
     * A single event object is reused for every fire, so its fields only ever hold the values of
     * the latest event.
     */
    private final ProgressEvent drain = new ProgressEvent(this);
    /**
     * Sub-trackers made by newTracker, in creation order. finish sums their current and maximum
     * values.
     */
    private final ArrayList createTracker = new ArrayList();
    private int total;
    private int reported;
    private boolean totalSet = false;
    /**
     * Detail strings from every addErrors call, sent with the type 3 event when the count
     * completes.
     */
    private final ArrayList messages = new ArrayList();
    private boolean hasErrors = false;

    public ProgressTracker() {
        // Starts with no sub-trackers, zero counts and no listeners.
        resetState();
    }

    public final void resetState() {
        drainTrackers();
        resetCounts();
        removeAllListeners();
    }

    /**
     * Clears the counts and messages of an earlier run; the listeners and sub-trackers stay.
     */
    public final void resetCounts() {
        synchronized (this) {
            total = 0;
            reported = 0;
            totalSet = false;
            hasErrors = false;
            messages.clear();
        }
    }

    public final void setTotal(int total) {
        synchronized (this) {
            // A negative total is ignored and leaves totalSet unchanged.
            if (total >= 0) {
                this.total = total;
                totalSet = true;
            }
        }
    }

    public final void complete() {
        Iterator iterator;
        synchronized (this) {
            // With a known total, a pass begins at once and a type 0 event is sent. Otherwise the
            // pass waits for finish to learn the total.
            if (totalSet) {
                reset = true;
                beginPass();
            } else {
                reset = false;
            }
            iterator = createTracker.iterator();
        }
        // The iterator is taken under the lock but advanced one step at a time, so reset on each
        // sub-tracker runs without holding the monitor.
        while (true) {
            TrackerStateHolder trackerStateHolder;
            synchronized (this) {
                if (!iterator.hasNext())
                    return;
                trackerStateHolder = (TrackerStateHolder)iterator.next();
            }
            trackerStateHolder.reset();
        }
    }

    public final synchronized void drainTrackers() {
        Iterator iterator;
        synchronized (this) {
            iterator = createTracker.iterator();
        }
        while (true) {
            synchronized (this) {
                if (iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                    continue;
                }
            }
            return;
        }
    }

    public final TrackerListener newTracker() {
        TrackerStateHolder trackerStateHolder;
        synchronized (this) {
            trackerStateHolder = new TrackerStateHolder(this);
            createTracker.add(trackerStateHolder);
        }
        return trackerStateHolder;
    }

    public final void addListener(TrackerListener l) {
        synchronized (this) {
            // Removing first keeps a listener registered at most once, and re-adding moves it to
            // the end of the list.
            listeners.remove(TrackerListener.class, l);
            listeners.add(TrackerListener.class, l);
        }
    }

    final void fireEvent(int type, String details[]) {
        synchronized (this) {
            drain.setCompleted(reported);
            drain.setTotalToComplete(total);
            drain.setType(type);
            drain.setDetails(details);
            ProgressEvent evt = drain;
            synchronized (this) {
                Object listenerList[] = listeners.getListenerList();
                // EventListenerList stores type and listener in pairs, so walking backwards
                // notifies the most recently added listener first.
                for (int i = listenerList.length - 2; i >= 0; i -= 2) {
                    Object listenerType = listenerList[i];
                    if (listenerType == TrackerListener.class)
                        ((TrackerListener)listenerList[i + 1]).trackerEventArrived(evt);
                }
            }
        }
    }

    private void report(int sum) {
        synchronized (this) {
            reported = sum;
            // Clamped so the count never passes the total: a sum of 12 against a total of 10
            // reports 10.
            if (reported > total)
                reported = total;
        }
        fireEvent(0, null);
        boolean done;
        boolean failed;
        synchronized (this) {
            done = reported == total;
            failed = hasErrors;
        }
        // Below the total, only the type 0 progress event goes out.
        if (!done)
            return;
        if (!failed) {
            fireEvent(2, null);
        } else {
            String entries[];
            synchronized (this) {
                entries = new String[messages.size()];
                entries = (String[])messages.toArray(entries);
            }
            fireEvent(3, entries);
        }
        // Once the total is reached the run is over. Sub-trackers and listeners are dropped, so a
        // new run needs fresh ones.
        drainTrackers();
        removeAllListeners();
    }

    public final void removeAllListeners() {
        synchronized (this) {
            TrackerListener ltnr[] = (TrackerListener[])listeners.getListeners(TrackerListener.class);
            for (int i = 0; i < ltnr.length; i++) {
                listeners.remove(TrackerListener.class, ltnr[i]);
            }
        }
    }

    private void beginPass() {
        synchronized (this) {
            reset = true;
        }
        fireEvent(0, null);
    }

    final synchronized void finish() {
        int sum;
        int total;
        boolean isReady;
        Iterator iterator;
        boolean totalKnown;
        boolean started;
        synchronized (this) {
            sum = 0;
            total = 0;
            isReady = true;
            iterator = createTracker.iterator();
            totalKnown = totalSet;
            started = reset;
        }
        while (true) {
            TrackerStateHolder trackerStateHolder;
            synchronized (this) {
                if (!iterator.hasNext())
                    break;
                trackerStateHolder = (TrackerStateHolder)iterator.next();
            }
            // Without a set total, a sub-tracker that has not started means the total is not yet
            // known, so nothing is reported.
            if (!totalKnown && !trackerStateHolder.isStarted()) {
                isReady = false;
                break;
            }
            sum += trackerStateHolder.getCurrent();
            total += trackerStateHolder.getMaximum();
        }
        // Once a pass has begun, only the summed current values matter. For example, setTotal(10)
        // and complete, then sub-trackers at 4 and 6, give report(10), which sends a type 0 and
        // then a type 2 event.
        if (started) {
            report(sum);
            return;
        }
        // Every sub-tracker has started, so their summed maximums become the total before the pass
        // begins.
        if (isReady) {
            synchronized (this) {
                this.total = total;
            }
            beginPass();
            report(sum);
        }
    }

    private synchronized void failWith(String details[]) {
        synchronized (this) {
            // The flag stays set until resetCounts, so the final event is type 3 even if later
            // work succeeds.
            hasErrors = true;
            messages.addAll(Arrays.asList(details));
        }
        fireEvent(1, details);
    }

    static void cancel(ProgressTracker tracker) {
        // Sends type 4, then clears sub-trackers and listeners so no later event reaches them.
        tracker.fireEvent(4, null);
        tracker.drainTrackers();
        tracker.removeAllListeners();
    }

    static void addErrors(ProgressTracker tracker, String details[]) {
        tracker.failWith(details);
    }

    static void abort(ProgressTracker tracker, String details[]) {
        // Works like cancel, but sends type 5 with the given details.
        tracker.fireEvent(5, details);
        tracker.drainTrackers();
        tracker.removeAllListeners();
    }
}
