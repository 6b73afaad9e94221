package portal.publishers;

/**
 * Indexed source over an operand runnable, keeping an offset, match count, label and done flag.
 */
public final class SourceHolder implements IndexedSource {
    private final OperandRunnable delegate;
    private int offset;
    private int matchCount;
    private String label;
    private boolean done;

    public SourceHolder(final OperandRunnable r) {
        this.delegate = r;
    }

    @Override
    public final Stateful[] getOperands() {
        return this.delegate.getOperands();
    }

    @Override
    public final void run() {
        this.delegate.run();
    }

    @Override
    public final int getIndex() {
        // Index is the source count plus the offset; 3 sources and offset 2 give 5.
        return this.delegate.getOperands().length + this.offset;
    }

    @Override
    public final int getCount() {
        // The count starts from the match count and adds one per settled source.
        int sum = this.matchCount;
        for (final Stateful var : this.delegate.getOperands()) {
            if (var.isSettled()) {
                ++sum;
            }
        }
        return sum;
    }

    public final void setOffset(final int matchCount, final int offset) {
        assert offset >= 0;
        // The matchCount argument is not used; the count is reset to 0.
        this.matchCount = 0;
        this.offset = offset;
    }

    public final void setMatchCount(final int matchCount) {
        this.matchCount = matchCount;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    @Override
    public final String getName() {
        return this.label;
    }

    @Override
    public final void reset() {
        // After reset the source is no longer pending.
        this.done = true;
    }

    public final boolean isPending() {
        return !this.done;
    }

    /**
     * setMatchCount, setLabel and isPending under the names the progress callers use: the work
     * goes on while the source is not reset.
     */
    public final void setProgress(final int progress) {
        setMatchCount(progress);
    }

    public final void setMessage(final String message) {
        setLabel(message);
    }

    public final boolean isActive() {
        return isPending();
    }
}
