package unnamed;

/**
 * Sizes the grid again when its published row count changes.
 */
final class ReloadListener implements Refreshable2
{
    private ResultGrid grid;

    ReloadListener(ResultGrid grid) {
        this.grid = grid;
    }

    public final void refresh() {
        grid.resizeToContents();
    }
}
