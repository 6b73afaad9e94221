/*
 * Single-method callback, implemented here by SyncUpdater and VisibilityUpdater7.
 */
package unnamed;

public interface Refreshable2 {
    void refresh();
}
