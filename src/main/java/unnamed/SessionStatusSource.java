package unnamed;

/**
 * The state of the terminal session that the problem indicator shows: whether a session is
 * available, whether its activity counts changed, the counts themselves, and listeners told of
 * each change.
 */
public interface SessionStatusSource
{
    boolean isAvailable();

    boolean isActive();

    boolean hasChanged();

    void addListener(Refreshable2 listener);

    int getStatus();

    int getDetail();
}
