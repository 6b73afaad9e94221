package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One run of value writes for a context provider: the writes logged while the run is open are
 * gathered into publish tasks, sent in the order of their definitions' sort keys once the run
 * starts; the lifecycle is started (the run went through) when every task has completed, and
 * stopped when the run is cancelled.
 */
final class OrderedTaskRunner implements ItemRun {
    private final ComponentFactory2 connection;
    private final Lifecycle2 monitor;
    private final List tasks = new ArrayList();
    int completedCount = 0;
    private boolean started = false;
    private boolean cancelled = false;
    private boolean finished = false;

    OrderedTaskRunner(ComponentFactory2 connection, Lifecycle2 monitor) {
        this.connection = connection;
        this.monitor = monitor;
    }

    public final void onStart() {
        this.tasks.clear();
        this.completedCount = 0;
    }

    public final void onEnd() {
    }

    public final void logEntry(QueryOptions query, Object value, Refreshable2 callback) {
        this.tasks.add(new OrderedPublishTask(this.connection, query, value, callback));
    }

    public final void logLists(List queries, List values, Refreshable2 callback) {
        this.tasks.add(new OrderedPublishTask(this.connection, queries, values, callback));
    }

    /**
     * Sends every gathered task, lowest sort key first. A run with nothing to send finishes at
     * once.
     */
    public final void start() {
        if (this.started || this.cancelled) {
            return;
        }
        this.started = true;
        Collections.sort(this.tasks);
        List pending = new ArrayList(this.tasks);
        for (int i = 0; i < pending.size(); i++) {
            ((OrderedPublishTask) pending.get(i)).send(new CounterIncrementTask(this));
        }
        checkFinished();
    }

    /**
     * Replies that arrive after a cancel are still counted, but the lifecycle is not stopped
     * again.
     */
    public final void cancel() {
        if (this.cancelled || this.finished) {
            return;
        }
        this.cancelled = true;
        if (this.started) {
            this.finished = true;
            this.monitor.stop();
        }
    }

    final void checkFinished() {
        if (this.started && !this.finished && this.completedCount >= this.tasks.size()) {
            this.finished = true;
            this.monitor.start();
        }
    }
}
