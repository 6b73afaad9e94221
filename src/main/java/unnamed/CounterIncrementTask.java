/*
 * Each refresh counts one more completed task on the runner, then asks the runner to check whether
 * all are finished.
 */
package unnamed;

final class CounterIncrementTask implements Refreshable2 {
    
    private OrderedTaskRunner owner;

    CounterIncrementTask(OrderedTaskRunner runner) {
        this.owner = runner;
    }
    
    public final void refresh() {
        ++owner.completedCount;
        owner.checkFinished();
    }
    
}
