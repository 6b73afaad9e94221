/*
 * Passes each refresh request straight to the panel's rebuildContent.
 */
package unnamed;

final class RefreshCallback implements Refreshable2 {
    private ConnectionGridPanel owner;

    RefreshCallback(ConnectionGridPanel panel) {
        owner = panel;
    }

    public final void refresh() {
        owner.rebuildContent();
    }
}
