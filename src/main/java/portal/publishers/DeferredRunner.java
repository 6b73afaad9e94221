package portal.publishers;

final class DeferredRunner implements Runnable {
    private GuardedTask target;

    DeferredRunner(GuardedTask target) {
        this.target = target;
    }

    public final void run() {
        // Refreshes the widget of the guarded task when run, for example when queued for later.
        target.widget.refresh();
    }
}
