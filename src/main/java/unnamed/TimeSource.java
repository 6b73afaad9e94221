/*
 * Source of a single timestamp given as a long.
 */
package unnamed;

public interface TimeSource {
    long getTimestamp();
}
