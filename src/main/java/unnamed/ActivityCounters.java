package unnamed;

/**
 * The activity counts of the current connection: one for the primary and one for the secondary
 * channel.
 */
public interface ActivityCounters {
    int getPrimaryCount();

    int getSecondaryCount();
}
