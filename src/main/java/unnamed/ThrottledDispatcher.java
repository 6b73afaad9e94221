/*
 * Service manager that tracks models reported as not responding and retries through its subscribed
 * lifecycles under a timer. The first report in a round starts each lifecycle and, while the round
 * count is at most three, schedules a one-shot refresh task 5000 ms later; beyond that each
 * lifecycle is reset. Models that signal ready leave the pending set, and an emptied set zeroes
 * the round count. Status changes notify state listeners, and reset returns the status to NONE,
 * clears pending models and runs the handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;

public final class ThrottledDispatcher implements wmt.common.framework.ServiceManager
{
    private wmt.common.framework.ConnectionStatus status;
    private boolean overridden;
    final Set lifecycles;
    private ActionHandler3 handler;
    private final int timeoutMillis;
    private final int maxRetries;
    /**
     * Set while a round is open; further reports then only add their model until the flag is
     * cleared.
     */
    boolean flushing;
    /**
     * Rounds begun since the pending set last emptied or reset ran.
     */
    private int count;
    private final Set pendingModels;
    private Set stateListeners;
    /**
     * True when assertions are disabled for this class, worked out once at class load.
     */
    private static boolean assertionsOff;
    
    static {
        ThrottledDispatcher.assertionsOff = !ThrottledDispatcher.class.desiredAssertionStatus();
    }
    
    public ThrottledDispatcher(final ActionHandler3 handler) {
        this(handler, 5000, 3);
    }
    
    private ThrottledDispatcher(final ActionHandler3 handler, final int timeout, final int retries) {
        this.status = wmt.common.framework.ConnectionStatus.NONE;
        this.overridden = false;
        this.lifecycles = new HashSet();
        this.flushing = false;
        this.count = 0;
        this.pendingModels = new HashSet();
        this.stateListeners = new HashSet();
        Checks.requireNonNull(handler);
        Checks.checkArgument(true, Strings.TIMEOUT_MESSAGE.format(new String[0]) + " " + 5000);
        Checks.checkArgument(true, Strings.RETRIES_MESSAGE.format(new String[0]) + " " + 3);
        this.handler = handler;
        this.timeoutMillis = 5000;
        this.maxRetries = 3;
    }
    
    public final void addSubscriber(final wmt.common.framework.Lifecycle lifecycle) {
        this.lifecycles.add(lifecycle);
    }
    
    public final void reportFailure(final wmt.common.framework.ReportBuilder report) {
        this.setStatus(wmt.common.framework.ConnectionStatus.READY);
    }
    
    public final void reportNotResponding(final wmt.common.framework.ServiceModel model) {
        // The model is recorded first, so it counts as pending even when a round is already open.
        this.pendingModels.add(model);
        if (this.flushing) {
            return;
        }
        this.flushing = true;
        for (final wmt.common.framework.Lifecycle lifecycle : (Set<wmt.common.framework.Lifecycle>)this.lifecycles) {
            lifecycle.start();
        }
        ++this.count;
        // Example: with no clearing in between, the first three rounds each schedule a retry 5000
        // ms out, and the fourth resets every lifecycle instead.
        if (this.count <= this.maxRetries) {
            final Timer timer = new Timer(true);
            timer.schedule(new OneShotTimerTask(timer, new RefreshTimerTask(this)), this.timeoutMillis);
            return;
        }
        // Iterating over a copy keeps this loop unaffected if a reset changes the subscriber set.
        for (final wmt.common.framework.Lifecycle lifecycle : new ArrayList<wmt.common.framework.Lifecycle>(this.lifecycles)) {
            lifecycle.reset();
        }
        // With assertions on, the resets must have emptied the pending set, or an AssertionError
        // is thrown.
        if (!ThrottledDispatcher.assertionsOff && !this.pendingModels.isEmpty()) {
            throw new AssertionError();
        }
        // Only this give-up path clears the flag here; the retry path returns with it set, so
        // later reports just queue models until clearFlushing runs.
        this.flushing = false;
    }
    
    public final void signalReady(final wmt.common.framework.ServiceModel model) {
        this.pendingModels.remove(model);
        // When the last pending model turns ready, the round count starts over from zero.
        if (this.pendingModels.isEmpty()) {
            this.clearPending();
        }
    }
    
    private void clearPending() {
        this.pendingModels.clear();
        this.count = 0;
    }
    
    public final wmt.common.framework.ConnectionStatus getPolicy() {
        if (this.overridden) {
            // While overridden, the result is the min of UNKNOWN_STATE and the stored status
            // rather than the stored status itself.
            return wmt.common.framework.ConnectionStatus.UNKNOWN_STATE.min(this.status);
        }
        return this.status;
    }
    
    public final void reset() {
        this.setStatus(wmt.common.framework.ConnectionStatus.NONE);
        this.clearPending();
        this.handler.execute();
    }
    
    public final void setOverridden(final boolean value) {
        this.overridden = value;
    }
    
    private void setStatus(final wmt.common.framework.ConnectionStatus connectionStatus) {
        // Listeners run only when the status changes by reference, so setting the same status
        // twice notifies once.
        final boolean changed = connectionStatus != this.status;
        this.status = connectionStatus;
        if (changed) {
            final Iterator<Refreshable2> iterator = this.stateListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().refresh();
            }
        }
    }
    
    public final void addStateListener(final Refreshable2 listener) {
        this.stateListeners.add(listener);
    }
    
    /**
     * Stops every lifecycle the dispatcher holds.
     */
    static void stopLifecycles(final ThrottledDispatcher dispatcher) {
        for (final wmt.common.framework.Lifecycle lifecycle : (Set<wmt.common.framework.Lifecycle>)dispatcher.lifecycles) {
            lifecycle.stop();
        }
    }
    
    /**
     * Clears the flag and returns false whatever value is passed.
     */
    static boolean clearFlushing(final ThrottledDispatcher dispatcher, final boolean value) {
        dispatcher.flushing = false;
        return false;
    }
}
