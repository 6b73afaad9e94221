package unnamed;

/**
 * The last step of the send policy: shows the send dialog, unless it was hidden meanwhile, and
 * hands over to the next step.
 */
final class ShowDialogTask implements EventHandler3 {
    private ExtraItemListener owner;
    private SendMessageDialog dialog;

    ShowDialogTask(ExtraItemListener owner, SendMessageDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void handle(Lifecycle2 lifecycle) {
        if (!dialog.isHidden()) {
            dialog.setVisible(true);
        }
        lifecycle.start();
    }
}
