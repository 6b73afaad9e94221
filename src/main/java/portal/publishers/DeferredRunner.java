package portal.publishers;

final class DeferredRunner implements Runnable {
    private GuardedTask target;

    DeferredRunner(GuardedTask target) {
        this.target = target;
    }

    public final void run() {
        // Detaches the widget helper of the guarded task, queued to run after its refresh.
        target.widget.detach();
    }
}
