/*
 * Tracks the connection manager through three flags: whether it is ready, whether the primary
 * activity count changed on the last check, and whether the secondary count did. A Swing timer
 * with a 100 millisecond delay and a ResetListener starts in the constructor. Listeners added with
 * addListener all sit under key 0 and are refreshed only when a check finds one of the flags
 * different from its previous value.
 */
package unnamed;

import javax.swing.Timer;

import wmt.common.framework.ConnectionManager;

public final class SessionStateMonitor implements SessionStatusSource
{
    private final Timer timer;
    boolean available;
    /**
     * True when the primary count changed on the last check; it says nothing about whether a
     * session is active.
     */
    boolean active;
    int primaryCount;
    /**
     * True when the secondary count changed on the last check.
     */
    boolean changedFlag;
    int secondaryCount;
    final SortedMultiMap listeners;
    
    public SessionStateMonitor() {
        this.timer = new Timer(100, new ResetListener(this));
        this.available = true;
        this.listeners = new SortedMultiMap();
        this.timer.start();
    }
    
    @Override
    public final boolean isAvailable() {
        return this.available;
    }
    
    @Override
    public final boolean isActive() {
        return this.active;
    }
    
    @Override
    public final boolean hasChanged() {
        return this.changedFlag;
    }
    
    @Override
    public final void addListener(final Refreshable2 refreshable2) {
        this.listeners.put(0, refreshable2);
    }
    
    /** The primary activity count of the last tick. */
    public final int getStatus() {
        return this.primaryCount;
    }

    /** The secondary activity count of the last tick. */
    public final int getDetail() {
        return this.secondaryCount;
    }

    // Called on every timer tick; notifies the listeners when availability or either counter changed.
    static void notifyChanged(final SessionStateMonitor monitor) {
        final boolean available = ConnectionManager.getInstance().isReady();
        boolean primaryChanged;
        boolean secondaryChanged;
        if (available) {
            final ActivityCounters counters = ConnectionManager.getInstance().getCounters();
            // Counters are fetched separately for each count, and a null counters object counts as
            // 0.
            final int primary = counters == null ? 0 : counters.getPrimaryCount();
            primaryChanged = primary != monitor.primaryCount;
            monitor.primaryCount = primary;
            final ActivityCounters counters2 = ConnectionManager.getInstance().getCounters();
            final int secondary = counters2 == null ? 0 : counters2.getSecondaryCount();
            secondaryChanged = secondary != monitor.secondaryCount;
            monitor.secondaryCount = secondary;
        }
        else {
            // When the manager is not ready, both counts drop to 0 and neither is marked as
            // changed, so the drop itself is not reported as activity.
            monitor.primaryCount = 0;
            primaryChanged = false;
            monitor.secondaryCount = 0;
            secondaryChanged = false;
        }
        // Listeners hear only flag transitions: if the primary count goes 5, 6, 7, 7, the first
        // change sets active and notifies, the second keeps active true and sends nothing, and the
        // repeat of 7 clears active and notifies again.
        if (monitor.available != available || monitor.active != primaryChanged || monitor.changedFlag != secondaryChanged) {
            monitor.available = available;
            monitor.active = primaryChanged;
            monitor.changedFlag = secondaryChanged;
            monitor.listeners.forEachValue(new RefreshVisitor());
        }
    }
}
