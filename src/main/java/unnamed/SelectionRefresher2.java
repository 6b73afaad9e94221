package unnamed;

/**
 * Run when any publisher of a result grid changes: the rows are read again, the grid is sized to
 * them and the selected row is selected again.
 */
final class SelectionRefresher2 implements Refreshable2
{
    private ResultGrid grid;

    SelectionRefresher2(ResultGrid grid) {
        this.grid = grid;
    }

    public final void refresh() {
        grid.tableModel.reload();
        grid.resizeToContents();
        grid.restoreSelection();
    }
}
