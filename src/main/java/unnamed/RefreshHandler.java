package unnamed;

final class RefreshHandler extends EventHandler {
    private TableSelectionDialog owner;

    RefreshHandler(TableSelectionDialog dialog) {
        owner = dialog;
    }

    /**
     * Any event only re-evaluates the owner's button state.
     */
    public final void handle()
    {
        owner.updateButtons();
    }
}
