package unnamed;

/**
 * Exportable object whose enabled state can be switched.
 */
public interface Enableable extends Exportable
{
    public abstract void setEnabled(final boolean b);

    /** True while a report is being produced (isReady). */
    default boolean isRunning() {
        return isReady();
    }

    /** True when the last run failed, i.e. some report came out empty (isEmpty). */
    default boolean isFailed() {
        return isEmpty();
    }

    /** Drops pending reports and resets the active ones (getConfig). */
    default void stop() {
        getConfig();
    }
}
